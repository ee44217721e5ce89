/*
 * Shows a detailed air-quality screen for one location passed in the fragment arguments: current
 * pollutant readings, an overall index with a colour-coded label and gauge, and a forecast list
 * grouped by day. The view model is asked for detail data as soon as the view exists, and its
 * detail and forecast LiveData feed handleAqiResult and handleListResultWithHeader. When a detail
 * emission is null, the fragment falls back to requesting the forecast through requestAqi. The
 * forecast rows are built into day groups by buildDetailList and shown in an expandable list with
 * sticky headers.
 */
package aqi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.AqiForecastBinding
import app.settings.CacheModeOptions
import app.settings.DataStoreManager
import app.weather.FeatureFlags
import app.weather.TimeFormatter
import app.weather.setDebouncedClickListener
import androidx.appcompat.content.res.AppCompatResources
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiSubItem
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import androidx.core.content.ContextCompat as PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import pd.AqiViewModel as AqiDetailViewModel

@AndroidEntryPoint
class AqiMoreFragment2 : HiltDetailFragment() {
    /**
     * Assigned in onViewCreated, so any use before the view is created throws an
     * uninitialized-property exception.
     */
    lateinit var viewModel: AqiDetailViewModel
    /**
     * Read once from the arguments in onCreate. Its key drives both the detail and forecast
     * requests, and its time zone drives the day grouping.
     */
    private var locBean: LocListBean? = null
    /**
     * Inflated on first access and then reused, so every call to onCreateView returns the same
     * root view for this fragment instance.
     */
    private val binding by lazy { AqiForecastBinding.inflate(layoutInflater) }
    /**
     * Holds the most recent list passed to buildDetailList.
     */
    private var dataList: List<AqiDetailBean.DataBean>? = null
    /**
     * Created only inside buildDetailList, so it stays uninitialized until a non-empty forecast
     * list arrives.
     */
    private lateinit var adapter: HourlyAqiAdapter
    /**
     * Replaced with a fresh instance on every non-null detail emission rather than updated in
     * place.
     */
    private lateinit var adapterCurrent: AqiAdapter
    @CacheModeOptions
    val defaultMode = DataStoreManager.temperatureUnit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locBean = it.getParcelable("getParcelableArg")

        }
        // Without a location there is nothing to load, so the host activity is closed before any
        // view work begins.
        if (locBean == null) {
            finishActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the fragment itself as owner scopes the view model to this fragment, not to the
        // activity.
        viewModel = ViewModelProvider(this)[AqiDetailViewModel::class.java]

        appCompatActivity?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Shows the spinner right away. requestAqi then shows it again and also hides this button
        // until a result comes back.
        binding.refreshButton.setDebouncedClickListener {
            binding.loadingView.visibility = View.VISIBLE
            requestAqi()
        }

        // The location is assumed non-null here because onCreate already closed the activity when
        // it was missing.
        viewModel.loadDetail(locBean!!.getKey(), true, true)
        viewModel.getDetailLiveData().observe(viewLifecycleOwner) { handleAqiResult(it) }
        // This observer is the one that also hides the show-more link after a successful load.
        viewModel.getForecastLiveData().observe(viewLifecycleOwner) { handleListResultWithHeader(it) }

        binding.showMoreText.setOnClickListener { requestAqi() }

        // Background types 3, 4, 5 and 8 show the dark overlay, and 0–2, 6 and 7 hide it. Any
        // other value leaves the overlay as the layout set it.
        when (DataStoreManager.bgType) {
            0 -> binding.themeDarkView.visibility = View.GONE
            1 -> binding.themeDarkView.visibility = View.GONE
            2 -> binding.themeDarkView.visibility = View.GONE
            3 -> binding.themeDarkView.visibility = View.VISIBLE
            4 -> binding.themeDarkView.visibility = View.VISIBLE
            5 -> binding.themeDarkView.visibility = View.VISIBLE
            6 -> binding.themeDarkView.visibility = View.GONE
            7 -> binding.themeDarkView.visibility = View.GONE
            8 -> binding.themeDarkView.visibility = View.VISIBLE
        }

    }

    override fun surtic() {

    }

    private fun handleListResult(resource: Resource<*>) {
        // A null or empty list both count as no data. In that case the refresh button is offered,
        // and the spinner is hidden either way.
        if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
            buildDetailList(resource.data as List<AqiDetailBean.DataBean>)
        } else {
            binding.refreshButton.isVisible = true
        }
        binding.loadingView.isVisible = false
    }

    /**
     * A non-null resource must carry an AqiDetailBean whose data and all five pollutant
     * concentrations are present, because each is dereferenced with !!. A null resource triggers
     * the forecast fallback instead.
     */
    private fun handleAqiResult(resource: Resource<*>?) {
        if (resource != null) {
            adapterCurrent = AqiAdapter()
            binding.currentRecyclerView.adapter = adapterCurrent
            // Rows appear in the fixed order PM10, PM2.5, CO, NO2, SO2. Each concentration is
            // truncated to an Int, so 12.9 shows as 12.
            adapterCurrent.data = (
                arrayListOf(
                    Pair(
                        requireContext().getString(R.string.string_s_aqi_pm10),
                        (resource.data!! as AqiDetailBean).data!!.getPM10()!!.concentration!!.value.toInt()
                    ),
                    Pair(
                        requireContext().getString(R.string.string_s_aqi_pm25),
                        (resource.data!! as AqiDetailBean).data!!.getPM2_5()!!.concentration!!.value.toInt()
                    ),
                    Pair(
                        requireContext().getString(R.string.string_s_aqi_co),
                        (resource.data!! as AqiDetailBean).data!!.getCO()!!.concentration!!.value.toInt()
                    ),
                    Pair(
                        requireContext().getString(R.string.string_s_aqi_no2),
                        (resource.data!! as AqiDetailBean).data!!.getNO2()!!.concentration!!.value.toInt()
                    ),
                    Pair(
                        requireContext().getString(R.string.string_s_aqi_so2),
                        (resource.data!! as AqiDetailBean).data!!.getSO2()!!.concentration!!.value.toInt()
                    )
                )
            )
            // The index is truncated before banding. For example, 50.7 becomes 50 and falls in
            // level 1, 175 falls in level 4, and anything above 300 or below 0 lands in the last
            // branch, level 6.
            when ((resource.data!! as AqiDetailBean).data.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {
                    binding.desText.text = requireContext().getString(R.string.string_s_aqi_good)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level1
                        )
                }

                in 51..100 -> {
                    binding.desText.text =
                        requireContext().getString(R.string.string_s_moderate)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level2
                        )
                }

                in 101..150 -> {
                    binding.desText.text =
                        requireContext().getString(R.string.string_s_unhealth)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level3
                        )
                }

                in 151..200 -> {
                    binding.desText.text =
                        requireContext().getString(R.string.string_s_unhealthy_hight)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level4
                        )
                }

                in 201..300 -> {
                    binding.desText.text =
                        requireContext().getString(R.string.string_s_un_helath)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level5
                        )
                }

                else -> {
                    binding.desText.text =
                        requireContext().getString(R.string.string_s_haz_hazardous)
                    binding.desText.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.drawable_aqi_color_bar_level6
                        )
                }
            }

            // The gauge fraction is the index divided by 500, so an index of 125 fills 0.25 of the
            // bar.
            binding.gradientView.setPercentProgressValue(
                (resource.data as AqiDetailBean).data.overallPlumeLabsIndex.toFloat() / 500.0f)

            binding.gradientView.invalidate()
            // The label shows the index through its own toString, not the truncated value used for
            // banding.
            binding.aqiText.text = (resource.data as AqiDetailBean).data.overallPlumeLabsIndex.toString()
            // Uses the same bands as the description label above, so the circle colour always
            // matches the level text.
            when ((resource.data as AqiDetailBean).data.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_1
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level1)
                }

                in 51..100 -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_2
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level2)
                }

                in 101..150 -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_3
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level3)
                }

                in 151..200 -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_4
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level4)
                }

                in 201..300 -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_5
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level5)
                }

                else -> {
                    binding.aqiText.setTextColor(
                        PermissionHelper.getColorStateList(
                            requireContext(),
                            R.color.color_new_level_6
                        )
                    )
                    binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level6)
                }
            }
            // The hazard statement text is shown as is, below the coloured description.
            binding.desLongText.text = (resource.data!! as AqiDetailBean).data.hazardStatement
        } else if (locBean != null) {
            // No current AQI data: fall back to loading the forecast list
            viewModel.getForecastLiveData().observe(viewLifecycleOwner) { handleListResult(it) }
            // This also switches the spinner on and the refresh button off while the forecast
            // loads.
            requestAqi()
        }
    }

    private fun handleListResultWithHeader(resource: Resource<*>) {
        // Mirrors handleListResult but also hides the show-more link once rows are present. An
        // empty or null list leaves that link visible.
        if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
            binding.showMoreText.visibility = View.GONE
            buildDetailList(resource.data as List<AqiDetailBean.DataBean>)
        } else {
            binding.refreshButton.isVisible = true
        }
        binding.loadingView.isVisible = false
    }

    /**
     * Each request asks for 72 forecast entries for the current location. The result arrives
     * through the forecast LiveData observers.
     */
    private fun requestAqi() {
        binding.loadingView.isVisible = true
        binding.refreshButton.isVisible = false
        if (FeatureFlags.loadVipFeature()) {
            viewModel.loadForecast(locBean!!.getKey(), 72)
        } else {
            viewModel.loadForecast(locBean!!.getKey(), 72)
        }
    }


    private fun buildDetailList(data: List<AqiDetailBean.DataBean>) {
        dataList = data

        locBean?.let { loc ->
            val timeZone = loc.timeZone?.getTimeZone()
            val mDateGroup = ArrayList<DayGroup>()
            var date: String? = null
            var dayGroup: DayGroup? = null
            data.forEachIndexed { index, dataBean ->
                val isLast = index != data.lastIndex
                // epochDate is multiplied by 1000 to turn it into milliseconds. The group key
                // joins the long weekday and the date with "|", both formatted in the location's
                // time zone.
                val tempMonth = TimeFormatter.formatWeekdayLong(dataBean.epochDate * 1000L, timeZone) + "|" +
                        TimeFormatter.formatDate(dataBean.epochDate * 1000L, timeZone)
                // Only consecutive entries are merged. Keys A, A, B, A produce three groups: A
                // with two items, B, then A again.
                if (date != tempMonth) {
                    val dateModel = DayGroup(tempMonth)
                    mDateGroup.add(dateModel)
                    // If the fragment is detached, the group is still added but this entry gets no
                    // sub-item.
                    context?.let {
                        dateModel.addSubItem(AqiSubItem(tempMonth, dataBean, locBean!!, isLast, it))
                    }
                    date = tempMonth
                    dayGroup = dateModel
                } else {
                    dayGroup?.let { group ->
                        context?.let {
                            group.addSubItem(AqiSubItem(tempMonth, dataBean, locBean!!, isLast, it))
                        }
                    }
                }
            }

            // A new adapter replaces any earlier one on each successful list load.
            adapter = HourlyAqiAdapter(mDateGroup)



            // Expanding and enabling headers before attaching means every day group appears open,
            // with its header row shown.
            adapter.expandItemsAtStartUp()
            adapter.setHeadersShown(true)
            adapter.setStickyHeaders(true, binding.stickyContainer)

            // The qualified this is needed because inside run the name adapter refers to the
            // RecyclerView's own property, not this fragment's field.
            binding.recyclerView.run {
                layoutManager = SmoothScrollLinearLayoutManager(requireContext())
                adapter = this@AqiMoreFragment2.adapter
                setHasFixedSize(true)
            }
        }
    }
}
