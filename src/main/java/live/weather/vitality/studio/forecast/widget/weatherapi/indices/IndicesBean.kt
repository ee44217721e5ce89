package live.weather.vitality.studio.forecast.widget.weatherapi.indices

/** A weather index (e.g. running, UV): its id, category text and value text. */
class IndicesBean {
    var id = 0
    var category: String? = null
    var text: String? = null
}
