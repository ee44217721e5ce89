/*
 * Shows a multi-day forecast for the LocListBean passed as a fragment argument, using
 * DayDetailViewModel to fetch 25 days, or 45 when the VIP flag is on. Each result fills a header
 * list, a horizontally scrolling daily list and two temperature charts for highs and lows. The
 * charts are sized to the item count and shifted by the list's scroll offset so they move with it.
 * The location must be read in onCreate before onViewCreated builds the adapters, and clicks on
 * either list open DetailDailyActivity with the header adapter's data, while a preference counter
 * schedules a feedback dialog for non-VIP users.
 */
package app.torsarex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DayPreviewBinding
import util.Dimens
import app.forecast.adapter.DailyForecastAdapter2
import app.forecast.adapter.ForDailyItemAdapterTwo
import scroll.EndlessScrollListener
import scroll.OnLoadMoreListener
import app.settings.DataStoreManager as AppSettings
import app.util.DelayedRunner
import app.weather.FeatureFlags
import app.weather.FragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import dialogs.FeedbackDialogFragment
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.day.DetailDailyActivity
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import java.util.TimeZone

@AndroidEntryPoint
class DayPreviewFragment : Hilt_DayPreviewFragment() {

    /**
     * Inflated once, on first use, with no parent; onCreateView returns this same root, so the
     * views last as long as this fragment object.
     */
    private val binding: DayPreviewBinding by lazy {
        DayPreviewBinding.inflate(layoutInflater, null, false)
    }

    lateinit var location: LocListBean
    lateinit var viewModel: DayDetailViewModel

    lateinit var adapter: ForDailyItemAdapterTwo
    private lateinit var adapterDaily: DailyForecastAdapter2

    /**
     * Gives the width for count items at Dimens.dp(58) each, e.g. 25 days gives 25 × Dimens.dp(58)
     * pixels, and zero items give zero.
     */
    private fun toPixels2(count: Int): Int = if (count == 0) 0 else Dimens.dp(58) * count

    /**
     * Applies one Resource in this order: update the header adapter, hide the loading view, size
     * both charts to the item count, then feed them highs and lows in the chosen unit. The !!
     * calls require a non-null forecast list.
     */
    private fun applyDayDetail(resource: Resource<DayDetailBean>) = resource.run {
        adapter.data = data?.dailyForecasts
        binding.loadingView.visibility = View.GONE

        val layoutParams = binding.tmcDayFilterTempM.layoutParams
        layoutParams.width = toPixels2(data?.dailyForecasts!!.size)
        binding.tmcDayFilterTempM.layoutParams = layoutParams

        val layoutParams2 = binding.tmcDayFilterTempS.layoutParams
        layoutParams2.width = toPixels2(data?.dailyForecasts!!.size)
        binding.tmcDayFilterTempS.layoutParams = layoutParams2

        val maxs: MutableList<Int> = ArrayList<Int>()
        val mins: MutableList<Int> = ArrayList<Int>()
        // Setting 0 selects the Celsius fields; any other value selects the Fahrenheit fields.
        if (AppSettings.getTemperatureUnit() == 0) {
            data?.dailyForecasts?.forEach {
                maxs.add(it.tempMaxC)
                mins.add(it.tempMinC)
            }
        } else {
            data?.dailyForecasts?.forEach {
                maxs.add(it.tempMaxF)
                mins.add(it.tempMinF)
            }
        }

        binding.tmcDayFilterTempM.setData(maxs)
        binding.tmcDayFilterTempS.setData(mins)
        adapterDaily.setData(data?.dailyForecasts)
    }

    /**
     * Load-more callback that EndlessScrollListener needs; it does nothing, since each request
     * already asks for the whole day range.
     */
    private class DefaultScrollCallback : OnLoadMoreListener {
        override fun onLoadMore() {
            // Do nothing.
        }
    }

    /**
     * Opens the detail screen at the clicked position with the header adapter's list; the click is
     * ignored while the location's time zone or that list is null.
     */
    private fun openDetailFromChart(position: Int, item: DailyForecastItemBean) {
        val timeZone = location.timeZone
        val list = adapter.data
        if (timeZone != null && list != null) {
            DetailDailyActivity.start(
                requireContext(),
                timeZone,
                position,
                list,
                location.key
            )
        }
    }

    /**
     * Flips the filter panel and its icon the same way toggleFilterPanel does, then opens the
     * detail screen under the same null checks as openDetailFromChart.
     */
    private fun onDailyItemClick(position: Int, item: DailyForecastItemBean) {
        if (binding.filterPanel.visibility == View.VISIBLE) {
            binding.filterPanel.visibility = View.GONE
            binding.filterIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.filterPanel.visibility = View.VISIBLE
            binding.filterIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white)
            )
        }

        val timeZone = location.timeZone
        val list = adapter.data
        if (timeZone != null && list != null) {
            DetailDailyActivity.start(
                requireContext(),
                timeZone,
                position,
                list,
                location.key
            )
        }
    }

    /**
     * While the panel is visible the icon shows the close drawable; hiding the panel restores the
     * filter-list drawable.
     */
    private fun toggleFilterPanel(v: View) {
        if (binding.filterPanel.visibility == View.VISIBLE) {
            binding.filterPanel.visibility = View.GONE
            binding.filterIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_filter_list_alt_24)
            )
        } else {
            binding.filterPanel.visibility = View.VISIBLE
            binding.filterIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_white)
            )
        }
    }

    /**
     * Uses the child fragment manager, unlike showDialog, which uses the manager holding this
     * fragment and skips when that is null.
     */
    private fun showChildFilterDialog(v: View) {
        FragmentArgs.showDialog(FeedbackDialogFragment::class.java, fragmentManager = childFragmentManager)
    }

    private fun showDialog() {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            FragmentArgs.showDialog(FeedbackDialogFragment::class.java, fragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a location argument the host activity is finished; onViewCreated and the click
        // handlers read location, so it has to be set here.
        val locListBean = FragmentArgs.getParcelableArg<LocListBean>(this)
        if (locListBean != null) {
            location = locListBean
        } else {
            finishActivity()
        }
    }

    override fun surtic() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the ViewModel and its running request outlive a recreation
        // of the view.
        viewModel = ViewModelProvider(this)[DayDetailViewModel::class.java]

        val activity = appCompatActivity
        activity?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        this.adapter = ForDailyItemAdapterTwo()
        adapter.onItemClickListener = { position, item ->
            openDetailFromChart(position, item)
        }
        adapter.timeZone = location.timeZone?.timeZone
        binding.headerRecycler.adapter = adapter
        val horizontalDividerItemDecoration =
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.transparent_80p
                    )!!.getDefaultColor()
                )
                .size(1)
                .build()
        binding.headerRecycler.addItemDecoration(horizontalDividerItemDecoration)

        // Values 3, 4, 5 and 8 show the ad container, while 0, 1, 2, 6 and 7 hide it; any other
        // value leaves it as inflated.
        when (AppSettings.getBgType()) {
            0 -> {
                binding.adContainer.visibility = View.GONE
            }

            1 -> {
                binding.adContainer.visibility = View.GONE
            }

            2 -> {
                binding.adContainer.visibility = View.GONE
            }

            3 -> {
                binding.adContainer.visibility = View.VISIBLE
            }

            4 -> {
                binding.adContainer.visibility = View.VISIBLE
            }

            5 -> {
                binding.adContainer.visibility = View.VISIBLE
            }

            6 -> {
                binding.adContainer.visibility = View.GONE
            }

            7 -> {
                binding.adContainer.visibility = View.GONE
            }

            8 -> {
                binding.adContainer.visibility = View.VISIBLE
            }
        }

        // Setup filter button
        binding.filterIcon.setOnClickListener { toggleFilterPanel(it) }

        adapterDaily = DailyForecastAdapter2().apply {
            setClickListener { position, bean ->
                onDailyItemClick(position, bean)
            }
        }

        binding.dailyRecycler.adapter = adapterDaily

        binding.dailyRecycler.addOnScrollListener(object :
            EndlessScrollListener(binding.dailyRecycler.layoutManager as LinearLayoutManager) {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Both charts move opposite to the list's total horizontal offset, e.g. after
                // scrolling 120 px they sit at -120 px, so they track the list content; calling
                // super keeps the endless-scroll handling running.
                binding.tmcDayFilterTempM.translationX =
                    -recyclerView.computeHorizontalScrollOffset().toFloat()
                binding.tmcDayFilterTempS.translationX =
                    -recyclerView.computeHorizontalScrollOffset().toFloat()
                super.onScrolled(recyclerView, dx, dy)
            }
        }.apply {
            this.onLoadMoreListener = DefaultScrollCallback()
        })

        // Falls back to the device time zone when the location has none; the header adapter gets
        // null in that case.
        adapterDaily.setTimeZone(location.timeZone?.timeZone ?: TimeZone.getDefault())

        // For non-VIP users, the title and filter button follow the VIP LiveData, which reloads
        // with 45 days once it turns true. For VIP users, the filter button is hidden and the
        // 45-day title is set at once.
        if (!FeatureFlags.loadVipFeature()) {
            FeatureFlags.getVipFeatureLiveData().observe(viewLifecycleOwner){
                updateTitleForLoading(it)
            }
            requireActivity().setTitle(R.string.more_day_forecast) // as the activity's title: the action bar puts that on the toolbar again in onPostCreate
        } else {
            binding.filterButton.visibility = View.GONE
            requireActivity().setTitle(R.string.string_feature_day_forecast45)
        }

        binding.filterButton.setOnClickListener {
            showChildFilterDialog(it)
        }

        // Count the openings and show the dialog at fixed counts for non-VIP users
        val dailyOpenCount =
            PreferenceManager.getInstance()
                .getInt("SpDayForecastFFRDialog", 1) + 1
        PreferenceManager.getInstance()
            .putInt("SpDayForecastFFRDialog", dailyOpenCount, false)
        if (!FeatureFlags.loadVipFeature()) {
            // The count defaults to 1 before adding 1, so the first opening stores 2, and 5, 12
            // and 20 fall on the 4th, 11th and 19th openings; the counter grows for VIP users too.
            if (dailyOpenCount == 5 || dailyOpenCount == 12 || dailyOpenCount == 20) {
                // Waits 1000 ms; showDialog does nothing if the fragment has no fragment manager
                // by then.
                DelayedRunner.runDelayed({
                    showDialog()
                }, 1000L)
            }
        }

        // Attached before the first load; LiveData also hands the last result to the observer of a
        // recreated view.
        viewModel.detail.observe(viewLifecycleOwner) {
            applyDayDetail(it)
        }
        loadForecast()
    }

    /**
     * Runs on each change of the VIP flag for users who started as non-VIP; only the true case
     * triggers a reload.
     */
    private fun updateTitleForLoading(status: Boolean) {
        if (status) {
            binding.filterButton.visibility = View.GONE
            binding.toolbar?.title = getString(R.string.string_feature_day_forecast45)
            loadForecast()
        } else {
            binding.filterButton.visibility = View.VISIBLE
            binding.toolbar?.title = getString(R.string.more_day_forecast)
        }
    }

    /**
     * Shows the loading view until applyDayDetail hides it; each call replaces any request still
     * running in the ViewModel.
     */
    private fun loadForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        if (FeatureFlags.loadVipFeature()) {
            viewModel.loadDayForecast(location.key, 45)
        } else {
            viewModel.loadDayForecast(location.key, 25)
        }
    }
}
