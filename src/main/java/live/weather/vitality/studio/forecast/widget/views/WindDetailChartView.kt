package live.weather.vitality.studio.forecast.widget.views

import android.content.Context
import android.util.AttributeSet
import live.weather.vitality.studio.forecast.widget.R

/**
 * Line chart of the wind speed of each day or hour, in whole units of the caller's choice.
 */
class WindDetailChartView(context: Context, attributeSet: AttributeSet?) :
	LineChartView(context, attributeSet, R.color.white, "") {

	fun setData(data: List<Int>) {
		values = data
	}
}
