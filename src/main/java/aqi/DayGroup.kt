/*
 * A FlexibleAdapter header item for one AQI day. Rows are collected through addSubItem and handed
 * back by getSubItems, and binding splits the title on '|' into two text views.
 */
package aqi

import android.view.View
import android.widget.TextView
import dialogs.AbstractExpandableHeaderItem
import dialogs.HourlyItemClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.ExpandableViewHolder
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiSubItem

/**
 * One day of the AQI forecast list: a sticky, always open header whose id is "weekday|date", over
 * that day's hourly rows.
 */
class DayGroup(id: String) : AbstractExpandableHeaderItem<DayGroup.HeaderViewHolder, AqiSubItem>(id),
    IExpandable<DayGroup.HeaderViewHolder, AqiSubItem>, IHeader<DayGroup.HeaderViewHolder> {

    var aqiSource: HourlyItemClickListener? = null
    private val subItems = ArrayList<AqiSubItem>()

    init {
        title = id
        // Starting expanded makes the adapter show this day's rows under the header without a tap.
        setExpanded(true)
    }

    fun addSubItem(subItem: AqiSubItem) {
        subItems.add(subItem)
    }

    /**
     * Returns the live list, so rows added later show up without another call, and order and
     * duplicates stay as added.
     */
    override fun getSubItems(): List<AqiSubItem> = subItems

    override fun getExpansionLevel(): Int = 0

    override fun getLayoutRes(): Int = R.layout.for_section_hourly_forecast

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): HeaderViewHolder =
        HeaderViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: HeaderViewHolder, position: Int, payloads: List<Any>) {
        // For a title of "Mon|12/05" the views show "Mon" and "12/05". A title with no '|', or
        // with two of them, leaves both views with their earlier text.
        val parts = title?.split("|")
        if (parts != null && parts.size == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = parts[0]
            holder.itemView.findViewById<TextView>(R.id.tv_date)?.text = parts[1]
        }
    }

    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(view, adapter, true)
}
