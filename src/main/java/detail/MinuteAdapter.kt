/*
 * Binds each precipitation Interval to the progress view in its row, taking the value from dbz and
 * the type from precipitationType. Lists come in through the data property and are diffed by
 * ForecastDiffCallback. Setting timeZone forces a full rebind. animateProgress is a separate
 * helper that animates a ProgressBar.
 */
package detail

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MinuteItemBinding
import app.weather.ForecastDiffCallback
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.Interval

class MinuteAdapter : ListAdapter<Interval, MinuteAdapter.ViewHolder>(ForecastDiffCallback()) {

    var onItemClick: ((Int, Interval) -> Unit)? = null
    /**
     * The setter submits a fresh copy made with toList. Assigning null submits null, which empties
     * the list.
     */
    var data: List<Interval>? = emptyList()
        set(value) {
            field = value
            submitList(value?.toList())
        }

    /**
     * Only a non-null zone triggers notifyDataSetChanged. Assigning null just stores it.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            value?.let {
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MinuteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item binds as zero progress with type "rain".
        if (item == null) {
            // 处理空项目
            holder.binding.progressView.progressValue = 0.0f
            holder.binding.progressView.type = "rain"
        } else {
            holder.binding.progressView.progressValue = item.dbz
            holder.binding.progressView.type = item.precipitationType
        }
    }

    fun animateProgress(progressBar: ProgressBar, targetProgress: Int) {
        val baseDuration = 1500
        // Duration grows with the target at 1500 ms per 1000 units. A target of 400 gives factor
        // 0.4 and 600 ms, animated up from 0.
        val factor = targetProgress / 1000.0f
        val duration = (factor * baseDuration).toLong()

        ValueAnimator.ofInt(0, targetProgress).apply {
            this.duration = duration
            addUpdateListener { animation ->
                progressBar.progress = animation.animatedValue as Int
            }
            start()
        }
    }

    /**
     * The row's root view is binding.rootLayout.
     */
    class ViewHolder(val binding: MinuteItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
