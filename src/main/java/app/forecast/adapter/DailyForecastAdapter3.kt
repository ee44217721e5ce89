/*
 * Binds a list of daily forecast beans to rows that each show a short weekday, a date and one
 * pollen reading. Callers set data, which is copied and handed to ListAdapter's diffing. They may
 * also set timeZone, which redraws every row, and allergyType, which picks the pollen kind. For
 * each row, onBindViewHolder formats the two date fields, picks the grass, mold, tree or ragweed
 * reading, writes its category and passes a color for levels 1 to 5 to applyLevelColor. Clicks go
 * to itemClickListener with the row's current position and item.
 */
package app.forecast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ForecastItemBinding
import app.settings.DataStoreManager
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.forecast.adapter.LevelColors as DayFilterDialogFragment
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import java.util.TimeZone

/**
 * Rows reach this adapter through the data setter, and ForecastDiffCallback decides which rows
 * changed between submissions.
 */
class DailyForecastAdapter3 : ListAdapter<DailyForecastItemBean, DailyForecastAdapter3.AdapterViewHolder>(ForecastDiffCallback(0)) {

    /**
     * Null means clicks do nothing; the listener is read at click time, so it can be set or
     * replaced after rows are already bound.
     */
    var itemClickListener: ((position: Int, bean: DailyForecastItemBean) -> Unit)? = null
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            // Only a non-null zone triggers a full rebind, because the weekday and date text
            // depend on it; setting null leaves rows formatted with the previous zone until they
            // are bound again.
            if (field != null) {
                notifyDataSetChanged()
            }
        }
    /** The kind a detail page shows; null (the main page's card) follows the stored kind. */
    var allergyType: String? = null
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            // A fresh copy is submitted because ListAdapter ignores a list that is the same
            // instance it already holds, so re-setting a mutated list would otherwise show no
            // change; null data submits null, which empties the list.
            submitList(field?.toMutableList())
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ForecastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.weekdayText.text = TimeFormatter.formatWeekdayShort(item.epochDateMillis, timeZone)
        holder.binding.dateText.text = TimeFormatter.formatDate(item.epochDateMillis, timeZone)
        // Show the pollen level of the page's allergen, or else of the one selected in the settings
        when (allergyType ?: DataStoreManager.getAllergyType()) {
            "navigation_allergy_grass" -> {
                // The !! makes it a precondition that each item carries the reading for the chosen
                // kind; a missing one throws NullPointerException during binding.
                holder.binding.levelText.text = "${item.airAndPollenGrass!!.category}"
                // Only values 1 to 5 call applyLevelColor, so other values write the category text
                // but set no color. For example, with allergyType null, a stored kind of
                // navigation_allergy_grass and a categoryValue of 3, the row shows the grass
                // category and passes color_new_level_3.
                when (item.airAndPollenGrass!!.categoryValue) {
                    1 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_1, holder.binding.levelText)
                    }

                    2 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_2, holder.binding.levelText)
                    }

                    3 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_3, holder.binding.levelText)
                    }

                    4 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_4, holder.binding.levelText)
                    }

                    5 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_5, holder.binding.levelText)
                    }

                }
            }

            "navigation_allergy_mold" -> {
                // Mold, tree and ragweed follow the same pattern as grass: the category text
                // first, then a color for values 1 to 5 only.
                holder.binding.levelText.text = "${item.airAndPollenMold!!.category}"
                when (item.airAndPollenMold!!.categoryValue) {
                    1 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_1, holder.binding.levelText)
                    }

                    2 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_2, holder.binding.levelText)
                    }

                    3 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_3, holder.binding.levelText)
                    }

                    4 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_4, holder.binding.levelText)
                    }

                    5 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_5, holder.binding.levelText)
                    }

                }
            }

            "navigation_allergy_tree" -> {
                holder.binding.levelText.text = "${item.airAndPollenTree!!.category}"
                when (item.airAndPollenTree!!.categoryValue) {
                    1 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_1, holder.binding.levelText)
                    }

                    2 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_2, holder.binding.levelText)
                    }

                    3 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_3, holder.binding.levelText)
                    }

                    4 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_4, holder.binding.levelText)
                    }

                    5 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_5, holder.binding.levelText)
                    }

                }
            }

            "navigation_allergy_ragweed" -> {
                holder.binding.levelText.text = "${item.airAndPollenRagweed!!.category}"
                when (item.airAndPollenRagweed!!.categoryValue) {
                    1 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_1, holder.binding.levelText)
                    }

                    2 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_2, holder.binding.levelText)
                    }

                    3 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_3, holder.binding.levelText)
                    }

                    4 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_4, holder.binding.levelText)
                    }

                    5 -> {
                        DayFilterDialogFragment.applyLevelColor(holder, R.color.color_new_level_5, holder.binding.levelText)
                    }

                }
            }

        }

        // The position and item are read when the row is clicked, so a click reports the row's
        // current index and the item now at that index.
        holder.itemView.setOnClickListener {
            // adapterPosition is NO_POSITION while the row is being removed or the adapter awaits
            // a layout pass, and in that case the click is dropped instead of reading an invalid
            // index.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(current, getItem(current))
            }
        }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly on each
     * bind.
     */
    class AdapterViewHolder(val binding: ForecastItemBinding) : RecyclerView.ViewHolder(binding.root)

}
