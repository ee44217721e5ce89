package live.weather.vitality.studio.forecast.widget.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.DataStoreManager
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocationListParcelable

/**
 * The locations to pick from: first the located one, then the saved cities. The row of the
 * selected location key is checked (the located one while no key is set). A tap hands the row's
 * key to listener, null for the located location.
 */
class CityAdapter(
    private val location: LocListBean?,
    private val cities: List<LocationListParcelable>?
) : RecyclerView.Adapter<CityAdapter.Holder>() {
    var listener: ((String?) -> Unit)? = null

    override fun getItemCount(): Int = 1 + (cities?.size ?: 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val key = if (position == 0) null else cities!![position - 1].key
        holder.text.text = if (position == 0) location?.locationName else cities!![position - 1].localizedName
        holder.text.isChecked = key == DataStoreManager.getSelectedLocation().takeUnless { it.isNullOrEmpty() }
        holder.text.setOnClickListener { listener?.invoke(key) }
    }

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
