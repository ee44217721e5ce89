/*
 * Binds a forecast list item that shows wind speed either hour by hour or day by day, each as a
 * horizontally scrolling list with a chart drawn behind it. The constructor wires both lists,
 * their tap handlers and scroll syncing, then subscribes to view-model and settings LiveData. Each
 * subscriber stores the latest hourly list, day detail or unit index in fields and calls bindData,
 * which pushes that state into both adapters and both charts. bindData does nothing until a day
 * detail has arrived, so hourly data that comes first is held until then. Row taps go through
 * PermissionHelper before opening an hourly or daily detail screen.
 */
package viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.forecast.adapter.WindAdapter
import app.binding.WindDetailItemBinding2 as WindDetailItemBinding
import dialogs.PermissionHelper
import app.cysavik.HourlyWindDetailAdapter
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import app.settings.DataStoreManager as SettingsManager
import util.Dimens
import app.main.WeatherViewModel
import java.util.TimeZone

/**
 * Holds the last received forecast data in mutable fields so that any observer can rebuild the
 * whole item through bindData, whichever source changed.
 */
class WindDetailHolder(
    private val binding: WindDetailItemBinding,
    viewModel: WeatherViewModel,
    private val activity: Activity,
    private val sourceTag: String?
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Latest hourly forecast list, set by the hourly observer. It is read by bindData and passed
     * whole to the hourly detail screen on tap.
     */
    private var hourForecasts: List<HourListBean>? = null
    /**
     * Latest day detail. While this is null, bindData returns without touching the adapters or
     * charts.
     */
    private var dayDetail: DayDetailBean? = null
    private var headline: DayDetailBean.Headline? = null
    private var bgColor = 0
    private val hourlyAdapter = WindAdapter()
    private val dailyAdapter = HourlyWindDetailAdapter()

    /**
     * Last time-unit index seen. It starts from the stored setting, so an emission equal to the
     * current value does not trigger a rebind.
     */
    private var selectedIndex: Int

    /**
     * Starts at -1, so the first precipitation-unit emission always differs from it. The hourly
     * observer also overwrites it with the stored setting.
     */
    private var colorMode: Int = -1

    /**
     * Reported by isAttached and changed only through setEnabled. It starts true.
     */
    private var attached: Boolean = true

    override fun isAttached(): Boolean {
        return attached
    }

    /**
     * Starts at -1, so the first wind-unit emission runs the label update and rebind, assuming
     * stored unit indexes are never -1.
     */
    private var unitIndex: Int = -1

    /**
     * setupViews runs before observeLiveData, so the adapters exist before any observer calls
     * bindData. If either throws, the error is only printed, and the holder keeps whatever wiring
     * was done up to that point.
     */
    init {
        selectedIndex = SettingsManager.getTimeUnit()
        try {
            setupViews()
            observeLiveData()
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }
    /**
     * Every subscription is bound to the view model's owner. If that owner is null, nothing is
     * observed and the item is never filled.
     */
    private fun observeLiveData() {
        viewModel.owner?.let { owner ->
            SettingsManager.getWeedUnitLive().observe(owner) { index ->
                if (unitIndex != index) {
                    // The emitted index is only used to detect a change. The label below is chosen
                    // from the stored setting read again, and unit 0, 1, 2 or 3 maps to km/h, mph,
                    // m/s or knots. Any other value leaves the label unchanged.
                    unitIndex = index
                    when (SettingsManager.getWeedUnit()) {
                        0 -> {
                            binding.windUnitDescription.text = getStringRes(R.string.str_kmh)
                        }
                        1 -> {
                            binding.windUnitDescription.text = getStringRes(R.string.str_mph)
                        }
                        2 -> {
                            binding.windUnitDescription.text = getStringRes(R.string.str_ms)
                        }
                        3 -> {
                            binding.windUnitDescription.text = getStringRes(R.string.str_kt)
                        }
                    }
                    // Rebinding recomputes both charts, because chart values are taken in the
                    // current wind unit.
                    bindData()
                }
            }
            // true shows the hourly list, chart and title; false shows the daily ones. Each branch
            // hides the other list and chart so that only one pair is visible at a time.
            viewModel.showWarning.observe(owner, Observer {
                if (it) {
                    binding.recyclerViewDaily.visibility = View.GONE
                    binding.recyclerViewHourly.visibility = View.VISIBLE
                    binding.precipitationType.text = getStringRes(R.string.string_s_hourly_forecast)
                    binding.viewDailyChart.visibility = View.GONE
                    binding.viewHourlyChart.visibility = View.VISIBLE
                    binding.styleIcon.setImageResource(R.mipmap.ic_type_hour_forecast)
                } else {
                    binding.recyclerViewDaily.visibility = View.VISIBLE
                    binding.recyclerViewHourly.visibility = View.GONE
                    binding.precipitationType.text = getStringRes(R.string.string_s_daily_forecast)
                    binding.viewDailyChart.visibility = View.VISIBLE
                    binding.viewHourlyChart.visibility = View.GONE
                    binding.styleIcon.setImageResource(R.mipmap.ic_type_day_forecast_icon)
                }
                bindData()
            })
            viewModel.hourly.observe(owner, Observer {
                // The cast is unchecked, so whatever list the LiveData carries is stored as is,
                // and a null data field clears the hourly list.
                this@WindDetailHolder.hourForecasts =
                    it.data as List<HourListBean>?
                bgColor = SettingsManager.getIconType()
                colorMode = SettingsManager.getPrecipUnit()
                bindData()
            })
            // Emissions whose data is null are ignored, so the previous day detail and headline
            // stay in place.
            viewModel.dayDetail.observe(owner, Observer {
                it.data?.let { data ->
                    dayDetail = data
                    bgColor = SettingsManager.getIconType()
                    headline = data.headline
                    bindData()
                }
            })
            SettingsManager.getDayHolderTypeLive().observe(owner, Observer {
                bindData()
            })
            SettingsManager.getDateUnitLive().observe(owner, Observer {
                // The date format setting only changes how rows are rendered, so the adapters are
                // redrawn without rebinding the charts.
                hourlyAdapter.notifyDataSetChanged()
                dailyAdapter.notifyDataSetChanged()
            })
            SettingsManager.getDateUnitLive().observe(owner, Observer {
                dailyAdapter.notifyDataSetChanged()
            })
            // Time-unit changes are acted on only when the day holder type setting is not 0.
            // Repeats of the current index are skipped, and errors raised during the rebind are
            // swallowed.
            SettingsManager.getTimeUnitLive().observe(
                owner,
                Observer { index ->
                    if (SettingsManager.getDayHolderType() != 0) {
                        if (selectedIndex == index) {
                            return@Observer
                        }
                        selectedIndex = index
                        try {
                            bindData()
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                            System.gc()
                        }
                    }
                })
            // Precipitation-unit changes only redraw the rows and do not rebuild the charts.
            // Nothing is redrawn when the value equals the one already stored.
            SettingsManager.getPrecipUnitLive().observe(owner, Observer {
                if (colorMode != it) {
                    dailyAdapter.notifyDataSetChanged()
                    hourlyAdapter.notifyDataSetChanged()
                    colorMode = it
                }
            })

            // Theme indexes 3, 4, 5 and 8 give a divider-colored background, and 0, 1, 2, 6 and 7
            // give a transparent one. Any other index, or null, leaves the current background.
            viewModel.selectedThemeView.observe(owner, Observer { t: Int? ->
                when (t) {
                    0 -> {
                            binding.holdBackground.setBackgroundResource(R.color.transparent)
                        }
                    1 -> {
                            binding.holdBackground.setBackgroundResource(R.color.transparent)
                        }
                    2 -> {
                            binding.holdBackground.setBackgroundResource(R.color.transparent)
                        }
                    3 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    5 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    4 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    6 -> {
                            binding.holdBackground.setBackgroundResource(R.color.transparent)
                        }
                    7 -> {
                            binding.holdBackground.setBackgroundResource(R.color.transparent)
                        }
                    8 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
            })
        }
    }

    private fun setupViews() {
        // Restores the hourly or daily choice saved by the menu, defaulting to daily (false) when
        // nothing is stored.
        viewModel.warningView.value =
            PreferenceManager.getInstance().getBoolean("sp_winddetail_holder_type", false)
        val dailyContainer = itemView

        // Both lists sit inside an outer scrolling list, so nested scrolling is turned off and
        // vertical drags go to the parent.
        binding.recyclerViewDaily.setNestedScrollingEnabled(false)
        binding.recyclerViewHourly.setNestedScrollingEnabled(false)

        // The hourly list uses the adapter held in dailyAdapter, which is fed the hourly forecasts
        // in bindData. Its taps open the hourly detail screen.
        binding.recyclerViewHourly.adapter = dailyAdapter.also { adapter ->
            adapter.onItemClick = { index, item ->
                navigateToCysaVik(dailyContainer, index, item)
            }
        }
        // The daily list uses the adapter held in hourlyAdapter, which is fed the daily forecasts.
        // Its taps open the daily detail screen.
        binding.recyclerViewDaily.adapter = hourlyAdapter.also { adapter ->
            adapter.setClickListener { index, item ->
                onHourlyClicked(dailyContainer, index, item)
            }
        }
        binding.precipitationType.setOnClickListener {
            showUnitMenu(dailyContainer, it)
        }
        // Shifts the chart left by the list's horizontal scroll offset so the chart points stay
        // under their rows. For example, an offset of 120 px sets translationX to -120.
        binding.recyclerViewDaily.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: kotlin.Int, dy: kotlin.Int) {
                try {
                    binding.viewDailyChart.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        })
        binding.recyclerViewHourly.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: kotlin.Int, dy: kotlin.Int) {
                try {
                    binding.viewHourlyChart.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        })

        // Sets the initial unit label with the same mapping the wind-unit observer uses, before
        // the first emission arrives.
        when (SettingsManager.getWeedUnit()) {
            0 -> {
                binding.windUnitDescription.text = getStringRes(R.string.str_kmh)
            }
            1 -> {
                binding.windUnitDescription.text = getStringRes(R.string.str_mph)
            }
            2 -> {
                binding.windUnitDescription.text = getStringRes(R.string.str_ms)
            }
            3 -> {
                binding.windUnitDescription.text = getStringRes(R.string.str_kt)
            }
        }
    }

    // Width of a wind chart holding the given number of items
    private fun getChartWidth(count: Int): Int {
        // Zero items give width 0 instead of a chart with no points. Otherwise each item gets
        // dp2px(58), so 24 hourly items make the chart 24 times that wide, matching one list row
        // per point.
        if (count == 0) {
            return 0
        }
        return Dimens.dp2px(58) * count
    }

    /**
     * Returns silently when the location has no time zone or no hourly list has arrived yet. The
     * tapped item is not used; only its index and the full list are passed on.
     */
    private fun navigateToCysaVik(root: View, index: Int, item: HourListBean) {
        val hours = this.hourForecasts
        val timeZone = viewModel.getLocationValue()?.timeZone ?: return
        hours ?: return

        try {
            // The screen opens only from the granted callback, and the second callback does
            // nothing. If the request itself throws, the error is printed and the screen is opened
            // directly instead.
            PermissionHelper.request(activity, {
                openCysaVik(root, timeZone, index, hours)
            }, {})
        } catch (e: Throwable) {
            e.printStackTrace()
            DetailHourlyInformationActivity.start(
                root.context,
                timeZone,
                index,
                hours,
                sourceTag
            )
        }

    }

    /**
     * Starts the hourly detail screen at the tapped index over the full hourly list, tagged with
     * the holder's source tag.
     */
    private fun openCysaVik(root: View, timeZone: TimeZoneBean, index: Int, hours: List<HourListBean>) {
        DetailHourlyInformationActivity.start(
            root.context,
            timeZone,
            index,
            hours,
            sourceTag
        )
    }

    /**
     * Same guard and fallback as the hourly path, but it uses the day detail's daily list and
     * opens the daily detail screen.
     */
    private fun onHourlyClicked(root: View, index: Int, item: DailyForecastItemBean) {
        val dayList = dayDetail?.dailyForecasts
        val timeZone = viewModel.getLocationValue()?.timeZone ?: return
        dayList ?: return
        try {
            PermissionHelper.request(activity, {
                openDailyDetail(root, timeZone, index, dayList)
            }, {})
        } catch (e: Throwable) {
            e.printStackTrace()
            DetailDailyActivity.start(
                root.context,
                timeZone,
                index,
                dayList,
                sourceTag
            )
        }

    }

    private fun openDailyDetail(root: View, timeZone: TimeZoneBean, index: Int, dayList: List<DailyForecastItemBean>) {
        DetailDailyActivity.start(
            root.context,
            timeZone,
            index,
            dayList,
            sourceTag
        )
    }

    private fun showUnitMenu(root: View, anchor: View) {
        // The popup is anchored on the title view, whatever view was clicked.
        val popup = PopupMenu(root.context, binding.precipitationType)
        popup.menuInflater.inflate(R.menu.hour_day_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.navigation_hourly_forecast -> {
                    // Saves the choice under the same key setupViews reads, so it survives
                    // recreation, then updates warningView and rebinds right away.
                    PreferenceManager.getInstance().putBoolean("sp_winddetail_holder_type", true, true)
                    viewModel.warningView.value = true
                    bindData()
                    return@setOnMenuItemClickListener true
                }
                R.id.navigation_daily_forecast -> {
                    PreferenceManager.getInstance().putBoolean("sp_winddetail_holder_type", false, true)
                    viewModel.warningView.value = false
                    bindData()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener true
            }
        }
        popup.show()
    }

    /**
     * The time zone comes from the view model, falling back to the device default. Each adapter
     * gets new data only when its list is non-empty, so an empty update keeps the previous rows.
     */
    override fun bindData() {
        dayDetail?.let { day ->
            val dayTimeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
            dailyAdapter.timeZone = dayTimeZone
            if (!hourForecasts.isNullOrEmpty())
                dailyAdapter.setData(hourForecasts)
            hourlyAdapter.setTimeZone(dayTimeZone)
            if (!day.dailyForecasts.isNullOrEmpty())
                hourlyAdapter.setData(day.dailyForecasts)

            val dailyChartParams = binding.viewDailyChart.layoutParams as ViewGroup.LayoutParams
            // The daily chart width follows the number of daily forecasts, so it lines up with the
            // daily list rows.
            dailyChartParams.width = getChartWidth(day.dailyForecasts.size)
            binding.viewDailyChart.layoutParams = dailyChartParams

            //日点数据
            try {
                // Converts each day's daytime wind speed to the current unit and truncates it
                // toward zero, so 12.9 becomes 12. Unit 3 and any unknown unit use knots. A
                // failure is printed and leaves the chart as it was.
                val dayTempData = ArrayList<Int>()
                dayDetail?.dailyForecasts?.forEach {
                    when (SettingsManager.getWeedUnit()) {
                        0 -> {
                            dayTempData.add(it.day.wind.speedByKmh.toInt())
                        }
                        1 -> {
                            dayTempData.add(it.day.wind.speedByMph.toInt())
                        }
                        2 -> {
                            dayTempData.add(it.day.wind.speedByMs.toInt())
                        }
                        else -> {
                            dayTempData.add(it.day.wind.speedByKt.toInt())
                        }
                    }
                }
                binding.viewDailyChart?.setData(dayTempData)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val hourChartParams = binding.viewHourlyChart.layoutParams as ViewGroup.LayoutParams
            // The hourly chart keeps its previous width while no hourly list has arrived. Its
            // layout params are reassigned either way.
            try {
                hourForecasts?.let {
                    hourChartParams.width = getChartWidth(it.size)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            binding.viewHourlyChart.layoutParams = hourChartParams

            //小时点数据
            try {
                // Builds the hourly chart points from each hour's wind speed, using the same unit
                // choice and truncation as the daily points.
                val dayTempData = ArrayList<Int>()
                hourForecasts?.forEach {
                    when (SettingsManager.getWeedUnit()) {
                        0 -> {
                            dayTempData.add(it.wind.speedByKmh.toInt())
                        }
                        1 -> {
                            dayTempData.add(it.wind.speedByMph.toInt())
                        }
                        2 -> {
                            dayTempData.add(it.wind.speedByMs.toInt())
                        }
                        else -> {
                            dayTempData.add(it.wind.speedByKt.toInt())
                        }
                    }
                }
                binding.viewHourlyChart?.setData(dayTempData)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Exposes the constructor arguments to callers outside the class.
     */
    fun getActivity(): Activity {
        return activity
    }

    fun getBinding(): WindDetailItemBinding {
        return binding
    }

    fun getSourceTag(): String? {
        return sourceTag
    }

    /**
     * Sets the flag that isAttached returns. Nothing in this class reads it otherwise.
     */
    override fun setEnabled(enabled: Boolean) {
        this.attached = enabled
    }

}
