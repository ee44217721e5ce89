/*
 * Binds hourly forecast records to wind rows in a RecyclerView. Each row has a direction arrow
 * rotated from the compass code, a time and AM/PM label in the adapter's time zone, and the
 * direction name. Lists arrive through setData, which keeps its own reference and sends a copy to
 * ListAdapter, and ListAdapter diffs it with ForecastDiffCallback. Setting a non-null timeZone
 * rebinds every row so the times are formatted again. A click on a row reports the holder's
 * current position and the bound record to onItemClick.
 */
package app.cysavik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.weather.ForecastDiffCallback
import app.weather.TimeFormatter
import app.binding.WindDetailHourlyBinding
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

class HourlyWindDetailAdapter : ListAdapter<HourListBean, HourlyWindDetailAdapter.ViewHolder>(
    ForecastDiffCallback()
) {

    class ViewHolder(adapterBinding: WindDetailHourlyBinding) :
        RecyclerView.ViewHolder(adapterBinding.root) {
        val binding: WindDetailHourlyBinding = adapterBinding
    }

    /**
     * Holds the last list given to setData, which getData returns; the rows themselves bind from
     * ListAdapter's current list.
     */
    private var items: List<HourListBean>? = emptyList()
    var onItemClick: ((Int, HourListBean) -> Unit)? = null
    /**
     * Only a non-null zone triggers a full rebind; setting it to null leaves the rows as they are
     * until the next bind.
     */
    var timeZone: TimeZone? = null
    set(value) {
        field = value
        if (value != null) {
            notifyDataSetChanged()
        }
    }

    fun getData(): List<HourListBean>? = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WindDetailHourlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Each compass point adds 22.5°, starting from 495° for N (the same as 135°). For example, E
     * is 495 + 90 = 585. "C" shares the N angle, and any other code, including null, also gets the
     * N angle.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The record comes from ListAdapter's submitted list, not from items.
        val item = getItem(position)
        // Turn the arrow to the wind direction
        when(item.wind.direction?.english)
        {
            "C" ->{

                holder.binding.typeIcon.rotation = 495.0f
            }
            "N" ->{

                holder.binding.typeIcon.rotation = 495.0f
            }
            "NNE" ->{

                holder.binding.typeIcon.rotation  = 517.5f
            }
            "NE" ->{

                holder.binding.typeIcon.rotation  = 540.0f

            }
            "ENE" ->{

                holder.binding.typeIcon.rotation  = 562.5f
            }
            "E" ->{

                holder.binding.typeIcon.rotation  = 585.0f
            }
            "ESE" -> {

                holder.binding.typeIcon.rotation  = 607.5f
            }
            "SE" ->{

                holder.binding.typeIcon.rotation  = 630.0f

            }
            "SSE" ->{
                holder.binding.typeIcon.rotation  = 652.5f
            }
            "S" ->{

                holder.binding.typeIcon.rotation  = 675.0f
            }
            "SSW" ->{

                holder.binding.typeIcon.rotation  = 697.5f
            }
            "SW" ->{

                holder.binding.typeIcon.rotation  = 720.0f
            }
            "WSW" ->{

                holder.binding.typeIcon.rotation = 742.5f
            }
            "W" ->{

                holder.binding.typeIcon.rotation  = 765.0f
            }
            "WNW" -> {

                holder.binding.typeIcon.rotation  = 787.5f
            }
            "NW" ->{

                holder.binding.typeIcon.rotation  = 810.0f
            }
            "NNW" ->{

                holder.binding.typeIcon.rotation  = 832.5f
            }
            else ->{
                holder.binding.typeIcon.rotation = 495.0f
            }

        }
        // The safe calls skip views that the inflated layout does not have.
        holder.binding.tvTime?.text  =
            TimeFormatter.formatSmartTime(
                item.epochDateMillies,
                timeZone
            )
        holder.binding.tvA?.text  =
            TimeFormatter.formatAmPm(
                item.epochDateMillies,
                timeZone
            )
        // The AM/PM label shows only when is12HourFormat is true.
        holder.binding.tvA?.visibility =
            if(TimeFormatter.is12HourFormat())  View.VISIBLE else View.GONE
        // The text view's name aside, it shows the wind direction name.
        holder.binding.tvPercent?.text = item.wind.directionName

        // Set again on every bind, so the listener carries this bind's item and the holder's current position.
        holder.itemView.setOnClickListener {
            // NO_POSITION shows up while the holder is being removed or the adapter is updating;
            // clicks at those moments are ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClicked(currentPosition, item, holder.binding.root)
            }
        }
    }


    private fun onItemClicked(position: Int, day: HourListBean, view: View) {
        notifyItemClick(position, day, view)
    }

    private fun notifyItemClick(position: Int, day: HourListBean, view: View) {

        // With no listener set, the click does nothing.
        onItemClick?.invoke(position, day)

    }

    /**
     * A null value clears the list. The copy passed to submitList means later changes to the
     * caller's list are not seen by the diff.
     */
    fun setData(value: List<HourListBean>?) {
        items = value
        submitList(value?.toMutableList())
    }
}
