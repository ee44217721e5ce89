package app.cysavik

/**
 * One labelled value row. Unit stays null when the value needs no separate unit.
 */
data class ForCysaVikItem(
    val drawableId: Int,
    val title: String,
    val value: String,
    val unit: String? = null
)
