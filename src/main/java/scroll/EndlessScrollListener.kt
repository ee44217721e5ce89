package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Told when a list scrolled by an EndlessScrollListener has shown its last item. */
interface OnLoadMoreListener {
    fun onLoadMore()
}

/**
 * Calls onLoadMoreListener once the last item of the list comes into view, once for each list
 * size, so a list that does not grow asks only once.
 */
open class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var onLoadMoreListener: OnLoadMoreListener? = null
    private var loadedCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val count = layoutManager.itemCount
        if (count > loadedCount && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadedCount = count
            onLoadMoreListener?.onLoadMore()
        }
    }
}
