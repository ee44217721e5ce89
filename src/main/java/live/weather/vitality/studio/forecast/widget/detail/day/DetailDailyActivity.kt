/*
 * Shows one page per forecast day for a list handed over in the launch intent, with date tabs, a
 * background picked per day and a drop-down day picker topped by max and min temperature charts.
 * start() packs the list, the starting index, the time zone and a location key into the intent,
 * and onCreate unpacks them into DayPagerAdapter, DailyForecastAdapter2 and both charts. When the
 * picker is scrolled to its end, showRatingPrompt asks DayDetailViewModel for a longer forecast,
 * and each result from viewModel.detail replaces the list in the pager, the picker and the charts.
 * The visible page index lives in currentPosition, kept current by the pager callback, and a
 * stored open counter decides when a dialog is shown.
 */
package live.weather.vitality.studio.forecast.widget.detail.day

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.TimeZone
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean
import app.binding.DetailDayActivityBinding
import dialogs.FeedbackDialogFragment as ThemeForProScrollingDialogFragment
import app.settings.DataStoreManager
import app.forecast.adapter.DailyForecastAdapter2
import app.forecast.adapter.DailyForecastFragment
import app.torsarex.DayDetailViewModel
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.TimeFormatter
import app.weather.WeatherIconMapper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import scroll.EndlessScrollListener
import scroll.OnLoadMoreListener
import app.util.DelayedRunner

/**
 * Hilt generates the Hilt_DetailDailyActivity base class, so the activity extends that class
 * instead of a framework activity directly.
 */
@dagger.hilt.android.AndroidEntryPoint
class DetailDailyActivity : Hilt_DetailDailyActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view reference
     * below goes through this single instance.
     */
    private val binding by lazy { DetailDayActivityBinding.inflate(layoutInflater) }
    /**
     * Read from the intent in onCreate; when it is null, the tab labels fall back to the device's
     * default time zone.
     */
    var timeZoneBean: TimeZoneBean? = null
    /**
     * Holds only the list from the intent and drives the initial setup; later view model results
     * go straight to the adapters and charts without being stored here.
     */
    var dailyForecasts: List<DailyForecastItemBean>? = null
    /**
     * Index of the visible page, starting from EXTRA_INDEX (0 if absent) and updated on every page
     * change.
     */
    private var currentPosition = 0
    private lateinit var adapter: DayPagerAdapter
    /**
     * Assigned in onCreate, so showRatingPrompt, which calls it, must not run before onCreate.
     */
    lateinit var viewModel: DayDetailViewModel
    private lateinit var adapterDaily: DailyForecastAdapter2

    companion object {
        const val EXTRA_TIMEZONE: String = "timezone"
        const val EXTRA_INDEX: String = "index"
        const val EXTRA_LOCATION_KEY: String = "locationKey"

        /**
         * The forecast list travels under the literal key "getParcelableArg" rather than a
         * constant, and onCreate reads that same literal, so both places must change together.
         */
        fun start(context: Context, timeZoneBean: TimeZoneBean, index: Int, data: List<DailyForecastItemBean>, locationKey: String?) {
            try {
                val intent = Intent(context, DetailDailyActivity::class.java)
                // putParcelableArrayListExtra accepts only an ArrayList, so the incoming List is
                // copied into one.
                intent.putParcelableArrayListExtra(
                    "getParcelableArg", ArrayList(data)
                )
                intent.putExtra(EXTRA_INDEX, index)
                intent.putExtra(EXTRA_TIMEZONE, timeZoneBean)
                intent.putExtra(EXTRA_LOCATION_KEY, locationKey)
                context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }

        }
    }

    /**
     * Requests a longer forecast for the intent's location key, 45 days for VIP and 25 otherwise,
     * and the 25-day path may also schedule a dialog. A missing location key makes the !! throw,
     * which the Throwable catch only logs.
     */
    fun showRatingPrompt() {
        try {
            if (FeatureFlags.loadVipFeature()) {
                viewModel.loadDayForecast(
                    intent.getStringExtra(EXTRA_LOCATION_KEY)!!, 45
                )
                return
            }
            viewModel.loadDayForecast(
                intent.getStringExtra(EXTRA_LOCATION_KEY)!!, 25
            )
            // onCreate raises this counter on every creation (absent key read as 1, so the first
            // open stores 2). By the time this runs, the k-th open reads k+1, so the checks below
            // match the 3rd, 5th and 8th opens.
            val n = PreferenceManager.getInstance().getInt("SpDayDetailFFRDialog", 1)
            if (!FeatureFlags.loadVipFeature()) {
                if (n == 4 || n == 6 || n == 9) {
                    // The dialog is handed to DelayedRunner with a 1000 ms delay instead of being
                    // shown immediately.
                    DelayedRunner.runDelayed({
                        val fm = supportFragmentManager
                        FragmentArgs.showDialog(ThemeForProScrollingDialogFragment::class.java, fm)
                    }, 1000L)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    // Background style: 0-2 and 6-7 hide the dark overlay, 3-5 and 8 show it
    fun updateHeaderIcon(item: DailyForecastItemBean?) {
        // A null item leaves the header untouched. Otherwise the overlay is reset to hidden first,
        // so a background type outside 0–8 ends with no overlay and no new image.
        item?.apply {
            binding.viewThemeDark.visibility = View.GONE
            when (DataStoreManager.getBgType()) {
                // Types 3, 4 and 5 load the same three image sources as 0, 1 and 2 (card, plain,
                // art) and differ only in showing the dark overlay. Each load is scaled to a
                // quarter size, given 25 px rounded corners, skips the disk cache and cross-fades
                // in.
                3 -> {
                    binding.viewThemeDark.visibility = View.VISIBLE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getCardBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                4 -> {
                    binding.viewThemeDark.visibility = View.VISIBLE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                5 -> {
                    binding.viewThemeDark.visibility = View.VISIBLE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getArtBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                0 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getCardBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                1 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                2 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    com.bumptech.glide.Glide.with(this@DetailDailyActivity)
                        .load(WeatherIconMapper.getArtBackground(dayIcon, true))
                        .apply(com.bumptech.glide.request.RequestOptions.sizeMultiplierOf(0.25f))
                        .apply(
                            com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCornersTransform(25)).diskCacheStrategy(
                                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(binding.imgBg)
                }

                // Sets a background resource from getEffectColor instead of loading an image
                // through Glide.
                6 -> {
                    binding.viewThemeDark.visibility = View.GONE
                    binding.imgBg.setBackgroundResource(WeatherIconMapper.getEffectColor(dayIcon, true))
                }

                // Types 7 and 8 only set the overlay and leave imgBg with whatever it already
                // shows.
                7 -> {
                    binding.viewThemeDark.visibility = View.GONE
                }

                8 -> {
                    binding.viewThemeDark.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Gives each day 58 dp of width; for 15 days that is 15 × 58 = 870 dp, converted to pixels by
     * Dimens.dpToPx.
     */
    private fun computeTabWidth(sizeCount: Int): Int {
        return if (sizeCount == 0) 0 else sizeCount * Dimens.dpToPx(58)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created before any listener that can reach showRatingPrompt is registered.
        viewModel = ViewModelProvider(this).get(DayDetailViewModel::class.java)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        currentPosition = intent.getIntExtra(EXTRA_INDEX, 0)
        // Same literal key that start() writes.
        dailyForecasts = intent.getParcelableArrayListExtra<DailyForecastItemBean>("getParcelableArg")
        timeZoneBean = intent.getParcelableExtra(EXTRA_TIMEZONE)
        // The time zone is passed to the adapter, which puts it into every page fragment's
        // arguments.
        adapter = DayPagerAdapter(this, timeZoneBean)
        adapter.data = dailyForecasts
        binding.viewPager.adapter = adapter
        // Jumps without animation to the requested day; this has to follow the adapter assignment
        // so the pager knows its item count.
        binding.viewPager.setCurrentItem(currentPosition, false)
        // Keeps currentPosition and the header background in step with swipes, tab taps and picker
        // taps alike.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateHeaderIcon(adapter.data?.get(currentPosition))
            }
        })
        // Paints the header for the starting page; an index outside the list throws here and is
        // only logged.
        try {
            updateHeaderIcon(adapter.data?.get(currentPosition))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Tabs are built only when the intent carried a list.
        dailyForecasts?.let {
            // Both tab strips are attached to the same pager and receive identical labels; the
            // second one is hidden further down.
            TabLayoutMediator(binding.idTablayout, binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    val pagerItem = adapter.data!![position]
                    val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
                    // 0 = day before month
                    val label: String = if (DataStoreManager.getDateUnit() == 0) TimeFormatter.formatWithPattern(
                        pagerItem.epochDateMillis,
                        "dd/MM  EE",
                        timeZone
                    ) else TimeFormatter.formatWithPattern(
                        pagerItem.epochDateMillis,
                        "MM/dd  EE",
                        timeZone
                    )
                    tab.setText(label)

                }).attach()
            TabLayoutMediator(binding.idTablayout1, binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    val pagerItem = adapter.data!![position]
                    val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
                    val label: String = if (DataStoreManager.getDateUnit() == 0) TimeFormatter.formatWithPattern(
                        pagerItem.epochDateMillis,
                        "dd/MM  EE",
                        timeZone
                    ) else TimeFormatter.formatWithPattern(
                        pagerItem.epochDateMillis,
                        "MM/dd  EE",
                        timeZone
                    )
                    tab.setText(label)

                }).attach()


        }
        // Only idTablayout stays visible; idTablayout1 keeps tracking the pager while hidden.
        binding.idTablayout1.visibility = View.GONE
        // Non-VIP users watch the VIP LiveData so the upgrade button disappears as soon as it
        // reports pro; VIP users have it hidden at once.
        if(!FeatureFlags.loadVipFeature()){
            FeatureFlags.getVipFeatureLiveData().observe(this) { isPro ->
                binding.btnUpgradeToVip.visibility = if (isPro) View.GONE else View.VISIBLE
            }
        }else{
            binding.btnUpgradeToVip.visibility = View.GONE
        }

        // Opens the same dialog class that showRatingPrompt schedules.
        binding.btnUpgradeToVip.setOnClickListener {
            FragmentArgs.showDialog(
                ThemeForProScrollingDialogFragment::class.java,
                supportFragmentManager
            )
        }
        // Toggles the day picker and swaps the button icon between the filter icon and the close
        // icon to match.
        binding.ivMenButton.setOnClickListener {
            if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
                binding.forUserChooseContainer.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.baseline_filter_list_alt_24))
            } else {
                binding.forUserChooseContainer.visibility = View.VISIBLE
                binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.ic_close_white))
            }

        }


        // Picking a row closes the picker, restores the filter icon and animates the pager to that
        // index, which in turn fires the page callback above.
        adapterDaily = DailyForecastAdapter2()
        // Requires the intent list; without it the !! throws outside any catch.
        adapterDaily.setData(dailyForecasts!!)
        binding.rvDayFilterRecyclerView.adapter = adapterDaily.apply {
            setClickListener { index, _ ->
                binding.forUserChooseContainer.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.baseline_filter_list_alt_24))
                binding.viewPager.setCurrentItem(index, true)
            }
        }
        // Both charts get the same width so they stay aligned with each other across the picker.
        binding.tmcDayFilterTempM.apply {
            layoutParams = layoutParams.apply {
               width = computeTabWidth( dailyForecasts!!.size)
            }
        }
        binding.tmcDayFilterTempS.apply {
            layoutParams = layoutParams.apply {
                width = computeTabWidth(dailyForecasts!!.size)
            }
        }

        // vmList collects daily maxima and sList daily minima, in the same order as the list.
        val vmList = ArrayList<Int>()
        val sList = ArrayList<Int>()
        // 0 = Celsius
        if (DataStoreManager.getTemperatureUnit() == 0) {
            for (item in dailyForecasts!!) {
                vmList.add(item.tempMaxC)
                sList.add(item.tempMinC)
            }
        } else {
            for (item in dailyForecasts!!) {
                vmList.add(item.tempMaxF)
                sList.add(item.tempMinF)
            }
        }
        binding.tmcDayFilterTempM.setData(vmList)
        binding.tmcDayFilterTempS.setData(sList)
        // Shifts both charts left by the list's horizontal scroll offset so they move with the
        // rows; scrolled 300 px gives translationX -300. The cast requires the RecyclerView's
        // layout manager to be a LinearLayoutManager.
        val endlessScrollListener: EndlessScrollListener =
            object : EndlessScrollListener(binding.rvDayFilterRecyclerView.layoutManager as LinearLayoutManager ) {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        binding.tmcDayFilterTempM.translationX =
                            -recyclerView.computeHorizontalScrollOffset().toFloat()
                        binding.tmcDayFilterTempS.translationX =
                            -recyclerView.computeHorizontalScrollOffset().toFloat()
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                        System.gc()
                    }
                    // Passes the event on to EndlessScrollListener's own handling after the charts
                    // are moved.
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        // Reaching the end of the picker triggers showRatingPrompt, which requests the longer
        // forecast.
        endlessScrollListener.onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                showRatingPrompt()
            }
        }
        binding.rvDayFilterRecyclerView.addOnScrollListener(endlessScrollListener)
        // Each result resizes both charts to the new day count, rebuilds the max and min lists
        // with the same unit rule, and replaces the data in the picker and the pager. A result
        // with null data makes the !! in the width step throw.
        val b = viewModel.detail
        b.observe(this) { res ->
            binding.tmcDayFilterTempM.apply {
                layoutParams = layoutParams.apply {
                    width = computeTabWidth(res.data?.dailyForecasts!!.size)
                }
            }
            binding.tmcDayFilterTempS.apply {
                layoutParams = layoutParams.apply {
                    width = computeTabWidth(res.data?.dailyForecasts!!.size)
                }
            }
            val maxList = ArrayList<Int>()
            val minList = ArrayList<Int>()
            if (DataStoreManager.getTemperatureUnit() == 0) {
                res.data?.dailyForecasts?.forEach { item ->
                    maxList.add(item.tempMaxC)
                    minList.add(item.tempMinC)
                }
            } else {
                res.data?.dailyForecasts?.forEach { item ->
                    maxList.add(item.tempMaxF)
                    minList.add(item.tempMinF)
                }
            }
            binding.tmcDayFilterTempM.setData(maxList)
            binding.tmcDayFilterTempS.setData(minList)
            adapterDaily.setData(res.data?.dailyForecasts)
            // Assigning here raises the adapter's generation, so every page is rebuilt from the
            // new list.
            adapter.data = res.data?.dailyForecasts
        }

        // If the user turns VIP while this screen is open, showRatingPrompt runs again and takes
        // its 45-day branch.
        if (!FeatureFlags.loadVipFeature()) {
            FeatureFlags.getVipFeatureLiveData().observe(this) { isPro ->
               if(isPro){ showRatingPrompt() }
            }
        }

        // Increments the open counter that showRatingPrompt checks; each creation adds exactly
        // one.
        PreferenceManager.getInstance().putInt(
            "SpDayDetailFFRDialog",
            PreferenceManager.getInstance().getInt("SpDayDetailFFRDialog", 1) + 1,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun surtic() {

    }

    /**
     * FragmentStateAdapter whose item IDs carry a generation number, so replacing the list
     * discards every existing page fragment instead of reusing a fragment that still holds an old
     * day.
     */
    class DayPagerAdapter(activity: FragmentActivity, val timeZoneBean: TimeZoneBean?) : androidx.viewpager2.adapter.FragmentStateAdapter(activity) {
        /**
         * Stays 0 until the first data assignment, because the property initializer below sets the
         * field without running the setter.
         */
        private var generation = 0L
        /**
         * Every assignment bumps generation before notifying, which changes all item IDs at once.
         */
        var data: List<DailyForecastItemBean>? = emptyList()
            set(value) {
                field = value
                generation++
                notifyDataSetChanged()
            }

        /**
         * Generation goes in the high 32 bits and position in the low 32; generation 2, position 3
         * gives (2 shl 32) or 3 = 8589934595.
         */
        override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

        /**
         * An ID is kept only if it has the current generation and its position is still below
         * itemCount; after the list shrinks from 25 to 10 days, an ID for position 12 is rejected.
         */
        override fun containsItem(itemId: Long): Boolean =
            (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < itemCount

        /**
         * A null list counts as zero pages.
         */
        override fun getItemCount(): Int {
            return data?.size?:0
        }

        /**
         * The argument keys are the same literals the activity uses for its intent extras. data!!
         * holds because a null list reports zero items, so no page is ever requested.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putParcelable("timezone", timeZoneBean)
            bundle.putParcelable("getParcelableArg",
                data!![position]
            )
            return FragmentArgs.newFragmentWithBundle(DailyForecastFragment::class.java, bundle)
        }
    }
}
