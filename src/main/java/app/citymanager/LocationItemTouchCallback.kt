/*
 * Ties an ItemTouchHelper to the city list adapter. Vertical drags, started by long press only
 * while the adapter's enableDrag is true, are passed to onItemMove as from and to adapter
 * positions.
 */
package app.citymanager

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import live.weather.vitality.studio.forecast.widget.locations.ForItemTouchHelperAdapter

class LocationItemTouchCallback(private val mAdapter: ForItemTouchHelperAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Vertical drag only, no swipe
        return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return mAdapter.enableDrag
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true reports the move as done, so dragging continues from the target position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.onItemDissmiss(viewHolder.adapterPosition)
    }
}
