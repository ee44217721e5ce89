/*
 * Lets ItemTouchHelper reorder list rows by a vertical drag that starts on long press, passing
 * each move's source and target positions to the adapter. Swiping is turned off.
 */
package live.weather.vitality.studio.forecast.widget.locations

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 使用ItemTouchHelper实现RecyclerView的拖拽
 */
class ForSItemTouchHelperCallback(
        private val mAdapter: ForItemTouchHelperAdapter
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        // Drag availability comes from adapter.enableDrag, so the adapter decides whether
        // reordering is active.
        return mAdapter.enableDrag
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeFlags = 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // dragged row from its new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.onItemDissmiss(viewHolder.adapterPosition)
    }
}
