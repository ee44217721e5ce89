package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.util.AttributeSet
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

/**
 * Line chart of each hour's temperature, in whole degrees of the unit set before the data.
 */
class WeatherHoursChartView(context: Context, attributeSet: AttributeSet?) :
	LineChartView(context, attributeSet, R.color.white, "°") {
	private var unit = 0

	/**
	 * 0 means Celsius and any other value Fahrenheit, as in HourlyItemAdapter.
	 */
	fun setUnit(unit: Int) {
		this.unit = unit
	}

	fun setData(data: List<HourListBean>) {
		values = data.map { (if (unit == 0) it.tempC else it.tempF).toInt() }
	}
}
