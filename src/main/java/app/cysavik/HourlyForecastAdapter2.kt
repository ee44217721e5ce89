/*
 * Wraps the day header items in a FlexibleAdapter; assigning itemClickListener passes it to the
 * headers present at that moment, and headers added later do not receive it.
 */
package app.cysavik

import dialogs.HourlyItemClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.util.Collections

class HourlyForecastAdapter2(
    items: List<ForHourlyForecastHeaderItem>?
) : FlexibleAdapter<ForHourlyForecastHeaderItem>(items) {

    private val items: List<ForHourlyForecastHeaderItem>? = items

    var itemClickListener: HourlyItemClickListener? = null
        set(listener) {
            field = listener
            // Hand the listener on to every header item currently shown
            for (item in currentItems) {
                item.setAdapter(listener)
            }
        }
}
