/*
 * Shows precipitation forecasts in one card that switches between a daily list and an hourly list,
 * each backed by its own adapter. LiveData from the view model and DataStoreManager fill the
 * cached hourly and daily fields, and each update funnels into bindData, which pushes the time
 * zone and data into both adapters. The chosen mode is stored under a preference key and written
 * to viewModel.darkModeView. The darkMode observer swaps which list, label and icon are shown.
 * Taps on a row open the hourly or daily detail screen through PermissionHelper.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.binding.PrecipitationItemBinding as PrecipitationItemBinding3
import app.forecast.adapter.PrecipitationAdapter
import app.cysavik.PrecipitationHourlyAdapter
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import dialogs.PermissionHelper
import java.util.TimeZone
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean

class PrecipitationHolder(
    val binding: PrecipitationItemBinding3,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val locationKey: String?
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Latest hourly list from the view model. It is replaced on every emission, including a null
     * one.
     */
    private var hourlyForecasts: List<HourListBean>? = null
    /**
     * Unlike the hourly field, this is only overwritten by non-null data, so a failed or empty
     * emission keeps the last good value.
     */
    private var dayDetail: DayDetailBean? = null
    private var dailyAdapter = PrecipitationAdapter()
    private var hourlyAdapter = PrecipitationHourlyAdapter()
    /**
     * Stays -1 until the first hourly emission copies DataStoreManager.selectedIndex.
     */
    private var selectedIndex = -1
    /**
     * Reported by isAttached, so that method returns whatever setVisible last set, starting at
     * true, rather than the view's real attachment state.
     */
    private var visible = true

    init {
        // Any exception is printed and swallowed, which can leave the holder with only some
        // listeners or observers set up.
        try {
            initViews()
            observeViewModel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override   fun isAttached() : Boolean {
        return visible
    }

    private fun observeViewModel() {
        // With no lifecycle owner, no observer is registered, and the card never receives data.
        val owner = viewModel.owner ?: return

        viewModel.darkMode.observe(owner) { showHourly ->
            if (showHourly) {
                binding.dailyRecycler.visibility = View.GONE
                binding.hourlyRecycler.visibility = View.VISIBLE
                binding.typePrecipitation.text = getStringRes(R.string.string_s_hourly_forecast)
                binding.typeIcon.setImageResource(R.mipmap.ic_type_hour_forecast)
            } else {
                binding.dailyRecycler.visibility = View.VISIBLE
                binding.hourlyRecycler.visibility = View.GONE
                binding.typePrecipitation.text = getStringRes(R.string.string_s_daily_forecast)
                binding.typeIcon.setImageResource(R.mipmap.ic_type_day_forecast_icon)
            }
            bindData()
        }

        viewModel.hourly.observe(owner) { resource ->
            hourlyForecasts = resource.data
            // Pulled here so the field matches the stored index whenever new hourly data arrives.
            selectedIndex = DataStoreManager.selectedIndex
            bindData()
        }

        viewModel.dayDetail.observe(owner) { resource ->
            val data = resource.data
            if (data != null) {
                dayDetail = data
                bindData()
            }
        }

        DataStoreManager.refreshEvent.observe(owner) { bindData() }

        DataStoreManager.unitChangeEvent.observe(owner) {
            dailyAdapter.notifyDataSetChanged()
            hourlyAdapter.notifyDataSetChanged()
        }

        DataStoreManager.unitChangeEvent.observe(owner) {
            hourlyAdapter.notifyDataSetChanged()
        }

        DataStoreManager.selectedIndexEvent.observe(owner) { index ->
            if (selectedIndex != index) {
                hourlyAdapter.notifyDataSetChanged()
                dailyAdapter.notifyDataSetChanged()
                selectedIndex = index
            }
        }

        viewModel.selectedTheme.observe(owner) { type -> applyBackgroundForType(type) }
    }

    /**
     * Types 3, 4, 5 and 8 get the divider colour, and 0, 1, 2, 6 and 7 get transparent. Null or
     * any other value leaves the current background untouched.
     */
    private fun applyBackgroundForType(type: Int?) {
        when (type) {
            0 -> binding.background.setBackgroundResource(R.color.transparent)
            1 -> binding.background.setBackgroundResource(R.color.transparent)
            2 -> binding.background.setBackgroundResource(R.color.transparent)
            3 -> binding.background.setBackgroundResource(R.color.bg_holder_diverline_bg)
            5 -> binding.background.setBackgroundResource(R.color.bg_holder_diverline_bg)
            4 -> binding.background.setBackgroundResource(R.color.bg_holder_diverline_bg)
            6 -> binding.background.setBackgroundResource(R.color.transparent)
            7 -> binding.background.setBackgroundResource(R.color.transparent)
            8 -> binding.background.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

    private fun initViews() {
        // Defaults to false, which means daily mode when nothing has been stored yet.
        val showHourly = PreferenceManager.getInstance()
            .getBoolean("sp_precipitation_holder_type", false)
        viewModel.darkModeView.value = showHourly

        // Nested scrolling is switched off on both lists, so they do not join in nested scrolling
        // with the scrolling parent.
        binding.dailyRecycler.isNestedScrollingEnabled = false
        binding.hourlyRecycler.isNestedScrollingEnabled = false

        binding.hourlyRecycler.apply {
            // The second callback argument is ignored. The tap does nothing until hourly data and
            // a location time zone are both available.
            hourlyAdapter.clickListener = clickListener@{ index, _ ->
                val items = hourlyForecasts ?: return@clickListener
                val tz = viewModel.getLocationValue()?.timeZone ?: return@clickListener
                try {
                    // The detail launch is passed as the first action, and an empty lambda as the
                    // second.
                    PermissionHelper.runWithPermission(
                        activity,
                        { DetailHourlyInformationActivity.start(itemView.context, tz, index, items, locationKey) },
                        {}
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // open the detail page directly when the helper fails
                    DetailHourlyInformationActivity.start(itemView.context, tz, index, items, locationKey)
                }
            }
            adapter = hourlyAdapter
        }

        binding.dailyRecycler.apply {
            dailyAdapter.setClickListener clickListener@{ index, _ ->
                val daily = dayDetail?.dailyForecasts ?: return@clickListener
                val tz = viewModel.getLocationValue()?.timeZone ?: return@clickListener
                try {
                    PermissionHelper.runWithPermission(
                        activity,
                        { DetailDailyActivity.start(itemView.context, tz, index, daily, locationKey) },
                        {}
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // open the detail page directly when the helper fails
                    DetailDailyActivity.start(itemView.context, tz, index, daily, locationKey)
                }
            }
            adapter = dailyAdapter
        }

        binding.typePrecipitation.setOnClickListener {
            PopupMenu(itemView.context, binding.typePrecipitation).apply {
                menuInflater.inflate(R.menu.hour_day_menu, menu)
                // Always returns true, so the popup treats every item click as handled.
                setOnMenuItemClickListener {
                    onMenuItemSelected(it)
                    true
                }
                show()
            }
        }
    }

    /**
     * Stores the choice with a third argument of true, pushes it to darkModeView and rebinds. A
     * null item or an unknown id changes nothing but still returns true.
     */
    private fun onMenuItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.navigation_daily_forecast -> {
                PreferenceManager.getInstance().putBoolean("sp_precipitation_holder_type", false, true)
                viewModel.darkModeView.setValue(false)
                bindData()
                return true
            }
            R.id.navigation_hourly_forecast -> {
                PreferenceManager.getInstance().putBoolean("sp_precipitation_holder_type", true, true)
                viewModel.darkModeView.setValue(true)
                bindData()
                return true
            }
        }
        return true
    }

    override fun bindData() {
        // Nothing is bound until day detail exists, so hourly data that arrives first waits in its
        // field until the next bindData call.
        dayDetail?.let { detail ->
            val tz = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()

            hourlyAdapter.timeZone = tz
            // Empty or null lists are skipped, so each adapter keeps its previous rows instead of
            // being cleared.
            hourlyForecasts?.takeIf { it.isNotEmpty() }?.let { hourlyAdapter.data = it }

            dailyAdapter.setTimeZone(tz)
            detail.dailyForecasts.takeIf { it.isNotEmpty() }?.let { dailyAdapter.setData(it) }
        }
    }
}
