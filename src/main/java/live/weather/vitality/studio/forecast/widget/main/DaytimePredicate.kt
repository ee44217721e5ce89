package live.weather.vitality.studio.forecast.widget.main

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean

/** True while the current time lies between the day's sunrise and sunset; null without a day. */
internal object DaytimePredicate : Function1<DailyForecastItemBean?, Boolean?> {
    /**
     * Both bounds are inclusive and use the device clock. With a sunrise of 1000 and a sunset of
     * 5000, a current time of 5000 still counts as daytime.
     */
    override fun invoke(dailyForecastItemBean: DailyForecastItemBean?): Boolean? {
        if (dailyForecastItemBean != null) {
            val epochRiseMillies = dailyForecastItemBean.sun.epochRiseMillies
            val epochSetMillies = dailyForecastItemBean.sun.epochSetMillies
            val currentTimeMillis = System.currentTimeMillis()
            return java.lang.Boolean.valueOf(epochRiseMillies <= currentTimeMillis && currentTimeMillis <= epochSetMillies)
        }
        return null
    }
}
