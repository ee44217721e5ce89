package live.weather.vitality.studio.forecast.widget.widget

/** A rounded temperature followed by its sign, as the widgets write `round(t) + "°"`. */
internal operator fun Int.plus(text: String): String = toString() + text
