/*
 * Shows an air-quality card in a RecyclerView list, filled from the view model's aqiDetail
 * LiveData. The holder starts hidden. When a Resource with non-null data arrives, the card is
 * shown, the bean is stored and bindAqiData turns it into five pollutant rows for the nested
 * AqiAdapter. It also sets a level label, a colored value and a progress value for the overall
 * index. The more and about buttons open detail screens, and a separate observer of
 * selectedThemeView recolors the divider by theme number.
 */
package viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AqiItemBinding
import binding.ForAqiBinding
import app.lifecycle.LifecycleViewHolder
import app.main.WeatherViewModel
import app.weather.setDebouncedClickListener
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity
import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean

/**
 * The activity is kept to start the detail screens and to resolve the level colors in bindAqiData.
 */
class ForAqiWeatherHolder(val binding: ForAqiBinding, val viewModel: WeatherViewModel, val activity: Activity) :
        LifecycleViewHolder(binding.root) {

    /**
     * Only onAqiDataChanged sets this, and bindAqiData reads it with !!, so the value must be
     * stored before any bind.
     */
    var aqiDetail: AqiDetailBean? = null

    var adapter = AqiAdapter()

    /**
     * The card is hidden first, so it stays hidden until a Resource with data arrives. The
     * aqiDetail observer is registered only when viewModel.owner is non-null; otherwise this
     * holder never receives AQI data. The theme observer uses the holder itself as the lifecycle
     * owner.
     */
    init {
        hide()
        viewModel.owner?.let {
            viewModel.aqiDetail.observe(it) { onAqiDataChanged(this, it) }
        }
        // The adapter is attached before any data exists, so later assignments to adapter.data
        // refresh a list that is already in place.
        binding.aqiRecycler.setAdapter(adapter)
        viewModel.selectedThemeView.observe(this) { integer -> onStatusChanged(this, integer) }
    }

    class AqiAdapter : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {
        var data: List<Pair<String, Int>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            val binding = AqiItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return AqiViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
            val item = data[position]
            with(holder.adapterbinding) {
                titleText.text = "${item.first}"
                // A zero concentration is shown as "N"
                valueText.text = if (item.second == 0) {
                    "N"
                } else {
                    "${item.second}"
                }
            }

            // Bands are inclusive. For example, 75 gives level2, 300 gives level5 and 301 gives
            // level6. A negative value also falls to level6 because no band covers it. A zero row
            // shown as "N" still gets the level1 bar.
            when (item.second) {
                in 0..50 -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
                in 51..100 -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)
                in 101..150 -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)
                in 151..200 -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)
                in 201..300 -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)
                else -> holder.adapterbinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)
            }
        }

        /**
         * The item's root view comes from rootLayout in the row binding.
         */
        class AqiViewHolder(val adapterbinding: AqiItemBinding) : RecyclerView.ViewHolder(adapterbinding.rootLayout)
    }

    /**
     * A Resource whose data is null returns early, so the card keeps its current visibility and
     * contents. weatherHolder is always this holder, as passed from init.
     */
    private fun onAqiDataChanged(weatherHolder: ForAqiWeatherHolder, resources: Resource<*>) {
        val dailyWrapper = resources.data ?: return
        if (!isItemVisible) show()
        // The cast assumes the LiveData carries an AqiDetailBean, and it fails at runtime for any
        // other type.
        weatherHolder.aqiDetail = dailyWrapper as AqiDetailBean
        bindAqiData()
    }

    private fun bindAqiData(){
        val aqiData:AqiDetailBean = aqiDetail!!
        itemView.let {
            val value = mutableListOf<Pair<String, Int>>()
            // Rows always appear in this order: PM10, PM2.5, CO, NO2, SO2. A missing pollutant or
            // concentration is given 0, so its row shows "N" and the others still show. Values are
            // truncated, so 12.9 becomes 12.
            value.add(
                    Pair<String, Int>(
                            it.context.getString(R.string.string_s_aqi_pm10),
                            aqiData.data.pM10?.concentration?.value?.toInt() ?: 0)
            )
            value.add(
                    Pair<String, Int>(
                            it.context.getString(R.string.string_s_aqi_pm25) ,
                            aqiData.data.pM2_5?.concentration?.value?.toInt() ?: 0)
            )

            value.add(
                    Pair<String, Int>(
                            it.context.getString(R.string.string_s_aqi_co) ,
                            aqiData.data.co?.concentration?.value?.toInt() ?: 0)
            )

            value.add(
                    Pair<String, Int>(
                            it.context.getString(R.string.string_s_aqi_no2), aqiData.data.nO2?.concentration?.value?.toInt() ?: 0)
            )

            value.add(
                    Pair<String, Int>(
                            it.context.getString(R.string.string_s_aqi_so2),
                            aqiData.data.sO2?.concentration?.value?.toInt() ?: 0)
            )

            adapter.data = value

            // The index is converted with toInt before the band is picked, so a fractional value
            // such as 100.7 counts as 100 and reads as moderate.
            when (aqiData.data.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_aqi_good))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level1)
                }
                in 51..100 -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_moderate))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level2)
                }
                in 101..150 -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_unhealth))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level3)
                }
                in 151..200 -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_unhealthy_hight))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level4)
                }
                in 201..300 -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_un_helath))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level5)
                }
                else -> {
                    binding.levelText.setText(it.context.getString(R.string.string_s_haz_hazardous))
                    binding.levelText.background = AppCompatResources.getDrawable(it.context, R.drawable.drawable_aqi_color_bar_level6)
                }
            }

            // The progress fraction is the index over 500, so 150 gives 0.3 and 250 gives 0.5. An
            // index above 500 gives a value above 1.0.
            binding.percentProgress.setPercentProgressValue(aqiData.data.overallPlumeLabsIndex.toFloat() / 500)
            // The text shows the index as it is, not the truncated int used for the bands, so a
            // fractional index appears with its fraction.
            binding.aqiValueText.setText(aqiData.data.overallPlumeLabsIndex.toString())

            // These bands match the label bands above. Here the text color and circle background
            // change together, with colors resolved against the activity.
            when (aqiData.data.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_1))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level1)
                }
                in 51..100 -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_2))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level2)
                }
                in 101..150 -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_3))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level3)
                }
                in 151..200 -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_4))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level4)
                }
                in 201..300 -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_5))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level5)
                }
                else -> {
                    binding.aqiValueText.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_6))
                    binding.aqiValueText.setBackgroundResource(R.drawable.circle_aqi_level6)
                }
            }

            // The hazard statement is shown as the bean provides it.
            binding.hazardText.setText(aqiData.data!!.hazardStatement)

            // The listeners are set again on each data update. The more handler receives the
            // clicked view, so it can start the screen from that view's context.
            binding.btnMore.setDebouncedClickListener {
                onMoreClicked(it)
            }
            binding.ivAbout.setDebouncedClickListener {
                // Inside let, the receiver is still the holder, so this passes the
                // ForAqiWeatherHolder.
                openAqiDescription(this)
            }
        }
    }

    /**
     * The location is read at click time, and a null location means the click does nothing. The
     * screen is opened through PermissionHelper with the activity. If the helper throws, the error
     * is printed and the screen opens directly, so it still appears in that case.
     */
    private fun onMoreClicked(view: View) {
        val locListBean = viewModel.getLocationValue()
        locListBean?.let {
            try {
                val openAqiMoreActivity = fun() {
                    val context = view.context
                    AqiMoreActivity.start(context, it)
                }
                // The empty trailing lambda means nothing extra runs for that argument of
                // runWithPermission.
                PermissionHelper.runWithPermission(activity, openAqiMoreActivity) {}
            } catch (e: Throwable) {
                e.printStackTrace()
                // Open the detail page directly if the helper fails
                val context = view.context
                AqiMoreActivity.start(context, it)
            }
        }
    }

    private fun openAqiDescription(weatherHolder: ForAqiWeatherHolder) {
        ForAqiDesActivity.start(weatherHolder.activity)
    }

    /**
     * Themes 0 to 2 and 6 to 7 make the divider transparent, while themes 3 to 5 and 8 give it the
     * divider color. A null or any other value leaves the divider as it was.
     */
    private fun onStatusChanged(weatherHolder: ForAqiWeatherHolder, integer: Int?) {
        when (integer) {
            0, 1, 2 ->
                weatherHolder.binding.divider.setBackgroundResource(R.color.transparent)
            3, 5, 4 ->
                weatherHolder.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
            6, 7 ->
                weatherHolder.binding.divider.setBackgroundResource(R.color.transparent)
            8 ->
                weatherHolder.binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

}
