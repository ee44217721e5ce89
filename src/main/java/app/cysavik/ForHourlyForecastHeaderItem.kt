/*
 * Builds a list section header that shows a title and a date taken from one string, and holds a
 * list of hourly sub-items. The header always reports itself as expanded and ignores requests to
 * change that, and its view holder turns off expanding and collapsing by click or long click, so
 * the section stays open. The sub-item list is created on the first add, so it stays null until
 * then. The listener given to setAdapter is passed to every sub-item already held and to each one
 * added later.
 */
package app.cysavik

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader

import dialogs.AbstractExpandableHeaderItem
import dialogs.HourlyItemClickListener

import eu.davidea.viewholders.ExpandableViewHolder

import live.weather.vitality.studio.forecast.widget.R

import eu.davidea.flexibleadapter.FlexibleAdapter

class ForHourlyForecastHeaderItem(id: String) : AbstractExpandableHeaderItem<ForHourlyForecastHeaderItem.SectionViewHolder, HourlyForecastSubItem>(id),
    IExpandable<ForHourlyForecastHeaderItem.SectionViewHolder, HourlyForecastSubItem>,
    IHeader<ForHourlyForecastHeaderItem.SectionViewHolder> {

    class SectionViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(
        view,
        adapter,
        true,
    ) {
        /**
         * Returning false here and in the two overrides below keeps taps from toggling the
         * section, matching isExpanded always being true.
         */
        override fun isViewExpandableOnClick(): Boolean {
            return false
        }

        override fun isViewCollapsibleOnClick(): Boolean {
            return false
        }

        override fun isViewCollapsibleOnLongClick(): Boolean {
            return false
        }
    }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ) = SectionViewHolder(view, adapter)


        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: SectionViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
        ) {
            // The title holds "title|date"
            val list = title?.split("|")
            // For example, "Today|Mon 5" fills both views, while a title with no "|" or with two
            // of them sets neither view.
            if (list != null && list.size == 2) {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = list[0]
                holder.itemView.findViewById<TextView>(R.id.tv_date).text = list[1]
            }
        }

        private var subItems: MutableList<HourlyForecastSubItem>? = null

        private var adapter: HourlyItemClickListener? = null

        override fun isExpanded(): Boolean {
            return true
        }

        override fun setExpanded(expanded: Boolean) {
        }

        /**
         * The span is the first argument, unchanged, so position 3 gives a span of 3.
         */
        override fun getSpanSize(position: Int, targetPosition: Int): Int {
            return position
        }

        override fun getLayoutRes(): Int {
            return R.layout.for_section_hourly_forecast
        }

        init {
            // The id becomes the title, so it must hold the "title|date" form for bindViewHolder
            // to show anything.
            title = id
            isHidden = false
            isDraggable = false
            isSwipeable = false
        }

        /**
         * Returns null, not an empty list, until a sub-item has been added.
         */
        override fun getSubItems(): List<HourlyForecastSubItem>? {
            return subItems
        }

        fun insertSubItem(position: Int, subItem: HourlyForecastSubItem) {
            // Only an index inside the list inserts in place. A negative index, an index at or
            // past the end, or a null list appends instead, so with two items, position 5 lands at
            // index 2.
            if (subItems != null && position >= 0) {
                if (position < subItems!!.size) {
                    subItems!!.add(position, subItem)
                } else {
                    addSubItem(subItem)
                }
            } else {
                addSubItem(subItem)
            }
            subItem.setListener(adapter)
        }

        fun addSubItem(subItem: HourlyForecastSubItem) {
            if (subItems == null) subItems = ArrayList()
            subItems!!.add(subItem)
            subItem.setListener(adapter)
        }

        fun hasSubItems(): Boolean {
            return if (subItems == null || subItems!!.isEmpty()) false else true
        }

        fun removeSubItem(subItem: HourlyForecastSubItem?): Boolean {
            // Returns false when no list exists yet or the item is not in it.
            return subItems != null && subItems!!.remove(subItem)
        }

        fun removeSubItemAt(position: Int): Boolean {
            if (subItems != null && position >= 0 && position < subItems!!.size) {
                // Clears the removed item's listener, and an out-of-range index returns false.
                subItems!!.removeAt(position).setListener(null)
                return true
            }
            return false
        }

        fun getAdapter(): HourlyItemClickListener? {
            return adapter
        }

        fun setAdapter(adapter: HourlyItemClickListener?) {
            // Passing null clears the listener on every sub-item held.
            this.adapter = adapter
            if (subItems != null) {
                for (subItem in subItems!!) {
                    subItem.setListener(adapter)
                }
            }
        }

        /**
         * Level 0 makes this a top-level item.
         */
        override fun getExpansionLevel(): Int {
            return 0
        }

        override fun toString(): String {
            return "CleanHeaderItem[" + super.toString() + "//SubItems" + subItems + "]"
        }

    }
