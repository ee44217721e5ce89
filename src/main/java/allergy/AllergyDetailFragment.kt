/*
 * Shows the detail screen for one allergen: a legend of five levels and a horizontally scrolling
 * daily forecast with a chart under it. onCreate reads the allergen key, the day list and the time
 * zone from the arguments. onViewCreated then picks the legend and titles by that key and passes
 * key, zone and days to the DailyForecastAdapter3. It also sizes the chart to the day count and
 * feeds it one categoryValue per day. A scroll listener shifts the chart by the list's horizontal
 * offset to keep it aligned, and another fades the toolbar shadow as the page scrolls.
 */
package allergy

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.TimeZoneBean

import app.binding.AllergyDetailFragmentBinding

import app.forecast.adapter.DailyForecastAdapter3

import app.settings.DataStoreManager

import model.AllergyLevel

import util.Dimens

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllergyDetailFragment : DayFilterDialogFragment() {

    /**
     * Inflated once per fragment instance without a parent, so onCreateView returns this same root
     * every time it is called.
     */
    val binding: AllergyDetailFragmentBinding by lazy {
        AllergyDetailFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Read once on first use: a stored time unit of 0 selects the 12-hour pattern with AM/PM, and
     * any other value selects the 24-hour pattern.
     */
    val timePattern: String by lazy { if (DataStoreManager.getTimeUnit() == 0) "h:mm a" else "HH:mm" }

    /**
     * Set from the "AllergyType" argument. Each of the four navigation_allergy_* keys selects a
     * legend, titles and chart values; any other value leaves all three unset.
     */
    private var allergyType: String? = null
    /**
     * Days shown in both the list and the chart. The !! in onCreate makes a missing
     * "getParcelableArg" list throw there.
     */
    private var forecastItems: List<DailyForecastItemBean>? = null
    /**
     * Only assigned when arguments exist, which is why onViewCreated returns early without them.
     */
    lateinit var timeZone: TimeZone
    /**
     * Stays null when allergyType matches none of the four keys, so recyclerViewDay then gets a
     * null adapter.
     */
    var adapter: AllergyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            allergyType = it.getString("AllergyType")
            forecastItems = it.getParcelableArrayList<DailyForecastItemBean>("getParcelableArg")!!
            // Falls back to the device default zone when the "timezone" argument is absent or is
            // not a TimeZoneBean.
            timeZone = (it.getParcelable<Parcelable>("timezone") as? TimeZoneBean)?.timeZone
                ?: TimeZone.getDefault()
        } ?: finishActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, onCreate has called finishActivity and never assigned timeZone, so
        // going on would throw when the lateinit is read below.
        if (arguments == null) return
        // Each branch pairs one level list with its title strings. The same four keys are matched
        // again further down to pick the chart values, so a new allergen needs both places.
        when (allergyType) {
            "navigation_allergy_ragweed" -> {
                adapter = AllergyAdapter(ragweedLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_regweed_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_regweed_index)
            }

            "navigation_allergy_mold" -> {
                adapter = AllergyAdapter(moldLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_mold_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_mold_index)
            }

            "navigation_allergy_tree" -> {
                adapter = AllergyAdapter(treeLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_tree_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_tree_index)
            }

            "navigation_allergy_grass" -> {
                adapter = AllergyAdapter(grassLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_grass_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_grass_index)
            }
        }
        binding.recyclerViewDay.adapter = adapter
        binding.recyclerViewDay.isNestedScrollingEnabled = false

        // For example, if Dimens.dpToPx(48) returns 144, a vertical scroll of 72 gives alpha 0.5
        // and a scroll of 144 gives 1.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, y: Int, oldScrollX: Int, oldScrollY: Int ->
            // 阴影透明度随滚动距离在48dp内从0渐变到1
            val fl = y.toFloat() / Dimens.dpToPx(48)
            binding.toolbarShadow.alpha = fl
        })
        binding.recyclerViewDaily.isNestedScrollingEnabled = false
        // Clicking a day needs no extra action on this screen
        chartAdapter.itemClickListener = { _: Int, _: DailyForecastItemBean -> }
        binding.recyclerViewDaily.adapter = chartAdapter
        chartAdapter.allergyType = allergyType
        chartAdapter.timeZone = timeZone
        chartAdapter.data = forecastItems
        // Moves the chart opposite to the list's horizontal scroll so each bar stays under its
        // day; a scroll offset of 300 gives translationX -300. Exceptions are swallowed, so a
        // failed update leaves the chart where it was.
        binding.recyclerViewDaily.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                try {
                    binding.viewDailyChart.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (ignored: Exception) {
                } catch (ignored: OutOfMemoryError) {
                    System.gc()
                }
            }
        })
        // The chart gets one fixed-width slot per forecast day. forecastItems!! relies on onCreate
        // having read the list.
        binding.viewDailyChart.apply {
            val layoutParams2 = this.layoutParams
            layoutParams2.width = dailyChartWidth(forecastItems!!.size)
            this.layoutParams = layoutParams2
        }
        // Collects one categoryValue per day for the chosen allergen, in day order. A day whose
        // category for that allergen is null throws on !!; the catch absorbs it and setData is
        // skipped. An unknown allergyType instead passes an empty list to setData.
        try {
            val data = mutableListOf<Int>()
            forecastItems?.forEach {
                when (allergyType) {
                    "navigation_allergy_ragweed" -> {
                        data.add(it.airAndPollenRagweed!!.categoryValue)
                    }

                    "navigation_allergy_mold" -> {
                        data.add(it.airAndPollenMold!!.categoryValue)
                    }

                    "navigation_allergy_tree" -> {
                        data.add(it.airAndPollenTree!!.categoryValue)
                    }

                    "navigation_allergy_grass" -> {
                        data.add(it.airAndPollenGrass!!.categoryValue)
                    }
                }
            }
            binding.viewDailyChart.setData(data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Nothing to do for this screen
    override fun surtic() {}

    /**
     * Created with the fragment instance, before onViewCreated runs, even though it is declared
     * below it. onViewCreated sets its click listener, allergen key, time zone and day list.
     */
    private val chartAdapter: DailyForecastAdapter3 = DailyForecastAdapter3()

    /**
     * Zero days gives width 0; otherwise the width is Dimens.dpToPx(58) per day. For example, if
     * that returns 174, seven days give 1218.
     */
    fun dailyChartWidth(itemCount: Int): Int {
        if (itemCount == 0) return 0
        return Dimens.dpToPx(58) * itemCount
    }

    /**
     * Builds the ragweed legend in ascending order, from low to extremely high. Each row pairs a
     * ragweed label with the shared level text and color_new_level_1 through color_new_level_5, in
     * that order. getString needs the fragment attached to a context, which holds in
     * onViewCreated.
     */
    fun ragweedLevels(): MutableList<AllergyLevel<String, String, Int>> {

        //花粉分级（豚草）
        val indexList_ragweed = mutableListOf<AllergyLevel<String, String, Int>>()
        indexList_ragweed.add(
            AllergyLevel(
                getString(R.string.str_allergy_regweed_low),
                getString(R.string.str_allergy_level_low),
                R.color.color_new_level_1
            )
        )
        indexList_ragweed.add(
            AllergyLevel(
                getString(R.string.str_allergy_regweed_moderate),
                getString(R.string.str_allergy_level_moderate),
                R.color.color_new_level_2
            )
        )
        indexList_ragweed.add(
            AllergyLevel(
                getString(R.string.str_allergy_regweed_high),
                getString(R.string.str_allergy_level_high),
                R.color.color_new_level_3
            )
        )
        indexList_ragweed.add(
            AllergyLevel(
                getString(R.string.str_allergy_regweed_very_high),
                getString(R.string.str_allergy_level_very_high),
                R.color.color_new_level_4
            )
        )
        indexList_ragweed.add(
            AllergyLevel(
                getString(R.string.str_allergy_regweed_extremely_high),
                getString(R.string.str_allergy_level_extreme),
                R.color.color_new_level_5
            )
        )
        return indexList_ragweed
    }

    /**
     * Tree legend, using the same five rows, level texts and colors as ragweedLevels but with the
     * tree labels.
     */
    fun treeLevels(): MutableList<AllergyLevel<String, String, Int>> {

        //花粉分级（树木）
        val indexList_tree = mutableListOf<AllergyLevel<String, String, Int>>()
        indexList_tree.add(
            AllergyLevel(
                getString(R.string.str_allergy_tree_low),
                getString(R.string.str_allergy_level_low),
                R.color.color_new_level_1
            )
        )
        indexList_tree.add(
            AllergyLevel(
                getString(R.string.str_allergy_tree_moderate),
                getString(R.string.str_allergy_level_moderate),
                R.color.color_new_level_2
            )
        )
        indexList_tree.add(
            AllergyLevel(
                getString(R.string.str_allergy_tree_high),
                getString(R.string.str_allergy_level_high),
                R.color.color_new_level_3
            )
        )
        indexList_tree.add(
            AllergyLevel(
                getString(R.string.str_allergy_tree_very_high),
                getString(R.string.str_allergy_level_very_high),
                R.color.color_new_level_4
            )
        )
        indexList_tree.add(
            AllergyLevel(
                getString(R.string.str_allergy_tree_extremely_high),
                getString(R.string.str_allergy_level_extreme),
                R.color.color_new_level_5
            )
        )
        return indexList_tree
    }

    /**
     * Grass legend, built the same way with the grass labels.
     */
    fun grassLevels(): MutableList<AllergyLevel<String, String, Int>> {
        //花粉分级（草）
        val indexList_grass = mutableListOf<AllergyLevel<String, String, Int>>()
        indexList_grass.add(
            AllergyLevel(
                getString(R.string.str_allergy_grass_low),
                getString(R.string.str_allergy_level_low),
                R.color.color_new_level_1
            )
        )
        indexList_grass.add(
            AllergyLevel(
                getString(R.string.str_allergy_grass_moderate),
                getString(R.string.str_allergy_level_moderate),
                R.color.color_new_level_2
            )
        )
        indexList_grass.add(
            AllergyLevel(
                getString(R.string.str_allergy_grass_high),
                getString(R.string.str_allergy_level_high),
                R.color.color_new_level_3
            )
        )
        indexList_grass.add(
            AllergyLevel(
                getString(R.string.str_allergy_grass_very_high),
                getString(R.string.str_allergy_level_very_high),
                R.color.color_new_level_4
            )
        )
        indexList_grass.add(
            AllergyLevel(
                getString(R.string.str_allergy_grass_extremely_high),
                getString(R.string.str_allergy_level_extreme),
                R.color.color_new_level_5
            )
        )
        return indexList_grass
    }

    /**
     * Mold legend, built the same way with the mold labels.
     */
    fun moldLevels(): MutableList<AllergyLevel<String, String, Int>> {
        //花粉分级（霉菌）
        val indexList_mold = mutableListOf<AllergyLevel<String, String, Int>>()
        indexList_mold.add(
            AllergyLevel(
                getString(R.string.str_allergy_mold_low),
                getString(R.string.str_allergy_level_low),
                R.color.color_new_level_1
            )
        )
        indexList_mold.add(
            AllergyLevel(
                getString(R.string.str_allergy_mold_moderate),
                getString(R.string.str_allergy_level_moderate),
                R.color.color_new_level_2
            )
        )
        indexList_mold.add(
            AllergyLevel(
                getString(R.string.str_allergy_mold_high),
                getString(R.string.str_allergy_level_high),
                R.color.color_new_level_3
            )
        )
        indexList_mold.add(
            AllergyLevel(
                getString(R.string.str_allergy_mold_very_high),
                getString(R.string.str_allergy_level_very_high),
                R.color.color_new_level_4
            )
        )
        indexList_mold.add(
            AllergyLevel(
                getString(R.string.str_allergy_mold_extremely_high),
                getString(R.string.str_allergy_level_extreme),
                R.color.color_new_level_5
            )
        )
        return indexList_mold
    }

    /**
     * Dust legend, in the same five-step order with the same level texts and colors, using the
     * dust labels.
     */
    fun dustLevels(): MutableList<AllergyLevel<String, String, Int>> {
        //花粉分级（灰尘）
        val indexList_dust = mutableListOf<AllergyLevel<String, String, Int>>()
        indexList_dust.add(
            AllergyLevel(
                getString(R.string.str_allergy_dust_low),
                getString(R.string.str_allergy_level_low),
                R.color.color_new_level_1
            )
        )
        indexList_dust.add(
            AllergyLevel(
                getString(R.string.str_allergy_dust_moderate),
                getString(R.string.str_allergy_level_moderate),
                R.color.color_new_level_2

            )
        )
        indexList_dust.add(
            AllergyLevel(
                getString(R.string.str_allergy_dust_hight),
                getString(R.string.str_allergy_level_high),
                R.color.color_new_level_3
            )
        )
        indexList_dust.add(
            AllergyLevel(
                getString(R.string.str_allergy_dust_very_high),
                getString(R.string.str_allergy_level_very_high),
                R.color.color_new_level_4
            )
        )
        indexList_dust.add(
            AllergyLevel(
                getString(R.string.str_allergy_dust_extremely_high),
                getString(R.string.str_allergy_level_extreme),
                R.color.color_new_level_5
            )
        )
        return indexList_dust
    }
}
