/*
 * Drives one forecast card that can show the same daily forecast data as a plain list, as a pair
 * of temperature line charts above a scrolling row, or as a list of range bars. Construction
 * connects three adapters to three RecyclerViews and then registers LiveData observers. Those
 * observers store the incoming day detail, today data and setting values in fields, then call
 * bindData. bindData trims the list for the current layout, sizes the two charts and feeds them
 * Celsius or Fahrenheit values, and updateTempColors gives the list and range adapters the same
 * temperature bounds and colour lists. The companion object holds the click and popup-menu
 * handlers, which either switch the layout index or open a detail screen.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyHolderBinding
import app.forecast.adapter.DailyForecastAdapter
import app.forecast.adapter.DailyForecastAdapter2
import app.forecast.adapter.ForDailyItemAdapter
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import app.weather.FeatureFlags
import compat.ColorResources
import compat.ColorResources as ContextColors
import dialogs.PermissionHelper
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity
import live.weather.vitality.studio.forecast.widget.detail.daypreview.DetailDayMoreActivity
import live.weather.vitality.studio.forecast.widget.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import java.util.TimeZone

/**
 * The holder keeps the latest day detail, headline and today data in fields so that any observer
 * can rerun bindData with nothing but a setting changed. The init block calls setupViews before
 * observeViewModel, so the adapters and the seeded layout index are in place before any observer
 * can fire.
 */
class DailyWeatherHolder(
    val binding: DailyHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val source: String?
) : BaseWeatherHolder(binding.rootLayout, viewModel) {

    /**
     * Set only by the today observer, which also copies it into the range and list adapters;
     * bindData never reads it.
     */
    private var today: TodayParcelable? = null
    /**
     * Stays null until the first day-detail emission with non-null data; until then bindData
     * returns at once and the card is left unfilled.
     */
    private var dayDetail: DayDetailBean? = null
    private var headline: DayDetailBean.Headline? = null

    /**
     * Holds the icon type read from DataStoreManager. The icon-type observer compares against it
     * so that all adapters are refreshed only when the value really changes.
     */
    private var unit: Int = 0
    private var dailyAdapter: ForDailyItemAdapter = ForDailyItemAdapter()
    private var tempChartAdapter: DailyForecastAdapter2 = DailyForecastAdapter2()
    /**
     * Unlike the other two adapters, this one is internal rather than private, so code elsewhere
     * in the module can reach the range-bar adapter.
     */
    internal var rangeAdapter: DailyForecastAdapter = DailyForecastAdapter()

    /**
     * Holds the last time-unit value. The time-unit observer rebinds only when a new value differs
     * from this one.
     */
    private var chartStyle: Int = 0
    /**
     * Holds the last precipitation-unit value seen. It starts at -1, so the first emission other
     * than -1 refreshes the adapters and is then recorded here.
     */
    private var backgroundKind: Int
    /**
     * Written by setVisible and returned by isAttached; nothing else in this class reads it.
     */
    private var visible: Boolean = true
    init {
        // The stored day-holder type also selects how many days bindData passes to the list
        // adapter: 10 for type 0 and 6 otherwise.
        dailyAdapter.viewType = DataStoreManager.getDayHolderType()

        chartStyle = DataStoreManager.getTimeUnit()
        backgroundKind = -1
        visible = true

        setupViews()
        observeViewModel()
    }

    /**
     * Only records the flag; the views themselves are not shown or hidden here.
     */
    override fun setVisible(isVisible: Boolean) {
        this.visible = isVisible
    }

    /**
     * Rebuilds all three adapters and both charts from the stored dayDetail. Each observer and
     * each menu choice calls it again, so it must cope with being run many times with the same
     * data.
     */
    override fun bindData() {
        val dayDetail = this.dayDetail ?: return

        // The view model's zone is used when it is present, and the device default zone otherwise.
        // The same zone goes to the list adapter and the range adapter, so both format dates
        // alike.
        val timeZoneToUse = viewModel?.timeZone?.getTimeZone() ?: TimeZone.getDefault()
        dailyAdapter.timeZone = timeZoneToUse
        if (dayDetail.dailyForecasts.isNotEmpty()) {
            val dailyForecasts = dayDetail.dailyForecasts
            // Worked example: with 15 forecasts, view type 0 shows the first 10 and any other type
            // shows the first 6. With only 4 forecasts, min gives 4, so subList never runs past
            // the end.
            val maxDays = if (dailyAdapter.viewType == 0) 10 else 6
            val endIndex = kotlin.math.min(dayDetail.dailyForecasts.size, maxDays)
            dailyAdapter.data = dailyForecasts.subList(0, endIndex)

            // The chart adapter and the range adapter get the whole list, not the trimmed slice;
            // only the plain list is cut to 10 or 6 days.
            tempChartAdapter.setData(dayDetail.dailyForecasts)

            rangeAdapter.timeZone = timeZoneToUse
            rangeAdapter.data = dayDetail.dailyForecasts

            // Runs only when the list is non-empty, because updateTempColors takes maxOf and minOf
            // over the forecasts.
            updateTempColors(dayDetail)
        }

        val futureForecastText: String? = headline?.text
        // Both a missing headline and an empty text hide the view. This keeps a blank strip from
        // taking up space in the card.
        if (futureForecastText == null || futureForecastText.length == 0) {
            binding.futureForecastText.visibility = View.GONE
        } else {
            binding.futureForecastText.text = futureForecastText
            binding.futureForecastText.visibility = View.VISIBLE
        }

        // Both charts get the same width, so each day's point lines up with the matching column in
        // the chart row adapter.
        val chartWidth = calcChartWidth(dayDetail.dailyForecasts.size)
        val maxChartLayoutParams = binding.tempMaxChart.layoutParams
        maxChartLayoutParams.width = chartWidth
        binding.tempMaxChart.layoutParams = maxChartLayoutParams

        val minChartLayoutParams = binding.tempMinChart.layoutParams
        minChartLayoutParams.width = chartWidth
        binding.tempMinChart.layoutParams = minChartLayoutParams

        val maxTemps = ArrayList<Int>()
        val minTemps = ArrayList<Int>()
        // Temperature unit 0 takes the Celsius fields and any other value takes the Fahrenheit
        // fields. The charts are fed only one unit at a time.
        if (DataStoreManager.getTemperatureUnit() == 0) {
            val dailyForecasts = dayDetail.dailyForecasts
            var i = 0
            while (i < dailyForecasts.size) {
                val forecast = dailyForecasts[i]
                maxTemps.add(forecast.tempMaxC)
                minTemps.add(forecast.tempMinC)
                i++
            }
        } else {
            val dailyForecasts = dayDetail.dailyForecasts
            var i = 0
            while (i < dailyForecasts.size) {
                val forecast = dailyForecasts[i]
                maxTemps.add(forecast.tempMaxF)
                minTemps.add(forecast.tempMinF)
                i++
            }
        }
        // Both lists are built in forecast order and are always the same length, one entry per
        // day.
        binding.tempMaxChart.setData(maxTemps)
        binding.tempMinChart.setData(minTemps)
    }

    /**
     * Finds the overall Celsius and Fahrenheit extremes, gives them to both adapters as bar
     * bounds, and builds one ordered colour list per unit from the level each extreme falls into.
     * Any throw, including the NoSuchElementException that maxOf raises on an empty list, is
     * printed and swallowed, so the adapters then keep their earlier bounds and colours.
     */
    fun updateTempColors(dayDetail: DayDetailBean) {
        try {
            val dailyForecasts = dayDetail.dailyForecasts
            // The extremes come from the whole forecast list, so a day's bar is scaled against the
            // full period and not against its own neighbours.
            val maxTempC = dailyForecasts.maxOf { it.tempMaxC }
            val maxTempF = dailyForecasts.maxOf { it.tempMaxF }
            val minTempC = dailyForecasts.minOf { it.tempMinC }
            val minTempF = dailyForecasts.minOf { it.tempMinF }

            val rangeAdapter = this.rangeAdapter
            rangeAdapter.maxTempC = maxTempC
            rangeAdapter.maxTempF = maxTempF
            rangeAdapter.minTempC = minTempC
            rangeAdapter.minTempF = minTempF

            val dailyAdapter = this.dailyAdapter
            dailyAdapter.maxTempC = maxTempC
            dailyAdapter.maxTempF = maxTempF
            dailyAdapter.minTempC = minTempC
            dailyAdapter.minTempF = minTempF

            val celsiusColors = ArrayList<Int>()
            val fahrenheitColors = ArrayList<Int>()

            // The Celsius bands are at most -20, -19 to -5, -4 to 10, 11 to 25, 26 to 40, and
            // above 40. Every whole number falls in exactly one band, so the minimum always adds
            // exactly one colour. For example, -4 goes to level three and -5 goes to level two.
            if (minTempC <= -20) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_one).defaultColor)
            }
            if (minTempC >= -19 && minTempC < -4) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor)
            }
            if (minTempC >= -4 && minTempC < 11) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor)
            }
            if (minTempC >= 11 && minTempC < 26) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor)
            }
            if (minTempC >= 26 && minTempC < 41) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
            }
            if (minTempC > 40) {
                celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor)
            }

            // The maximum's colour is added only if it differs from the one already in the list,
            // so a list holds one or two colours. Bands between the two are not filled in: a
            // minimum of -10 and a maximum of 30 give level two then level five.
            if (maxTempC <= -20) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_one).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }
            if (maxTempC >= -19 && maxTempC < -4) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }
            if (maxTempC >= -4 && maxTempC < 11) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }
            if (maxTempC >= 11 && maxTempC < 26) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }
            if (maxTempC >= 26 && maxTempC < 41) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }
            if (maxTempC > 40) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor
                if (!celsiusColors.contains(color)) {
                    celsiusColors.add(color)
                }
            }

            // A single level gets its neighbouring level added so that two colours are always present
            if (celsiusColors.size == 1) {
                // Worked example: a minimum of -2 and a maximum of 8 both fall in level three, so
                // the list holds one colour and the next warmer level four is appended. Because
                // the earlier cases already cover everything up to 25, the maxTempC < 41 case only
                // catches 26 to 40.
                when {
                    maxTempC <= -20 -> celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor)
                    maxTempC in -19..<-4 -> celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor)
                    maxTempC in -4..<11 -> celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor)
                    maxTempC in 11..<26 -> celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
                    maxTempC < 41 -> celsiusColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor)
                    // The warmest level has no warmer neighbour, so level five is inserted at
                    // index 0. This keeps the list ordered from cool to warm.
                    maxTempC > 40 -> celsiusColors.add(0, ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
                }
            }

            // The Fahrenheit bands are at most -4, -3 to 23, 24 to 49, 50 to 76, 77 to 103, and
            // 104 or more. They are checked in the same order as the Celsius ones, so the two
            // lists are built independently.
            if (minTempF <= -4) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_one).defaultColor)
            }
            if (minTempF in -3..<24) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor)
            }
            if (minTempF in 24..<50) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor)
            }
            if (minTempF in 50..<77) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor)
            }
            if (minTempF in 77..<104) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
            }
            if (minTempF >= 104) {
                fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor)
            }

            if (maxTempF <= -4) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_one).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }
            if (maxTempF in -3..<24) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }
            if (maxTempF in 24..<50) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }
            if (maxTempF in 50..<77) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }
            if (maxTempF in 77..<104) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }
            if (maxTempF >= 104) {
                val color = ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor
                if (!fahrenheitColors.contains(color)) {
                    fahrenheitColors.add(color)
                }
            }

            // Worked example: a minimum of 60 and a maximum of 70 both give level four, so level
            // five is appended. With a maximum of 110, level five is inserted in front of level
            // six.
            if (fahrenheitColors.size == 1) {
                when {
                    maxTempF <= -4 -> fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_two).defaultColor)
                    maxTempF in -3..<24 -> fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_three).defaultColor)
                    maxTempF in 24..<50 -> fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_four).defaultColor)
                    maxTempF in 50..<77 -> fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
                    maxTempF in 77..<104 -> fahrenheitColors.add(ColorResources.getColorStateList(activity, R.color.temp_level_color_six).defaultColor)
                    maxTempF >= 104 -> fahrenheitColors.add(0, ColorResources.getColorStateList(activity, R.color.temp_level_color_five).defaultColor)
                }
            }

            // The same list objects are shared by both adapters, so each unit has one set of
            // colours in both views.
            this.rangeAdapter.barColorsC = celsiusColors
            this.rangeAdapter.barColorsF = fahrenheitColors
            this.dailyAdapter.celsiusColors = celsiusColors
            this.dailyAdapter.fahrenheitColors = fahrenheitColors
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Worked example: 7 forecasts give seven times Dimens.dpToPx(58). An empty list gives 0
     * instead, which collapses both charts.
     */
    private fun calcChartWidth(listSize: Int): Int {
        return if (listSize == 0) 0 else Dimens.dpToPx(58) * listSize
    }

    private fun setupViews() {
        // The layout index is seeded from the saved menu choice, and defaults to 0 when nothing is
        // saved, before any observer is registered.
        viewModel?.selectedIndexView?.setValue(
            PreferenceManager.getInstance().getInt("sp_daystyle_holder_type", 0)
        )

        val holderView = itemView
        binding.moreButton.setOnClickListener { view: View ->
            onMoreClick(this, holderView, view)
        }

        // Nested scrolling is turned off on all three lists, so scroll gestures go to the
        // enclosing scrolling parent.
        binding.dailyBarList.isNestedScrollingEnabled = false
        binding.dailyList.isNestedScrollingEnabled = false
        binding.hourlyList.isNestedScrollingEnabled = false

        val hourlyRecyclerView = binding.hourlyList
        val hourlyItemDecoration = HorizontalDividerItemDecoration.Builder(holderView.context)
            .color(
                ContextColors.getColorStateList(activity, R.color.transparent_30p)
                    .defaultColor
            )
            .size(1)
            .build()
        // Only the plain list gets the 1-pixel divider; the chart row and the bar list have none.
        hourlyRecyclerView.addItemDecoration(hourlyItemDecoration)

        val adapter = dailyAdapter
        adapter.onItemClickListener = { index, data ->
            onDailyItemClick(this, holderView, index, data)
        }
        // The plain list adapter goes into hourlyList, the chart-row adapter into dailyList, and
        // the range adapter into dailyBarList. The layout observer toggles those three views.
        hourlyRecyclerView.adapter = adapter

        val dailyListRecyclerView = binding.dailyList
        val tempAdapter = tempChartAdapter
        tempAdapter.setClickListener { index, data ->
            onTempChartItemClick(this, holderView, index, data)
        }
        dailyListRecyclerView.adapter = tempAdapter

        val dailyBarListRecyclerView = binding.dailyBarList
        val rangeAdapter = rangeAdapter
        rangeAdapter.onItemClickListener = { index, data ->
            onRangeItemClick(this, holderView, index, data)
        }
        dailyBarListRecyclerView.adapter = rangeAdapter

        binding.typeStyleIcon.setOnClickListener { view: View ->
            showDayTypeMenu(holderView, this, view)
        }

        // The two temperature charts do not scroll themselves. Instead, they are shifted left by
        // the row's horizontal scroll offset so their points stay above the moving columns. For
        // example, an offset of 120 px gives both charts a translationX of -120.
        binding.dailyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val scrollX = recyclerView.computeHorizontalScrollOffset().toFloat()
                    binding.tempMaxChart.translationX = -scrollX
                    binding.tempMinChart.translationX = -scrollX
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    // Any exception is ignored, and an OutOfMemoryError only asks for a
                    // collection. A failed frame just leaves the charts where they were.
                    System.gc()
                }
            }
        })
    }

    private fun observeViewModel() {
        // Without a lifecycle owner, none of the observers below are registered, so the card never
        // receives data.
        val owner = viewModel?.owner ?: return
        // Index 0 shows the plain list, 1 the line-chart container, and 2 the bar list; any other
        // value, such as 3 from the menu, shows the plain list in its second style. Only indices 0
        // and the fallback write the day-holder type, as 0 and 1; that change in turn reaches the
        // day-holder-type observer below.
        viewModel?.selectedIndexView?.observe(owner) { num ->
            val holder = this
            if (num == 0) {
                holder.binding.hourlyList.visibility = View.VISIBLE
                holder.binding.zhexianContainer.visibility = View.GONE
                holder.binding.dailyBarList.visibility = View.GONE
                holder.binding.typeStyleIcon.setImageResource(R.mipmap.ic_day_type_list)
                DataStoreManager.setDayHolderType(0)
            } else if (num == 1) {
                holder.binding.hourlyList.visibility = View.GONE
                holder.binding.zhexianContainer.visibility = View.VISIBLE
                holder.binding.dailyBarList.visibility = View.GONE
                holder.binding.typeStyleIcon.setImageResource(R.mipmap.ic_day_type_line)
            } else if (num == 2) {
                holder.binding.hourlyList.visibility = View.GONE
                holder.binding.zhexianContainer.visibility = View.GONE
                holder.binding.dailyBarList.visibility = View.VISIBLE
                holder.binding.typeStyleIcon.setImageResource(R.mipmap.ic_day_type_histogrom)
            } else {
                holder.binding.hourlyList.visibility = View.VISIBLE
                holder.binding.zhexianContainer.visibility = View.GONE
                holder.binding.dailyBarList.visibility = View.GONE
                holder.binding.typeStyleIcon.setImageResource(R.mipmap.ic_day_type_big_list)
                DataStoreManager.setDayHolderType(1)
            }
            // A rebind follows every layout change, so the newly visible view shows current data.
            holder.bindData()
        }
        viewModel?.dayDetail?.observe(owner) { resource ->
            val holder = this
            // A null resource or null data is ignored, and the last good detail stays on screen.
            val data = resource?.data
            if (data != null) {
                holder.dayDetail = data
                // The icon type is refreshed here as well, so the later icon-type observer skips a
                // redundant refresh when its value matches.
                holder.unit = DataStoreManager.getIconType()
                holder.headline = holder.dayDetail?.headline
                holder.bindData()
            }
        }
        viewModel?.today?.observe(owner) { resource ->
            val holder = this
            // Today data only goes to the adapters; it does not trigger a rebind. The adapters
            // therefore use it from their next bind or notify onward.
            if (resource?.data != null) {
                holder.today = resource.data
                holder.rangeAdapter.today = holder.today
                holder.dailyAdapter.today = holder.today
            }
        }
        DataStoreManager.getIconTypeLive().observe(owner) { num ->
            val holder = this
            // A full notify on all three adapters happens only when the icon type really differs
            // from the stored one.
            if (holder.unit != num) {
                holder.unit = num
                holder.dailyAdapter.notifyDataSetChanged()
                holder.tempChartAdapter.notifyDataSetChanged()
                holder.rangeAdapter.notifyDataSetChanged()
            }
        }
        DataStoreManager.getDayHolderTypeLive().observe(owner) { num: Int? ->
            val holder = this
            // A change of list style rebinds so the 10-day or 6-day slice is recomputed. A null
            // emission throws at num!! inside the try and is silently dropped, which leaves
            // viewType unchanged.
            if (holder.dailyAdapter.viewType != num) {
                try {
                    holder.dailyAdapter.viewType = num!!
                    holder.bindData()
                } catch (e: Exception) {
                } catch (e2: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
        DataStoreManager.getDateUnitLive().observe(owner) { num: Int? ->
            val holder = this
            // The date unit value itself is not stored; every emission just asks all three
            // adapters to redraw.
            holder.dailyAdapter.notifyDataSetChanged()
            holder.tempChartAdapter.notifyDataSetChanged()
            holder.rangeAdapter.notifyDataSetChanged()
        }
        DataStoreManager.getTimeUnitLive().observe(owner) { num: Int? ->
            val holder = this
            // A time-unit change rebinds only when the day-holder type is not 0 and the value
            // differs from chartStyle.
            if (DataStoreManager.getDayHolderType() != 0 && holder.chartStyle != num) {
                holder.chartStyle = num!!
                try {
                    holder.bindData()
                } catch (e: Exception) {
                } catch (e2: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
        DataStoreManager.getPrecipUnitLive().observe(owner) { num: Int? ->
            val holder = this
            // The adapters are notified before the new value is recorded. An equal value causes no
            // redraw.
            if (holder.backgroundKind != num) {
                holder.dailyAdapter.notifyDataSetChanged()
                holder.tempChartAdapter.notifyDataSetChanged()
                holder.rangeAdapter.notifyDataSetChanged()
                holder.backgroundKind = num!!
            }
        }
        viewModel?.selectedThemeView?.observe(owner) { num: Int? ->
            val holder = this
            // Themes 0, 1, 2, 6 and 7 get a transparent card background, and themes 3, 4, 5 and 8
            // get bg_holder_diverline_bg. Any other value, including null, leaves the background
            // as it is.
            when (num) {
                0, 1, 2, 6, 7 -> holder.binding.holdBgLayout.setBackgroundResource(R.color.transparent)
                3, 4, 5, 8 -> holder.binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
                else -> {
                }
            }
        }
        try {
            // The label is chosen by calling FeatureFlags.loadVipFeature() rather than from the
            // emitted Boolean, so each emission simply triggers a fresh lookup. Failures both
            // while registering and inside the callback are printed and ignored.
            FeatureFlags.getVipFeatureLiveData().observe(owner) { bool: Boolean? ->
                val holder = this
                try {
                    if (FeatureFlags.loadVipFeature()) {
                        holder.binding.moreButton.setText(
                            holder.activity.getResources().getString(R.string.string_new_day_forecast_short2)
                        )
                    } else {
                        holder.binding.moreButton.setText(
                            holder.activity.getResources().getString(R.string.string_new_day_forecast_short)
                        )
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Returns the flag last passed to setVisible, which starts as true.
     */
    override fun isAttached(): Boolean {
        return this.visible
    }

    companion object {

        /**
         * The popup is anchored to the holder's type icon and inflated from day_type_style_menu.
         * Each choice is sent through DayTypeMenuItemListener.
         */
        fun showDayTypeMenu(holderView: View, holder: DailyWeatherHolder, anchorView: View) {
            val popupMenu = PopupMenu(holderView.context, holder.binding.typeStyleIcon)
            popupMenu.menuInflater.inflate(R.menu.day_type_style_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(DayTypeMenuItemListener(holder))
            popupMenu.show()
        }

        /**
         * Handles the user's selection of a menu item for a daily weather forecast holder.
         * @param holder The DailyWeatherHolder instance managing the forecast display.
         * @param menuItem The selected menu item.
         * @return Always returns true to indicate the event was handled.
         */
        private fun onDayTypeMenuItemSelected(holder: DailyWeatherHolder, menuItem: MenuItem?): Boolean {
            // The menu maps onto indices 0, 1, 3 and 2 in that order. Each branch saves the index
            // under the same key setupViews reads at construction, so the choice survives a new
            // holder. Any other id, or a null item, changes nothing.
            when (menuItem?.itemId) {
                R.id.navigation_daily_list -> {
                    // Selects the standard daily list view.
                    PreferenceManager.getInstance().putInt("sp_daystyle_holder_type", 0, true)
                    // Setting the index reaches the layout observer registered in
                    // observeViewModel, which swaps the visible view; the direct bindData call
                    // then rebinds the data.
                    holder.viewModel?.selectedIndexView?.setValue(0)
                    holder.bindData()
                }
                R.id.navigation_daily_zhexian -> {
                    // Selects the line chart view for daily temperatures.
                    PreferenceManager.getInstance().putInt("sp_daystyle_holder_type", 1, true)
                    holder.viewModel?.selectedIndexView?.setValue(1)
                    holder.bindData()
                }
                R.id.navigation_daily_show_night_info -> {
                    // Selects a view showing daily info with night details.
                    PreferenceManager.getInstance().putInt("sp_daystyle_holder_type", 3, true)
                    holder.viewModel?.selectedIndexView?.setValue(3)
                    holder.bindData()
                }
                R.id.navigation_daily_zhuxian -> {
                    // Selects the bar chart view for daily forecasts.
                    PreferenceManager.getInstance().putInt("sp_daystyle_holder_type", 2, true)
                    holder.viewModel?.selectedIndexView?.setValue(2)
                    holder.bindData()
                }
            }
            return true
        }

        private fun onMoreClick(holder: DailyWeatherHolder, holderView: View, view: View) {
            // Without a location value, the tap does nothing.
            val data = holder.viewModel?.getLocationValue()
            if (data == null) return
            try {
                // The detail screen opens from the granted-permission callback, and the second
                // callback is empty. If runWithPermission throws, the screen is opened directly
                // instead, so a tap is never lost to that failure.
                PermissionHelper.runWithPermission(holder.activity, {
                    DetailDayMoreActivity.start(holderView.context, data)
                }, {})
            } catch (th: Throwable) {
                th.printStackTrace()
                DetailDayMoreActivity.start(holderView.context, data)
            }
        }

        /**
         * The detail screen receives the whole forecast list and the tapped position, not just the
         * tapped item. Both the day detail and the location's time zone must be present, or the
         * tap is ignored.
         */
        private fun onDailyItemClick(holder: DailyWeatherHolder, holderView: View, position: Int, dailyForecastItemBean: DailyForecastItemBean) {
            val dailyForecasts = holder.dayDetail?.dailyForecasts ?: return
            val timeZone = holder.viewModel?.getLocationValue()?.timeZone ?: return
            try {
                PermissionHelper.runWithPermission(holder.activity, {
                    DetailDailyActivity.start(holderView.context, timeZone, position, dailyForecasts, holder.source)
                }, {})
            } catch (th: Throwable) {
                th.printStackTrace()
                DetailDailyActivity.start(holderView.context, timeZone, position, dailyForecasts, holder.source)
            }
        }

        /**
         * This is the same flow as a plain-list tap, but triggered from the temperature-chart row.
         * The index is taken from the full unsliced list that this adapter holds.
         */
        private fun onTempChartItemClick(holder: DailyWeatherHolder, holderView: View, index: Int, dailyForecastItemBean: DailyForecastItemBean) {
            val dailyForecasts = holder.dayDetail?.dailyForecasts ?: return
            val timeZone = holder.viewModel?.getLocationValue()?.timeZone ?: return
            try {
                PermissionHelper.runWithPermission(holder.activity, {
                    DetailDailyActivity.start(holderView.context, timeZone, index, dailyForecasts, holder.source)
                }, {})
            } catch (th: Throwable) {
                th.printStackTrace()
                DetailDailyActivity.start(holderView.context, timeZone, index, dailyForecasts, holder.source)
            }
        }

        /**
         * This is the same flow again, for taps on the range-bar list, which also holds the full
         * forecast list.
         */
        private fun onRangeItemClick(holder: DailyWeatherHolder, holderView: View, index: Int, dailyForecastItemBean: DailyForecastItemBean) {
            val dailyForecasts = holder.dayDetail?.dailyForecasts ?: return
            val timeZone = holder.viewModel?.getLocationValue()?.timeZone ?: return
            try {
                PermissionHelper.runWithPermission(holder.activity, {
                    DetailDailyActivity.start(holderView.context, timeZone, index, dailyForecasts, holder.source)
                }, {})
            } catch (th: Throwable) {
                th.printStackTrace()
                DetailDailyActivity.start(holderView.context, timeZone, index, dailyForecasts, holder.source)
            }
        }

        /**
         * Listener for day type menu items.
         */
        internal class DayTypeMenuItemListener(private val holder: DailyWeatherHolder) : PopupMenu.OnMenuItemClickListener {
            /**
             * Returns the result of onDayTypeMenuItemSelected, which is true for every item, so
             * the popup always treats the click as consumed.
             */
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return onDayTypeMenuItemSelected(holder, item)
            }
        }
    }
}
