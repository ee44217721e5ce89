package live.weather.vitality.studio.forecast.widget.main

import i9.i0_2
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean

/** Picks a daily forecast item out of a day-detail resource, or null when it has none. */
internal object FirstDailyForecastMapper : Function1<Resource<DayDetailBean>, DailyForecastItemBean?> {
    override fun invoke(resource: Resource<DayDetailBean>): DailyForecastItemBean? {
        val data = resource.data
        // Null when the resource has no data or the data has no dailyForecasts list.
        data?.dailyForecasts?.let {
            return i0_2.w2(it)
        }
        return null
    }
}
