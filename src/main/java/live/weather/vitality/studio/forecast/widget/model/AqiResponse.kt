package live.weather.vitality.studio.forecast.widget.model

/** The waqi.info feed answer: status "ok", the index and each pollutant's value v by name (iaqi). */
class AqiResponse {
    var status: String? = null
    var data: Data? = null

    class Data {
        var aqi = 0
        var iaqi: Map<String, Value>? = null
    }

    class Value {
        var v = 0.0
    }
}
