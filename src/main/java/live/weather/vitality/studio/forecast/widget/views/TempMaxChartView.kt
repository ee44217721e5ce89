/*
 * Draws each day's highest temperature in the temp_level_color_six colour, with a degree sign
 * after each value.
 */
package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.util.AttributeSet
import live.weather.vitality.studio.forecast.widget.R

/**
 * Line chart of each day's highest temperature.
 */
class TempMaxChartView(context: Context, attributeSet: AttributeSet?) :
	LineChartView(context, attributeSet, R.color.temp_level_color_six, "°") {

	/**
	 * Setting values makes LineChartView redraw.
	 */
	fun setData(data: List<Int>) {
		values = data
	}
}
