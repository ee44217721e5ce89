/*
 * Shows the hourly forecast for the location passed in the fragment arguments, as a horizontal
 * chart strip and a list grouped by day. onCreate reads the location, and onViewCreated sets up
 * the toolbar, the strip and the observers, then starts a load when a location exists.
 * loadForecast asks the view model for 120 hours when the VIP flag is on and 72 otherwise.
 * onResourceLoaded then either calls bindHourlyItems, which fills the chart and builds sticky day
 * headers, or shows a refresh button. Tapping a strip item or a list row opens the hourly detail
 * screen with that item's index and the whole bound list.
 */
package app.cysavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HourlyForecastFragmentBinding
import app.settings.CacheModeOptions
import app.settings.DataStoreManager
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import app.weather.TimeFormatter
import app.weather.setDebouncedClickListener
import dialogs.FeedbackDialogFragment
import dialogs.HourlyItemClickListener
import androidx.appcompat.content.res.AppCompatResources
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.hour.DetailHourlyInformationActivity
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import app.util.DelayedRunner
import scroll.EndlessScrollListener
import scroll.OnLoadMoreListener
import util.Dimens
import viewholder.HourlyItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone

@AndroidEntryPoint
class ForHourlyForecastFragment : SettingsBaseFragment() {
    /**
     * Inflated in onCreateView, so each view created for this fragment instance gets its own
     * binding.
     */
    private lateinit var binding: HourlyForecastFragmentBinding
    /**
     * Read once when the fragment object is constructed and handed to the chart in onViewCreated,
     * so a later change to the setting is not seen by this instance.
     */
    val unit: Int = DataStoreManager.getTemperatureUnit()
    /**
     * Set in onCreate from the fragment arguments; loadForecast, bindHourlyItems and the click
     * paths dereference it with !!, so they must only run while it is non-null.
     */
    private var location: LocListBean? = null
    /**
     * The last list passed to bindHourlyItems; both click paths pass it whole to the detail screen
     * together with an index into it.
     */
    private lateinit var hourlyItems: List<HourListBean>
    /**
     * Rebuilt on every bindHourlyItems call, so each reload replaces the list's adapter.
     */
    private lateinit var adapter: HourlyForecastAdapter2
    /**
     * Drives the horizontal strip rvFilterLineLayout, and its selection callback is
     * onHourlyItemSelected.
     */
    private lateinit var houlyItemAdapter: HourlyItemAdapter

    @CacheModeOptions
    lateinit var viewModel: HourlyForecastViewModel

    companion object {
        /** 打开次数的存储键，达到指定次数时弹出提示 */
        private const val LOAD_CLICK = "SpHourForecastFFRDialog"
    }

    override fun surtic() {

    }

    /**
     * Keeps chartViewFilterHead aligned with the strip by shifting it left by the strip's scroll
     * offset: an offset of 300 px gives a translationX of -300. The layout manager must be a
     * LinearLayoutManager, or the cast in the constructor call fails.
     */
    class HourlyScrollListener(
        private val fragment: ForHourlyForecastFragment,
        layoutManager: RecyclerView.LayoutManager?
    ) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            fragment.binding.chartViewFilterHead
                .setTranslationX(-recyclerView.computeHorizontalScrollOffset().toFloat())
            // The base listener still runs after the translation, so its own scroll handling is
            // kept.
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    class HourlyScrollCallback : OnLoadMoreListener {
        override fun onLoadMore() {
        }
    }

    /**
     * Uses the fragment's own fragment manager, which is null once the fragment is detached; since
     * this runs after a delay, no dialog is shown in that case.
     */
    private fun showTipDialog() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            FragmentArgs.showDialog(FeedbackDialogFragment::class.java, fragmentManager)
        }
    }

    @Suppress("kotlin:S1117")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing location argument finishes the host activity, and onViewCreated then skips
        // observing and loading.
        location = FragmentArgs.getParcelableArg(this) as LocListBean?
        if (location == null) finishActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it to the container; the fragment framework adds
        // the returned view itself.
        binding = HourlyForecastFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated; it is assigned here, before the observer and loadForecast below use it.
        viewModel = ViewModelProvider(this).get(HourlyForecastViewModel::class.java)

        val appCompatActivity = getAppCompatActivity()
        if (appCompatActivity != null) {
            // The layout's toolbar becomes the action bar, and the up arrow is enabled when an
            // action bar exists.
            appCompatActivity.setSupportActionBar(binding.toolbar)
            val supportActionBar = appCompatActivity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
        }

        binding!!.btnRefresh.setDebouncedClickListener { onRefreshClicked() }

        houlyItemAdapter = HourlyItemAdapter()
        houlyItemAdapter.listener = ::onHourlyItemSelected


        binding.rvFilterLineLayout.setNestedScrollingEnabled(false)
        binding.rvFilterLineLayout.setAdapter(houlyItemAdapter)

        val hourlyScroll = HourlyScrollListener(
            this,
            binding.rvFilterLineLayout.layoutManager
        )
        hourlyScroll.onLoadMoreListener = (
                ForHourlyForecastFragment.HourlyScrollCallback()
                )
        binding.rvFilterLineLayout.addOnScrollListener(hourlyScroll)
        binding.chartViewFilterHead.setUnit(unit)
        // Falls back to the device time zone when the location or its time zone is missing; the
        // strip adapter receives this zone.
        val timeZone2 = location?.getTimeZone()?.getTimeZone() ?: TimeZone.getDefault()
        houlyItemAdapter.timeZone = timeZone2
        // Without VIP, the VIP live data is observed so onFilterStateChanged can switch the title
        // and reload once VIP turns on. With VIP, the upgrade button is hidden and the 120-hour
        // title is used.
        if (!FeatureFlags.loadVipFeature()) {
            val vipFeatureLiveData = FeatureFlags.getVipFeatureLiveData()
            val viewLifecycleOwner = getViewLifecycleOwner()
            vipFeatureLiveData.observe(
                viewLifecycleOwner
            ) { b: Boolean -> onFilterStateChanged(b) }
            requireActivity().setTitle(R.string.string_feature_forecast) // as the activity's title: the action bar puts that on the toolbar again in onPostCreate
        } else {
            binding.btnUpgradeToVip.visibility = View.GONE
            requireActivity().setTitle(R.string.string_feature_forecast120)
        }

        binding.btnUpgradeToVip.setOnClickListener {
            onForecastTipClicked(it)
        }

        binding.ivMenButton.setOnClickListener {
            onFilterToggleClicked(it)
        }
        // The counter increases on every view creation, for VIP users too; with no stored value,
        // the default 1 plus 1 stores 2.
        val preferenceAccess = PreferenceManager.Companion
        val newClick =
            preferenceAccess.getInstance().getInt(LOAD_CLICK, 1) + 1
        preferenceAccess.getInstance().putInt(LOAD_CLICK, newClick, false)
        // 第 5、12、20 次打开时延迟弹出提示
        if (!FeatureFlags.loadVipFeature() &&
            (newClick == 5 || newClick == 12 || newClick == 20)
        ) {
            // The one-second delay means the fragment may be gone when this fires, which
            // showTipDialog allows for.
            DelayedRunner.runDelayed(
                { showTipDialog() },
                1000L
            )
        }
        // Observing and loading are skipped without a location, because loadForecast uses
        // location!!.
        if (location != null) {
            viewModel.result.observe(viewLifecycleOwner) {
                onResourceLoaded(it)
            }
            loadForecast()
        }
        // Background types 3, 4, 5 and 8 show the viewThemeDark overlay, and 0 to 2, 6 and 7 hide
        // it; any other value leaves the visibility set by the layout.
        when (DataStoreManager.getBgType()) {
            0, 1, 2 -> {
                binding.viewThemeDark.visibility = View.GONE
            }

            3, 4, 5 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }

            6, 7 -> {
                binding.viewThemeDark.visibility = View.GONE
            }

            8 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the same dialog as showTipDialog, but through the child fragment manager.
     */
    private fun onForecastTipClicked(view: View) {
        val childFragmentManager = getChildFragmentManager()
        FragmentArgs.showDialog(
            FeedbackDialogFragment::class.java, childFragmentManager
        )
    }

    /**
     * Toggles the choice container and swaps the button icon: the filter icon while the container
     * is hidden, the close icon while it is shown.
     */
    private fun onFilterToggleClicked(view: View) {
        if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
            binding.forUserChooseContainer.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.forUserChooseContainer.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white))
        }
    }

    /**
     * When VIP becomes true, the upgrade button is hidden, the 120-hour title is set and the
     * forecast is reloaded so the longer range is fetched. When it becomes false, only the button
     * and title change, with no reload.
     */
    private fun onFilterStateChanged(state: Boolean) {
        if (state) {
            binding.btnUpgradeToVip.visibility = View.GONE
            binding.toolbar?.title = getString(R.string.string_feature_forecast120)
            loadForecast()
        } else {
            binding.btnUpgradeToVip.visibility = View.VISIBLE
            binding.toolbar?.title = getString(R.string.string_feature_forecast)
        }
    }


    private fun onResourceLoaded(resource: Resource<*>) {
        // Null or empty data shows the refresh button instead of binding. The loading view is
        // hidden in both cases, so a failed or empty load leaves only the refresh button.
        if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            bindHourlyItems(resource.data as List<HourListBean>)
        } else {
            binding.btnRefresh.visibility = View.VISIBLE
        }
        binding.loadingView.visibility = View.GONE
    }

    private fun onRefreshClicked() {
        loadForecast()
    }


    /**
     * Toggles the choice container exactly as onFilterToggleClicked does. It then opens the detail
     * screen with the strip index and hourlyItems, but only when the location has a time zone.
     */
    private fun onHourlyItemSelected(index: Int, bean: HourListBean) {
        if (binding.forUserChooseContainer.visibility == View.VISIBLE) {
            binding.forUserChooseContainer.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.forUserChooseContainer.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_close_white
                )
            )
        }
        val itemCount = adapter.itemCount
        if (location?.timeZone != null) {
            DetailHourlyInformationActivity.start(
                requireContext(),
                location!!.timeZone!!,
                index, hourlyItems,
                location!!.key
            )
        }
    }

    /**
     * Shows the loading view and hides refresh until onResourceLoaded runs; it needs a non-null
     * location.
     */
    private fun loadForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        viewModel.loadForecast(location!!.key, if (FeatureFlags.loadVipFeature()) 120 else 72)
    }

    /**
     * Stores the list, sizes and fills the chart and strip, then groups consecutive items into day
     * headers for the sticky list. A new header starts whenever an item's weekday|date title
     * differs from the previous item's. For example, 22:00 and 23:00 on Monday followed by 00:00
     * on Tuesday give two headers, with two rows and one row.
     */
    private fun bindHourlyItems(bean: List<HourListBean>) {
        hourlyItems = bean
        // hourlyItems is stored before this check, so the click paths still see the newest list
        // when the location is null.
        if (location == null) return

        val timeZone = location?.timeZone?.timeZone
        var outItem: ForHourlyForecastHeaderItem? = null
        var title: String? = null
        val items: MutableList<ForHourlyForecastHeaderItem> = ArrayList<ForHourlyForecastHeaderItem>()
        val layoutParams = binding.chartViewFilterHead.getLayoutParams()
        // Each hour gets 58 dp of chart width, so 72 items give 72 × dpToPx(58) pixels, and an
        // empty list gives 0.
        layoutParams.width = calcChartWidth(bean.size)
        binding.chartViewFilterHead.setLayoutParams(layoutParams)
        binding.chartViewFilterHead.setData(bean)
        // The cast needs the list passed in to be an ArrayList at runtime.
        houlyItemAdapter.data = bean as ArrayList<HourListBean>

        for (i in bean.indices) {
            val it = bean[i]
            // Every row except the very last one across all days draws a divider.
            val needDivider = i != bean.size - 1
            val headerTitle =
                TimeFormatter.formatWeekdayLong(
                    it.epochDateMillies,
                    timeZone
                ) + "|" + TimeFormatter.formatDate(it.epochDateMillies, timeZone)

            // Only the previous item's title is compared, so a day that reappears after a
            // different day gets a second header.
            if (title != headerTitle) {
                outItem = ForHourlyForecastHeaderItem(headerTitle)
                items.add(outItem)
                // With no attached context, the header is still added but without this row.
                val ctx = context
                if (ctx != null) {
                    outItem.addSubItem(
                        HourlyForecastSubItem(
                            headerTitle,
                            it,
                            location!!,
                            needDivider,
                            ctx
                        )
                    )
                }
                title = headerTitle
                // Skips the append below, so the item that opened a header is not added twice.
                continue
            }

            // The first item always opens a header, so outItem is set by the time this branch
            // runs.
            if (outItem != null) {
                val ctx = context
                if (ctx != null) {
                    outItem.addSubItem(
                        HourlyForecastSubItem(
                            headerTitle,
                            it,
                            location!!,
                            needDivider,
                            ctx
                        )
                    )
                }
            }
        }

        val adapter2 = HourlyForecastAdapter2(items)
        adapter2.itemClickListener = object : HourlyItemClickListener {
            override fun onItemClick(bean: HourListBean) {
                // indexOf returns the first equal element in hourlyItems, or -1, which opens
                // nothing.
                val idx = hourlyItems.indexOf(bean)
                if (idx >= 0 && location?.timeZone != null) {
                    DetailHourlyInformationActivity.start(
                        context!!,
                        location!!.timeZone!!,
                        idx, hourlyItems,
                        location!!.key
                    )
                }
            }
        }
        // Headers start expanded and stick to the top inside stickyContainer while their rows
        // scroll.
        adapter2.expandItemsAtStartUp()
        adapter2.setHeadersShown(true)
        adapter2.setStickyHeaders(true, binding.stickyContainer)
        adapter = adapter2

        val recycler = binding.recyclerView
        // Each rebind installs a new layout manager and adapter on the list.
        recycler.layoutManager = SmoothScrollLinearLayoutManager(requireContext())
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
    }

    /**
     * Returns 0 pixels for an empty list, and otherwise 58 dp in pixels per item.
     */
    private fun calcChartWidth(itemCount: Int): Int =
        if (itemCount == 0) {
            0
        } else {
            Dimens.dpToPx(58) * itemCount
        }
}
