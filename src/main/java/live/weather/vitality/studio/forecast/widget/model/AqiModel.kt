package live.weather.vitality.studio.forecast.widget.model

/** Air quality from the waqi.info feed: the index and each pollutant's value. */
class AqiModel {
    var aqi = 0
    var pm25 = 0.0
    var pm10 = 0.0
    var co = 0.0
    var no2 = 0.0
    var so2 = 0.0
}
