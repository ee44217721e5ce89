/*
 * Shows a static reference list of the six air quality levels. When the view is created, it
 * rebuilds airDataList from string and color resources and then hands that list to an
 * AirDataAdapter in a vertical RecyclerView. The binding is inflated once per fragment instance,
 * so every onCreateView returns the same root view.
 */
package aqi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PagerFragmentBinding as FragmentAqiMoreBinding
import live.weather.vitality.studio.forecast.widget.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 空气质量指数
 */
@AndroidEntryPoint
class AqiMoreFragment : HiltSimpleFragment() {
    /**
     * Inflated with no parent on first access, since onCreateView ignores the container; the lazy
     * value outlives view recreation and is reused.
     */
    private  val binding by lazy  { FragmentAqiMoreBinding.inflate(layoutInflater,null,false) }
    /**
     * The adapter is given this same list object, so it must be filled before the adapter is
     * attached.
     */
    private val airDataList: ArrayList<AirDataItem> = ArrayList()

    override fun surtic() {
    }

    /**
     * Each level gets a color id, a value range text and three localized strings; clearing first
     * keeps a second call from adding twelve rows instead of six.
     */
    private fun fillAirData(){
        airDataList.clear()
        // level, implications and statement are reused for every entry, so all three must be
        // reassigned before each add.
        var level =getString(R.string.string_aqi_des_level_good)
        var implications=getString(R.string.string_aqi_des_implications_good)
        var statement=getString(R.string.string_aqi_des_good)
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_1,
                "0 - 50",
                level,
                implications,
                statement
            )
        )
        level =getString(R.string.string_aqi_des_level_moderate)
        implications=getString(R.string.string_aqi_des_implications_moderate)
        statement=getString(R.string.string_aqi_des_moderate)
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_2,
                "51 - 100",
                level,
                implications,
                statement
            )
        )
        level =getString(R.string.string_aqi_des_level_unhealthy_sensitive)
        implications=getString(R.string.string_aqi_des_implications_un_heal_sensitive)
        statement=getString(R.string.string_aqi_des_unhealthy_sensitive)
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_3,
                "101 - 150",
                level,
                implications,
               statement
            )
        )

        level =getString(R.string.string_aqi_des_level_unhealthy)
        implications=getString(R.string.string_aqi_des_implications_unheal_thy)
        statement=getString(R.string.string_aqi_des_unhealthy)
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_4,
                "151 - 200",
                level,
                implications,
                statement
            )
        )
        level =getString(R.string.string_aqi_des_level_very_un_heal)
        implications=getString(R.string.string_aqi_des_implications_very_un_heal)
        statement=getString(R.string.string_aqi_des_very_unhealthy)
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_5,
                "201 - 300",
                level,
                implications,
                statement
            )
        )

        level =getString(R.string.string_aqi_des_level_hazardous)
        implications=getString(R.string.string_aqi_des_hazardous)
        statement=getString(R.string.string_aqi_des_every_outdoor)
        // The last band is open ended and labeled 300+, for values above the 201 - 300 band.
        airDataList.add(
            AirDataItem(
                R.color.color_new_level_6,
                "300+",
                level,
                implications,
                statement
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filling runs here because getString needs the fragment attached to a context. It runs
        // before the adapter is set, so the first layout sees all six rows.
        fillAirData()
        binding.recyclerView.layoutManager=LinearLayoutManager(activity)
        binding.recyclerView.adapter=AirDataAdapter(airDataList)
    }
}
