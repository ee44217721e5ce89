/*
 * Shows an air-quality card inside a RecyclerView. The card starts hidden. Unless the preference
 * "dd_custom_new_aqi" is true, it observes two view-model streams, and a non-null value from
 * either one calls show() and fills the card through bindData. Each start() schedules
 * refreshIfStale 100 ms later, which may ask the view model to refresh the location.
 * refreshPending stops further scheduling until onResourceLoaded clears it. The nested AqiAdapter
 * draws one coloured row per pollutant, and theme changes repaint bgView.
 */
package viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AqiItemBinding
import app.binding.AqiPreWeatherBinding
import app.lifecycle.LifecycleViewHolder
import app.main.WeatherViewModel
import app.util.DelayedRunner
import app.weather.setDebouncedClickListener
import java.util.concurrent.TimeUnit
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity
import live.weather.vitality.studio.forecast.widget.model.AqiModel
import live.weather.vitality.studio.forecast.widget.model.Resource

class ForAqiPreWeatherHolder(
    val binding: AqiPreWeatherBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : LifecycleViewHolder(binding.root) {
    /**
     * Created in init, but attached to rvAqiItems only when the preference is false, so bindData
     * still fills it when no list shows it.
     */
    var adapter: AqiAdapter
    /**
     * Epoch millis of the last accepted refresh request; compared against the 25-minute window in
     * refreshIfStale.
     */
    var lastFetchTime: Long = 0L
    var aqiModel: AqiModel? = null
    /**
     * Set when refreshLocation accepts a request and cleared on any resource emission; while it is
     * true, start() schedules nothing.
     */
    var refreshPending = false

    init {
        adapter = AqiAdapter()
        hide()
        // When the preference is true, nothing is observed, so no code path calls show() and the
        // card stays as hide() left it.
        if (!PreferenceManager.getInstance().getBoolean("dd_custom_new_aqi", false)) {
            // A null owner skips both observers silently.
            viewModel.owner?.also {
                viewModel.aqiModelView.observe(it, this::onResourceLoaded)
                viewModel.getAqiModel().observe(it, this::onAqiLoaded)
            }
            binding.rvAqiItems.adapter = adapter
        }
        // The theme is observed in every case, with this holder as the lifecycle owner.
        viewModel.selectedThemeView.observe(this) { applyStateBackground(it) }
    }

    /**
     * Does nothing unless the holder is started, because it runs 100 ms after start() and the
     * holder may have stopped by then.
     */
    private fun refreshIfStale() {
        if (this.started) {
            val now = System.currentTimeMillis()
            // refreshLocation runs only when there is no model or the data is stale. With
            // lastFetchTime at 10:00, a call at 10:20 skips and a call at 10:26 refreshes. The
            // timestamp and pending flag change only if refreshLocation returns true.
            if ((aqiModel == null || now - lastFetchTime > TimeUnit.MINUTES.toMillis(25L))
                && viewModel.refreshLocation()
            ) {
                lastFetchTime = now
                refreshPending = true
            }
        }
    }

    private fun bindData() {
        // Precondition: both callers assign aqiModel before calling this.
        val data = aqiModel!!
        val list= mutableListOf<Pair<String, Int>>()
        // Values are truncated by toInt, and this order fixes the row order in the list.
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm10), data.pm10.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm25), data.pm25.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_co), data.co.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_no2), data.no2.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_so2), data.so2.toInt()))

        adapter.data = list
        // Band boundaries are 50/100/150/200/300. For example, 120 falls in the third band, while
        // negative values and values above 300 take the else label.
        binding.tvAqiLevel.text = when (data.aqi) {
            in 0..50 -> itemView.context.getString(R.string.string_s_aqi_good)
            in 51..100 -> itemView.context.getString(R.string.string_s_moderate)
            in 101..150 -> itemView.context.getString(R.string.string_s_unhealth)
            in 151..200 -> itemView.context.getString(R.string.string_s_unhealthy_hight)
            in 201..300 -> itemView.context.getString(R.string.string_s_un_helath)
            else -> itemView.context.getString(R.string.string_s_haz_hazardous)
        }
        binding.tvAqiValue.text = data.aqi.toString()
        // The fraction is computed on a 0–500 scale, so 250 gives 0.5 and values above 500 give
        // more than 1.
        binding.aqiProgress.setPercentProgressValue(data.aqi / 500f)

        // Same boundaries as the label above; the two must change together or the text and colour
        // will disagree.
        when (data.aqi) {
            in 0..50 -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_1))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level1)
            }
            in 51..100 -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_2))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level2)
            }
            in 101..150 -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_3))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level3)
            }
            in 151..200 -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_4))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level4)
            }
            in 201..300 -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_5))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level5)
            }
            else -> {
                binding.tvAqiValue.setTextColor(ContextCompat.getColorStateList(activity, R.color.color_new_level_6))
                binding.tvAqiValue.setBackgroundResource(R.drawable.circle_aqi_level6)
            }
        }

        binding.divider.visibility = View.GONE
        // The listener is replaced on every bind, so repeated binds do not stack handlers.
        binding.ivAbout.setDebouncedClickListener {
            openAqiDetail()
        }
    }

    /**
     * 跳转到AQI详情页面
     */
    private fun openAqiDetail() {
        ForAqiDesActivity.start(activity)
    }

    private fun onAqiLoaded(data: AqiModel?) {
        // Takes only the first non-null model; once aqiModel is set, later emissions from this
        // stream are ignored.
        if (aqiModel == null && data != null) {
            if (!this.isItemVisible) {
                show()
            }
            aqiModel = data
            bindData()
        }

    }

    private fun onResourceLoaded(resource: Resource<*>) {
        // Cleared even when the resource carries no data, so the next start() can schedule another
        // check.
        refreshPending = false
        resource.data?.also {
            if (!this.isItemVisible) {
                show()
            }
            // Unlike onAqiLoaded, this replaces any existing model, so fresh resource data always
            // wins.
            aqiModel = it as AqiModel?
            bindData()
        }
    }

    class AqiAdapter : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {
        /**
         * Each assignment triggers a full rebind, which suits the fixed five-row list.
         */
        var data = emptyList<Pair<String, Int>>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            val binding = AqiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AqiViewHolder(binding)
        }

        override fun getItemCount(): Int = data.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
            val aqi = data[position]
            holder.binding.titleText.text = aqi.first
            val value = aqi.second
            // A zero reading shows "N" but still falls into the level-1 bar below.
            holder.binding.valueText.text = if (value == 0) "N" else value.toString()
            when (value) {
                in 0..50 -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
                in 51..100 -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)
                in 101..150 -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)
                in 151..200 -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)
                in 201..300 -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)
                else -> holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)
            }
        }

        class AqiViewHolder(val binding: AqiItemBinding) :
            RecyclerView.ViewHolder(binding.rootLayout)
    }

    /**
     * Values 3, 4, 5 and 8 get the divider colour and 0, 1, 2, 6 and 7 get transparent. Null or
     * any other value leaves the current background unchanged.
     */
    private fun applyStateBackground(integer: Int?) {
        when (integer) {
            0 ->{
                binding.bgView.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                binding.bgView.setBackgroundResource(R.color.transparent)
            }
            2 -> {
                binding.bgView.setBackgroundResource(R.color.transparent)
            }
            3, 5, 4 -> {
                binding.bgView.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            6 -> {
                binding.bgView.setBackgroundResource(R.color.transparent)
            }
            7 -> {
                binding.bgView.setBackgroundResource(R.color.transparent)
            }
            8 -> {
                binding.bgView.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }
    }

    override fun start() {
        super.start()
        // Skipped while a refresh is pending or when the preference turns off the legacy data
        // path.
        if (!refreshPending && !PreferenceManager.getInstance().getBoolean("dd_custom_new_aqi", false)) {
            DelayedRunner.runDelayed({ refreshIfStale() }, 100L)
        }
    }

}
