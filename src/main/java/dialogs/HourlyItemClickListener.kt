package dialogs

import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

/** Told which hour was tapped in the hourly forecast list. */
interface HourlyItemClickListener {
    fun onItemClick(bean: HourListBean)
}
