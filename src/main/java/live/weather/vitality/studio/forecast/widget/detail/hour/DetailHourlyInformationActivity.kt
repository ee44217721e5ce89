/*
 * Shows an hour-by-hour forecast screen with several linked views: a swipeable pager with one
 * HourDetailFragment per hour, tabs labeled with each hour's time, a horizontal hour list, and a
 * chart header that follows the list's scroll. The hour list, start index, time zone and location
 * key arrive as intent extras set by start(). That one list feeds the pager, the chart and the
 * list adapter. Page changes redraw the background, and list taps move the pager. Load-more or a
 * VIP change asks HourlyForecastViewModel for a forecast, and a non-empty result replaces the data
 * in all three views.
 */
package live.weather.vitality.studio.forecast.widget.detail.hour

import viewholder.HourlyItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CysaVikBinding
import dialogs.FeedbackDialogFragment
import app.util.DelayedRunner
import app.cysavik.HourDetailFragment
import app.cysavik.HourlyForecastViewModel
import java.util.TimeZone
import scroll.EndlessScrollListener as EndlessRecyclerOnScrollListener
import scroll.OnLoadMoreListener
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import app.settings.DataStoreManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import util.Dimens
import app.weather.FragmentArgs
import app.weather.TimeFormatter
import app.weather.FeatureFlags as VipManager
import app.weather.WeatherIconMapper

@AndroidEntryPoint
class DetailHourlyInformationActivity : Hilt_DetailHourlyInformationActivity() {

    /**
     * Adapter of the horizontal hour list; it gets the same list and time zone as the chart, and
     * its item taps go to onFilterItemSelected.
     */
    lateinit var houlyItemAdapter: HourlyItemAdapter
    /**
     * May be null; every time-formatting path then falls back to the device's default TimeZone.
     */
    private var timeZoneBean: TimeZoneBean? = null
    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    val binding: CysaVikBinding by lazy { createBinding() }
    lateinit var viewModel: HourlyForecastViewModel
    /**
     * Index of the page shown in the pager; it is set from the intent and then updated on every
     * page change.
     */
    private var currentIndex = 0
    lateinit var adapter: HourlyPagerAdapter
    /**
     * Read once when the activity object is built, so a unit change while the screen is open does
     * not reach the chart.
     */
    val unit = DataStoreManager.getTemperatureUnit()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Thiết lập View bằng ViewBinding
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(HourlyForecastViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Null when the caller put no time zone; the pager fragments then get a null "timezone"
        // entry.
        timeZoneBean = intent.getParcelableExtra(EXTRA_TIMEZONE)

        adapter = HourlyPagerAdapter(this, timeZoneBean)

        // start() always puts this list; the non-null assertion throws before the try below if the
        // activity is opened without it.
        val getParcelableArg =
            intent.getParcelableArrayListExtra<HourListBean>("getParcelableArg")!!
        // The setter calls notifyDataSetChanged; if assignment fails, the screen closes instead of
        // showing an empty pager.
        try {
            adapter.data = getParcelableArg
        } catch (e: Exception) {
            finish()
            return
        }

        binding.viewPager.adapter = adapter
        // Defaults to 0 and must be inside the list, because adapter.data[currentIndex] is read
        // below without a bounds check; an empty list throws there too.
        currentIndex = intent.getIntExtra(EXTRA_INDEX, 0)
        binding.viewPager.setCurrentItem(
            currentIndex,
            false
        )
        // Keeps currentIndex in step with swipes and tab clicks, and redraws the background for
        // the newly selected hour.
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    bindWeatherIcon(
                        adapter.data[currentIndex]
                    )
                }
            })

        // Tabs mirror the pager pages, so the tab count always equals adapter.data.size.
        TabLayoutMediator(
            binding.idTablayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            // Comment: Cấu hình tiêu đề cho mỗi Tab
            configureTab(tab, position)
        }.attach()


        // Draws the background for the opening hour directly rather than relying on the page
        // callback.
        bindWeatherIcon(
            adapter.data[currentIndex]
        )


        // When loadVipFeature() is false, the upgrade button follows the VIP live data; otherwise
        // the button is hidden at once and no observer is added.
        if (!VipManager.loadVipFeature()) {
            VipManager.getVipFeatureLiveData().observe(
                this
            ) { aBoolean: Boolean -> onLoadingChanged(aBoolean) }
        } else {
            binding.btnUpgradeToVip.setVisibility(View.GONE)
        }

        binding.btnUpgradeToVip.setOnClickListener { view: View -> onFilterButtonClick(view) }
        // A tapped position is used as a pager index, so the list and the pager must hold the same
        // hours in the same order.
        val adapter2 = HourlyItemAdapter()
        adapter2.listener = { position: Int, item: HourListBean ->
            onFilterItemSelected(
                position,
                item
            )
        }
        houlyItemAdapter = adapter2
        // Turned off so this horizontal list does not pass its scroll to an enclosing
        // nested-scrolling parent.
        binding.rvFilterLineLayout.setNestedScrollingEnabled(false)
        binding.rvFilterLineLayout.adapter = houlyItemAdapter
        // Comment: Ánh xạ các nút điều khiển và đồng bộ hóa cuộn cho RecyclerView
        binding.ivMenButton.setOnClickListener { view: View -> toggleFilterPanel(view) }
        // Comment: Ánh xạ các nút điều khiển và đồng bộ hóa cuộn cho RecyclerView
        val endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(
                binding.rvFilterLineLayout.layoutManager as LinearLayoutManager
            ) {
                // Shifts the chart left by the list's total horizontal scroll so each chart column
                // stays over its hour item; after scrolling 300 px the chart sits at x = -300.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.chartViewFilterHead.setTranslationX(
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                    )
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        // Load-more reaches loadHourlyData, which requests the whole forecast again;
        // onResourceLoaded then replaces the list rather than appending to it.
        endlessRecyclerOnScrollListener.onLoadMoreListener =
            object :
                OnLoadMoreListener {
                override fun onLoadMore() {
                    // Comment: Xử lý sự kiện khi người dùng cuộn đến gần cuối danh sách
                    refreshHourlyData()
                }
            }
        binding.rvFilterLineLayout.addOnScrollListener(
            endlessRecyclerOnScrollListener
        )
        // The chart width grows with the hour count so it spans the same length as the list
        // content.
        binding.chartViewFilterHead.setLayoutParams(
            binding.chartViewFilterHead.getLayoutParams()
                .apply { this.width = toChartWidth(getParcelableArg.size) }
        )
        binding.chartViewFilterHead.setUnit(unit)
        binding.chartViewFilterHead.setData(getParcelableArg)

        // The list and the tabs use the same fallback, so both format times in one zone.
        val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
        houlyItemAdapter.timeZone = timeZone
        houlyItemAdapter.data = getParcelableArg
        // A non-empty result replaces the chart, list and pager data together.
        viewModel.result.observe(
            this
        ) { result: Resource<*> -> onResourceLoaded(result) }

        // A second observer on the same VIP live data, added only when VIP is off at creation; a
        // true emission requests the forecast.
        if (!VipManager.loadVipFeature()) {
            VipManager.getVipFeatureLiveData().observe(
                this
            ) { aBoolean: Boolean -> onRefreshRequested(aBoolean) }
        }
        // Counts how often this screen has been created: with the default of 1, the first creation
        // stores 2 and the third stores 4. loadHourlyData reads this count to decide on the
        // feedback dialog.
        val preferenceManager: PreferenceManager = PreferenceManager.getInstance()
        val preps_ffr_hour =
            preferenceManager.getInt("SpHourDetailFFRDialog", 1)
        preferenceManager.putInt(
            "SpHourDetailFFRDialog",
            preps_ffr_hour + 1,
            false
        )
    }

    override fun surtic() {}

    /**
     * Inflated without a parent; setContentView attaches the root.
     */
    protected fun createBinding(): CysaVikBinding {
        return CysaVikBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The background is picked by DataStoreManager.getBgType(). Types 0 to 2 load an image with
     * the dark overlay hidden, and 3 to 5 load the same three images with it shown. Type 6 sets a
     * resource from getEffectColor. Types 7 and 8 only hide or show the overlay, and other values
     * end with it hidden by the first line. For example, type 4 loads getBackground for the hour's
     * icon and daylight flag under a visible overlay.
     */
    protected fun bindWeatherIcon(item: HourListBean) {
        binding.viewThemeDark.setVisibility(View.GONE)
        when (DataStoreManager.getBgType()) {
            0 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                // Every Glide branch loads at a quarter of the target size, with rounded corners
                // of 25, no disk cache and a cross-fade, so a page change blends from the old
                // background.
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getCardBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            1 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            2 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getArtBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            3 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getCardBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            4 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            5 -> {
                binding.viewThemeDark.setVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(
                        WeatherIconMapper.getArtBackground(
                            item.weatherIcon, item.isDaylight
                        )
                    )
                    .apply(RequestOptions.sizeMultiplierOf(0.25f))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransform(25)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBg)
            }

            6 -> {
                binding.viewThemeDark.setVisibility(View.GONE)
                // Uses setBackgroundResource instead of Glide, so none of the size, corner or fade
                // options above apply.
                binding.imgBg.setBackgroundResource(
                    WeatherIconMapper.getEffectColor(
                        item.weatherIcon, item.isDaylight
                    )
                )
            }

            // Types 7 and 8 leave imgBg unchanged and only switch the overlay.
            7 -> binding.viewThemeDark.setVisibility(View.GONE)
            8 -> binding.viewThemeDark.setVisibility(View.VISIBLE)
            else -> {}
        }
    }

    /**
     * Each hour takes 58 dp of chart width: 24 hours give 24 × dpToPx(58), and an empty list gives
     * 0.
     */
    private fun toChartWidth(count: Int): Int {
        return (if (count == 0) 0 else Dimens.dpToPx(58) * count)
    }

    /**
     * Labels a tab with its hour's time in the screen's time zone, for example "3:00 PM" with the
     * 12-hour setting and "15:00" otherwise.
     */
    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        val item = adapter.data[index]
        val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
        if (TimeFormatter.is12HourFormat()) {
            tab.text = TimeFormatter.formatWithPattern(item.epochDateMillies, "h:mm a", timeZone)
        } else {
            // Comment: Nếu không, sử dụng định dạng "HH:mm"
            tab.text = TimeFormatter.formatWithPattern(item.epochDateMillies, "HH:mm", timeZone)
        }
    }


    // region Resource observer
    private fun onResourceLoaded(result: Resource<*>) {
        // Null or empty results are ignored, so a failed or empty load leaves the current hours on
        // screen; the data is cast to a list of HourListBean without a type check.
        if (result.data != null && !(result.data as List<HourListBean>?)!!.isEmpty()) {
            binding.chartViewFilterHead.setLayoutParams(
                binding.chartViewFilterHead.getLayoutParams()
                    .apply { this.width = toChartWidth((result.data as List<HourListBean>?)!!.size) }
            )
            binding.chartViewFilterHead.setUnit(unit)
            binding.chartViewFilterHead.setData(result.data as List<HourListBean>)

            val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
            houlyItemAdapter.timeZone = timeZone
            houlyItemAdapter.data = result.data as ArrayList<HourListBean>
            // The setter refreshes the pager, and the attached TabLayoutMediator rebuilds the tabs
            // for the new count; currentIndex is not reset here.
            adapter.data = result.data as List<HourListBean>
        }
    }
    // endregion

    // region VIP callbacks
    private fun onRefreshRequested(isVip: Boolean) {
        // Only a true emission starts a load; false keeps the current data.
        if (isVip) {
            loadHourlyData()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        // The value comes from the VIP live data: true hides the upgrade button and false shows
        // it.
        if (loading) {
            binding.btnUpgradeToVip.setVisibility(View.GONE)
        } else {
            binding.btnUpgradeToVip.setVisibility(View.VISIBLE)
        }
    }

    // endregion
    // region UI interaction
    private fun onFilterButtonClick(view: View) {
        // Opens FeedbackDialogFragment through the support fragment manager.
        FragmentArgs.showDialog(
            FeedbackDialogFragment::class.java,
            supportFragmentManager
        )
    }

    private fun showFilterDialog() {
        FragmentArgs.showDialog(
            FeedbackDialogFragment::class.java,
            supportFragmentManager
        )
    }

    /**
     * Opens or closes the hour-list panel and swaps the button icon to match: a close icon while
     * open, the filter-list icon while closed.
     */
    private fun toggleFilterPanel(view: View) {
        if (binding.forUserChooseContainer.getVisibility() == View.VISIBLE) {
            binding.forUserChooseContainer.setVisibility(View.GONE)
            binding.ivMenButton.setImageDrawable(
                getDrawable(
                    R.drawable.baseline_filter_list_alt_24
                )
            )
        } else {
            binding.forUserChooseContainer.setVisibility(View.VISIBLE)
            binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.ic_close_white))
        }
    }

    /**
     * Closes the panel and animates the pager to the tapped hour; the page callback then updates
     * currentIndex and the background.
     */
    private fun onFilterItemSelected(index: Int, item: HourListBean?) {
        binding.forUserChooseContainer.setVisibility(View.GONE)
        binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.baseline_filter_list_alt_24))
        binding.viewPager.setCurrentItem(index, true)
    }

    // endregion
    // region Data loading
    private fun refreshHourlyData() {
        loadHourlyData()
    }

    /**
     * With loadVipFeature() true the forecast is requested with 120, otherwise with 72; both paths
     * need the location-key extra to be non-null. On the non-VIP path, a stored creation count of
     * 4, 6 or 9 schedules the feedback dialog one second later. For example, this happens during
     * the third opening of the screen, when the count is 4.
     */
    private fun loadHourlyData() {
        if (VipManager.loadVipFeature()) {
            viewModel.loadForecast(intent.getStringExtra(EXTRA_LOCATION_KEY)!!, 120)
        } else {
            viewModel.loadForecast(intent.getStringExtra(EXTRA_LOCATION_KEY)!!, 72)
            val preferenceManager: PreferenceManager = PreferenceManager.getInstance()

            val preps_ffr_hour =
                preferenceManager.getInt("SpHourDetailFFRDialog", 1)

            if (!VipManager.loadVipFeature() && (preps_ffr_hour == 4 || preps_ffr_hour == 6 || preps_ffr_hour == 9)) {
                // The count is not changed here, so every load in that session can schedule the
                // dialog again.
                DelayedRunner.runDelayed(Runnable { surifnd() }, 1000L)
            }
        }
    }

    /**
     * Shows the same FeedbackDialogFragment as the upgrade button.
     */
    private fun surifnd() {
        showFilterDialog()
    }

    // endregion
    override fun onDestroy() {
        super.onDestroy()
    }

    // === PagerAdapter ===
    class HourlyPagerAdapter(
        activity: FragmentActivity,
        val timeZoneBean: TimeZoneBean?
    ) : FragmentStateAdapter(activity) {

        /**
         * Every assignment refreshes the whole pager through notifyDataSetChanged.
         */
        var data: List<HourListBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = data.size

        /**
         * Each page fragment gets the shared time zone under "timezone" and its own hour under
         * "getParcelableArg"; position must be below data.size.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle().apply {
                putParcelable("timezone", timeZoneBean)
                putParcelable("getParcelableArg", data[position])
            }
            return FragmentArgs.newFragmentWithBundle(HourDetailFragment::class.java, bundle)
        }
    }

    companion object {
        const val EXTRA_INDEX: String = "index"
        const val EXTRA_TIMEZONE: String = "timezone"
        const val EXTRA_LOCATION_KEY: String = "locationKey"

        /**
         * Copies data into an ArrayList so it can travel as a parcelable list extra under
         * "getParcelableArg", the key onCreate reads. Any Exception ends the launch without
         * notice. An OutOfMemoryError only requests System.gc(), so the caller learns nothing
         * either way.
         */
        fun start(context: Context, timeZoneBean: TimeZoneBean, index: Int, data: List<HourListBean>, locationKey: String?) {
            try {
                val intent = Intent(context, DetailHourlyInformationActivity::class.java)
                intent.putExtra("getParcelableArg", ArrayList(data))
                intent.putExtra(EXTRA_INDEX, index)
                intent.putExtra(EXTRA_TIMEZONE, timeZoneBean)
                // May be null here, but loadHourlyData requires it non-null whenever a load runs.
                intent.putExtra(EXTRA_LOCATION_KEY, locationKey)
                context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
