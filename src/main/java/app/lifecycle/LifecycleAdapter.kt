package app.lifecycle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows are lifecycle owners: a row is started while attached to the list, resumed
 * while the page is shown too, and destroyed when the adapter leaves its RecyclerView.
 */
abstract class LifecycleAdapter<VH : LifecycleViewHolder> : RecyclerView.Adapter<VH>() {

    private val holders = mutableSetOf<VH>()
    private val attached = mutableSetOf<VH>()

    /** Whether the page holding this list is visible to the user; passed on to every row. */
    var visibleToUser = false
        set(value) {
            field = value
            holders.forEach { it.setVisible(value) }
        }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createHolder(parent, viewType)
        holders.add(holder)
        holder.setVisible(visibleToUser)
        return holder
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        attached.add(holder)
        holder.setEnabled(true)
        holder.start()
        if (visibleToUser) holder.resume()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        attached.remove(holder)
        holder.setEnabled(false)
        holder.pause()
        holder.stop()
    }

    /** The page came to the front: attached rows resume. */
    fun onPageResume() {
        attached.forEach { it.resume() }
    }

    /** The page went away: attached rows pause. */
    fun onPagePause() {
        attached.forEach { it.pause() }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        holders.forEach { it.destroy() }
        holders.clear()
        attached.clear()
    }
}
