package live.weather.vitality.studio.forecast.widget.model

/** A widget offered for pinning: clazz is its provider, providerClazz its configure activity. */
class WidgetItem(val id: Int, val preview: Int, val clazz: Class<*>, val providerClazz: Class<*>, val name: Int)
