package app.weather

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff for the forecast lists: two rows are the same item, and have the same content, when their
 * beans are equal.
 */
class ForecastDiffCallback<T : Any>(private val mode: Int = 0) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
