/*
 * Holds day groups for a FlexibleAdapter and passes one click listener on to them.
 */
package aqi

import dialogs.HourlyItemClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter

class HourlyAqiAdapter(private val items: List<DayGroup>?) : FlexibleAdapter<DayGroup>(items) {
    private var aqiSource: HourlyItemClickListener? = null
    fun getAqiSource(): HourlyItemClickListener? = aqiSource
    fun setAqiSource(rainSource: HourlyItemClickListener?) {
        aqiSource = rainSource
        // Only items in currentItems at the time of the call receive the listener.
        for (item in currentItems) {
            item.aqiSource = rainSource
        }
    }
}
