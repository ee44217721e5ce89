package app.citysearch

import androidx.recyclerview.widget.DiffUtil

// Reports every item as new and changed, so each submitted list is rebound in full.
class CityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Returning false makes DiffUtil treat every old item as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
}
