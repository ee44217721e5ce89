/*
 * Holds one entry's drawable resource id, title, value and an optional unit.
 */
package app.cysavik

data class CysaVikItem(
    val drawableId: Int,
    val title: String,
    val value: String,
    val unit: String? = null
)
