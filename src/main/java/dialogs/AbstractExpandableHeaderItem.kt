package dialogs

import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Base of the day headers and hour rows of the hourly and AQI lists: an item named by its id, with
 * a title and an expanded flag. S is the type of the rows under a header.
 */
abstract class AbstractExpandableHeaderItem<VH : RecyclerView.ViewHolder, S : IFlexible<*>>(var id: String?) :
    AbstractFlexibleItem<VH>() {
    var title: String? = null
    private var expanded = false

    open fun isExpanded(): Boolean = expanded

    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /** Rows of one day share their id, so each item is equal only to itself. */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
