/*
 * Shows an hour-by-hour forecast inside a weather holder, either as a list or as a line chart,
 * using LiveData from the shared WeatherViewModel and DataStoreManager preferences. Observers set
 * up at construction store the hour list, time zone, precipitation unit and icon type in fields,
 * then call bindData. bindData passes the same hours to two HourlyItemAdapter instances and to the
 * chart view. The chosen style (0 list, 1 chart) is saved under sp_hourstyle_holder_type and
 * mirrored in selectedUnitView, which switches the visible layout. Taps on an item or on the more
 * button go through PermissionHelper before a detail screen opens.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.HourlyWeatherBinding as HolderForHourlyBinding
import dialogs.PermissionHelper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity
import live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import util.Dimens
import app.weather.FeatureFlags
import app.weather.getViewContext
import app.weather.setDebouncedClickListener

/**
 * binding supplies every view. mActivity is passed to PermissionHelper and supplies strings.
 * source is passed unchanged to the hourly detail screen.
 */
internal class ForHourlyWeatherHolder(
    val binding: HolderForHourlyBinding,
    viewModel: WeatherViewModel,
    val mActivity: Activity,
    val source: String?
) : BaseWeatherHolder(binding.root, viewModel) {
    /**
     * Stays null until a resource carrying data arrives, and bindData returns early while it is
     * null.
     */
    private var hours: List<HourListBean>? = null
    /**
     * Set by the first location update and replaced by bindData whenever viewModel.timeZone is
     * non-null. Item taps do nothing while it is null.
     */
    private var timeZone: TimeZoneBean? = null
    private val listAdapter: HourlyItemAdapter
    private val chartAdapter: HourlyItemAdapter
    /**
     * Mirrors the stored precipitation unit. It starts at -1 so that the first real value counts
     * as a change.
     */
    private var selectedHour: Int = -1
    /**
     * Mirrors the stored icon type, defaulting to 1 until a value is read.
     */
    private var displayType: Int = 1
    private var enabled = true

    /**
     * The adapters must exist before setupViews attaches listeners to them. setupViews also seeds
     * selectedUnitView before the observers are registered.
     */
    init {
        this.listAdapter = HourlyItemAdapter()
        this.chartAdapter = HourlyItemAdapter()
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        val owner = viewModel.owner
        // None of the six data sources below is observed when the view model has no owner.
        if (owner != null) {
            viewModel.selectedUnitView.observe(owner) { integer ->
                updateLayoutToggle(integer)
            }
            viewModel.hourly.observe(owner) { resource ->
                onResourceLoaded(resource)
            }
            DataStoreManager.getPrecipUnitLive().observe(owner) { integer ->
                onSelectedHourChanged(integer)
            }
            DataStoreManager.getTimeUnitLive().observe(owner) { integer ->
                refreshAdapters(integer)
            }
            DataStoreManager.getIconTypeLive().observe(owner) { integer ->
                onDisplayTypeChanged(integer)
            }
            viewModel.locationBean.observe(owner) { bean ->
                onTimeZoneLoaded(bean)
            }
        }

        // Uses the holder itself as the lifecycle owner, so this observer is registered even when
        // viewModel.owner is null.
        viewModel.selectedThemeView.observe(this) { themeType: Int? ->
            applyBackgroundForType(
                themeType
            )
        }

        // A failure from the feature flags is printed and ignored, and the more button keeps its
        // current text.
        try {
            FeatureFlags.getVipFeatureLiveData().observe(this) { isVip ->
                updateMoreText(isVip)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 0 shows the list and 1 shows the chart. Any other value, including null, leaves visibility
     * as it is but still rebinds.
     */
    private fun updateLayoutToggle(integer: Int?) {
        if (integer != null && integer == 0) {
            binding.layoutList.setVisibility(View.VISIBLE)
            binding.layoutChart.setVisibility(View.GONE)
            binding.ivHourType.setImageResource(R.mipmap.ic_day_type_list)
        } else if (integer != null && integer == 1) {
            binding.layoutList.setVisibility(View.GONE)
            binding.layoutChart.setVisibility(View.VISIBLE)
            binding.ivHourType.setImageResource(R.mipmap.ic_day_type_line)
        }

        bindData()
    }

    private fun onResourceLoaded(resource: Resource<*>) {
        // A resource without data keeps the previous list. The unit and icon fields are then
        // re-read from storage, so they match before binding.
        hours = resource.data as List<HourListBean>? ?: hours
        displayType = DataStoreManager.getIconType()
        selectedHour = DataStoreManager.getPrecipUnit()
        bindData()
    }

    /**
     * Both adapters are redrawn only when the value differs from the stored field.
     */
    private fun onSelectedHourChanged(integer: Int?) {
        if (selectedHour != integer) {
            listAdapter.notifyDataSetChanged()
            chartAdapter.notifyDataSetChanged()
            selectedHour = integer!!
        }
    }

    /**
     * Every emission redraws both adapters, whatever its value.
     */
    private fun refreshAdapters(integer: Int?) {
        listAdapter.notifyDataSetChanged()
        chartAdapter.notifyDataSetChanged()
    }

    private fun onDisplayTypeChanged(integer: Int?) {
        if (displayType != integer) {
            displayType = integer!!
            listAdapter.notifyDataSetChanged()
            chartAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the first location sets the time zone here, and later locations are ignored by this
     * method.
     */
    private fun onTimeZoneLoaded(bean: LocListBean) {
        if (timeZone == null) {
            timeZone = bean.timeZone
            bindData()
        }
    }

    /**
     * Themes 3, 4, 5 and 8 get the divider colour, and 0 to 2, 6 and 7 get a transparent divider.
     * Any other value leaves the divider unchanged.
     */
    private fun applyBackgroundForType(integer: Int?) {
        if (integer == null) {
            return
        }
        when (integer) {
            0, 1, 2 -> binding.divider.setBackgroundResource(R.color.transparent)

            3, 5, 4 -> binding.divider.setBackgroundResource(
                R.color.bg_holder_diverline_bg
            )

            6, 7 -> binding.divider.setBackgroundResource(R.color.transparent)

            8 -> binding.divider.setBackgroundResource(R.color.bg_holder_diverline_bg)

            else -> {}
        }
    }

    /**
     * The emitted value is not read. The label follows FeatureFlags.loadVipFeature() at the moment
     * of the call.
     */
    private fun updateMoreText(isVip: Boolean?) {
        try {
            if (FeatureFlags.loadVipFeature()) {
                binding.btnMore.setText(mActivity.getResources().getString(R.string.string_new_hourly_forecast_short2))
            } else {
                binding.btnMore.setText(mActivity.getResources().getString(R.string.string_new_hourly_forecast_short))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Each hour takes 58 dp, so 24 hours gives 24 × dpToPx(58). An empty list gives 0.
     */
    private fun calculateChartWidth(count: Int): Int {
        return if (count == 0) 0 else count * Dimens.dpToPx(58)
    }

    private fun setupViews() {
        // Restores the saved style and falls back to 1 (chart) when nothing is stored.
        viewModel.selectedUnitView.setValue(
            PreferenceManager.Companion.getInstance()
                .getInt("sp_hourstyle_holder_type", 1)
        )
        listAdapter.listener = { position, item ->
            onListItemClicked(position, item)
        }
        chartAdapter.listener = { position, item ->
            onChartItemClicked(position, item)
        }

        val view = itemView
        binding.layoutContent.setFocusableInTouchMode(true)
        binding.layoutContent.requestFocus()
        binding.rvHoursList.setNestedScrollingEnabled(false)
        binding.rvHoursList.setAdapter(listAdapter)
        // Moves the chart view left by the list's horizontal scroll offset, so the line stays
        // under its hour columns. For example, 120 px of scroll sets translationX to -120. On
        // OutOfMemoryError that frame is skipped after requesting garbage collection.
        binding.rvHoursList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.viewHoursChart.setTranslationX(-recyclerView.computeHorizontalScrollOffset().toFloat())
                } catch (_: Exception) {
                } catch (_: OutOfMemoryError) {
                    System.gc()
                }
            }
        })
        binding.rvHoursChart.setNestedScrollingEnabled(false)
        binding.rvHoursChart.setAdapter(chartAdapter)
        // Applies the same offset sync as the list, so the chart follows whichever recycler view
        // is scrolling.
        binding.rvHoursChart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.viewHoursChart.setTranslationX(-recyclerView.computeHorizontalScrollOffset().toFloat())
                } catch (_: Exception) {
                } catch (_: OutOfMemoryError) {
                    System.gc()
                }
            }
        })
        // itemView is captured once so that its context can start the detail screen.
        binding.btnMore.setDebouncedClickListener {
            onMoreClicked(view)
        }
        binding.ivHourType.setOnClickListener({ v: View? ->
            showStyleMenu(
                v
            )
        })
    }

    /**
     * Without a location nothing happens. If the permission request itself throws, the screen
     * opens directly. A denial runs an empty callback.
     */
    private fun onMoreClicked(view: View) {
        val location = viewModel.getLocationValue()
        if (location != null) {
            try {
                PermissionHelper.request(
                    mActivity,
                    { openDetailMore(view, location) },
                    {}
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                DetailHourMoreActivity.start(view.context, location)
            }
        }
    }

    private fun openDetailMore(view: View, location: LocListBean) {
        DetailHourMoreActivity.start(view.context, location)
    }

    private fun showStyleMenu(v: View?) {
        // The popup is anchored to the style icon and uses the holder's view context.
        val popup = PopupMenu(getViewContext(this), binding.ivHourType)
        popup.getMenuInflater().inflate(R.menu.hour_type_style_menu, popup.getMenu())
        popup.setOnMenuItemClickListener({ item: MenuItem? ->
            handleStyleChange(
                item
            )
        })
        popup.show()
    }

    /**
     * Each branch saves the choice, pushes it to selectedUnitView (whose observer switches the
     * layout and rebinds) and then rebinds directly. The click is consumed for every item id.
     */
    private fun handleStyleChange(item: MenuItem?): kotlin.Boolean {
        if (item != null) {
            when (item.getItemId()) {
                R.id.navigation_hourly_list -> {
                    PreferenceManager.Companion.getInstance()
                        .putInt("sp_hourstyle_holder_type", 0, true)
                    viewModel.selectedUnitView.setValue(0)
                    bindData()
                }

                R.id.navigation_hourly_zhexian -> {
                    PreferenceManager.Companion.getInstance()
                        .putInt("sp_hourstyle_holder_type", 1, true)
                    viewModel.selectedUnitView.setValue(1)
                    bindData()
                    return true
                }
            }
        }
        return true
    }

    /**
     * position is used as the index into hours for the detail screen, and item is not read. When
     * the request throws, the screen opens without the permission step.
     */
    private fun onListItemClicked(position: Int, item: HourListBean) {
        if (timeZone != null) {
            try {
                PermissionHelper.request(mActivity, { openCysaVik(position) }, {})
            } catch (e: Throwable) {
                e.printStackTrace()
                DetailHourlyInformationActivity.start(
                    getViewContext(this@ForHourlyWeatherHolder),
                    timeZone!!, position, hours!!, source
                )
            }
        }
    }

    /**
     * Requires both timeZone and hours to be set, which the caller's timeZone check and bindData
     * ensure in normal flow.
     */
    private fun openCysaVik(position: Int) {
        DetailHourlyInformationActivity.start(
            getViewContext(this@ForHourlyWeatherHolder),
            timeZone!!, position, hours!!, source
        )
    }

    /**
     * Handles chart taps exactly like list taps, with the same permission step and the same
     * fallback.
     */
    private fun onChartItemClicked(position: Int, item: HourListBean) {
        if (timeZone != null) {
            try {
                PermissionHelper.request(mActivity, { openChartDetail(position) }, {})
            } catch (e: Throwable) {
                e.printStackTrace()
                DetailHourlyInformationActivity.start(
                    getViewContext(this@ForHourlyWeatherHolder),
                    timeZone!!, position, hours!!, source
                )
            }
        }
    }

    private fun openChartDetail(position: Int) {
        DetailHourlyInformationActivity.start(
            getViewContext(this@ForHourlyWeatherHolder),
            timeZone!!, position, hours!!, source
        )
    }

    /**
     * Does nothing until hours is set. A time zone from the view model overrides the one taken
     * from the location observer. Both adapters share one list: the list hides temperatures and
     * the chart shows them. The chart view is sized to the full list width so that it can scroll
     * in step with the items.
     */
    override fun bindData() {
        val data = hours
        if (data == null) {
            return
        }
        val bean = viewModel.timeZone
        if (bean != null) {
            timeZone = bean
            listAdapter.timeZone = bean.timeZone
            chartAdapter.timeZone = bean.timeZone
        }
        /*
          List adapter binding
         */
        listAdapter.data = data

        /* Chart adapter binding */

        chartAdapter.data = data
        listAdapter.showTemp = false
        chartAdapter.showTemp = true
        binding.viewHoursChart.updateLayoutParams<ViewGroup.LayoutParams> {
            width = calculateChartWidth(data.size)
        }
        // unitMode comes from BaseWeatherHolder and is applied before the data, so the first draw
        // uses the current unit.
        binding.viewHoursChart.setUnit(unitMode)
        binding.viewHoursChart.setData(data)
    }

    /**
     * Reports the flag set through setAttached, which starts as true.
     */
    override fun isAttached(): kotlin.Boolean {
        return enabled
    }

    fun setAttached(attached: kotlin.Boolean) {
        enabled = attached
    }
}
