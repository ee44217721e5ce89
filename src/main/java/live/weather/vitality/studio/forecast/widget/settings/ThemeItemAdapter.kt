package live.weather.vitality.studio.forecast.widget.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeIconBinding

/**
 * The list of a theme tab: each row shows an item's preview drawable and name and marks the item
 * whose id is selectedId(), read at each bind, so notifyDataSetChanged after a choice moves the
 * mark. A tap hands the item to listener.
 */
abstract class ThemeItemAdapter<T>(
    private val idOf: (T) -> Int,
    private val previewOf: (T) -> Int,
    private val nameOf: (T) -> Int
) : RecyclerView.Adapter<ThemeItemAdapter.Holder>() {
    private var items: List<T> = emptyList()
    var listener: ((T) -> Unit)? = null

    /** The id of the item in use; none by default. */
    open fun selectedId(): Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ThemeIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.imgPreview.setImageResource(previewOf(item))
        holder.binding.tvBgType.setText(nameOf(item))
        holder.binding.imgSelectedFlag.visibility = if (idOf(item) == selectedId()) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { listener?.invoke(item) }
    }

    class Holder(val binding: ThemeIconBinding) : RecyclerView.ViewHolder(binding.root)
}
