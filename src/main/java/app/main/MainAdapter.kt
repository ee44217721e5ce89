/*
 * Feeds a RecyclerView with a fixed sequence of sections. Each position's view type is simply the
 * int stored at that index of itemTypes, and createHolder maps that int to one inflated binding
 * and holder. Every holder is built with the shared WeatherViewModel and the host activity, and
 * six of them also receive origin. onBindViewHolder is empty, so nothing is pushed into a holder
 * per position after creation; what a section shows comes from what its holder does with those
 * constructor arguments.
 */
package app.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AllergyBinding
import app.binding.AqiPreWeatherBinding
import app.binding.DailyHolderBinding
import app.binding.DetailWeatherBinding
import app.binding.HourlyWeatherBinding
import app.binding.IndicesItemBinding
import app.binding.ItemHolderCurrentBinding
import app.binding.ItemHolderRadarBinding
import app.binding.NativeAdViewHolderBinding
import app.binding.NativeBannerBinding
import app.binding.NewsBinding
import app.binding.PrecipitationItemBinding as PrecipitationItemBinding3
import app.binding.SunMoonHolderBinding
import app.binding.WindDetailItemBinding2
import app.binding.WindHolderBinding
import app.lifecycle.LifecycleAdapter
import app.lifecycle.LifecycleViewHolder
import binding.ForAqiBinding
import viewholder.AllergyWeatherHolder
import viewholder.DailyWeatherHolder
import viewholder.DetailWeatherHolder
import viewholder.ForAqiPreWeatherHolder
import viewholder.ForAqiWeatherHolder
import viewholder.ForCurrentConditionHolder
import viewholder.ForHourlyWeatherHolder
import viewholder.IndicesWeatherHolder
import viewholder.NativeAdViewHolder
import viewholder.NativeBannerViewHolder
import viewholder.NewsHolder
import viewholder.PrecipitationHolder
import viewholder.RadarLocationHolder
import viewholder.SunAndMoonHolder
import viewholder.WindDetailHolder
import viewholder.WindPressureHolder

class MainAdapter(private val viewModel: WeatherViewModel, private val activity: Activity, val origin: String?) :
    LifecycleAdapter<LifecycleViewHolder>() {
    /**
     * Sets the order of sections on screen. The list is cleared and refilled with the same sixteen
     * types in the same order, so its final content equals the initial one. Example: position 2
     * holds TYPE_SUN (18), which createHolder turns into a NativeBannerViewHolder. Reordering or
     * removing entries here is what changes the screen, and getItemCount follows the list size.
     */
    private var itemTypes = mutableListOf<Int>(
        TYPE_TITLE,
        TYPE_SEARCH,
        TYPE_SUN,
        TYPE_ADD_LOCATION,
        TYPE_WEATHER_SUMMARY,
        TYPE_ALERTS,
        TYPE_FOOTER,
        TYPE_HOURLY,
        TYPE_DAILY,
        TYPE_TIDES,
        TYPE_RADAR,
        TYPE_AIR_QUALITY,
        TYPE_MAP,
        TYPE_MOON,
        TYPE_FORECAST,
        TYPE_NEWS
    ).apply {
        clear()
        addAll(
            listOf(
                TYPE_TITLE,
                TYPE_SEARCH,
                TYPE_SUN,
                TYPE_ADD_LOCATION,
                TYPE_WEATHER_SUMMARY,
                TYPE_ALERTS,
                TYPE_FOOTER,
                TYPE_HOURLY,
                TYPE_DAILY,
                TYPE_TIDES,
                TYPE_RADAR,
                TYPE_AIR_QUALITY,
                TYPE_MAP,
                TYPE_MOON,
                TYPE_FORECAST,
                TYPE_NEWS
            )
        )
    }

    /**
     * One row per entry in itemTypes, so 16 rows; the count does not depend on any loaded data.
     */
    override fun getItemCount(): Int = itemTypes.size

    /**
     * Returns the type constant itself, so the companion values double as RecyclerView view-type
     * keys, and positions with equal types would share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = itemTypes[position]

    /**
     * Left empty, so nothing position-specific is bound. Each type occurs once in itemTypes, so a
     * given holder only ever stands for one section.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {}

    /**
     * Each layout is inflated against parent with attachToParent false, so the view gets the
     * RecyclerView's layout params while the RecyclerView attaches it itself.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Any type not listed, such as 7 or 8, which no entry in itemTypes uses, falls to the else
        // branch and gets a SunAndMoonHolder, the same holder TYPE_FORECAST (4) builds.
        return when (viewType) {
            TYPE_TITLE -> ForCurrentConditionHolder(
                ItemHolderCurrentBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            // Like the holders for TYPE_ADD_LOCATION, TYPE_WEATHER_SUMMARY, TYPE_RADAR,
            // TYPE_AIR_QUALITY and TYPE_MOON, this one also receives origin, which may be null.
            TYPE_SEARCH -> ForHourlyWeatherHolder(
                HourlyWeatherBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            TYPE_ADD_LOCATION -> DailyWeatherHolder(
                DailyHolderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            TYPE_WEATHER_SUMMARY -> DetailWeatherHolder(
                DetailWeatherBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            TYPE_ALERTS -> WindPressureHolder(
                WindHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel, activity
            )

            TYPE_FORECAST -> SunAndMoonHolder(
                SunMoonHolderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            TYPE_MAP -> RadarLocationHolder(
                ItemHolderRadarBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            // TYPE_HOURLY and TYPE_DAILY build different AQI holders, so they
            // need distinct view types for recycling.
            TYPE_HOURLY -> ForAqiWeatherHolder(
                ForAqiBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            TYPE_DAILY -> ForAqiPreWeatherHolder(
                AqiPreWeatherBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            TYPE_TIDES -> IndicesWeatherHolder(
                IndicesItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )
            // TYPE_FOOTER is the seventh entry of itemTypes, so this native ad row renders between
            // the wind-pressure row and the AQI rows.
            TYPE_FOOTER -> NativeAdViewHolder(
                NativeAdViewHolderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )


            TYPE_RADAR -> PrecipitationHolder(
                PrecipitationItemBinding3.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            TYPE_AIR_QUALITY -> WindDetailHolder(
                WindDetailItemBinding2.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            TYPE_SUN -> NativeBannerViewHolder(
                NativeBannerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity
            )

            TYPE_NEWS -> NewsHolder(
                NewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel, activity
            )

            TYPE_MOON -> AllergyWeatherHolder(
                AllergyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), viewModel, activity, origin
            )

            else -> SunAndMoonHolder(
                SunMoonHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewModel, activity
            )
        }
    }

    /**
     * View-type keys. They must stay distinct, because the when in createHolder takes the first
     * matching branch and getItemViewType returns them unchanged. Gaps such as 7, 8, 13 and 14 are
     * allowed by RecyclerView.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_SEARCH = 1
        const val TYPE_ADD_LOCATION = 2
        const val TYPE_WEATHER_SUMMARY = 3
        const val TYPE_FORECAST = 4
        const val TYPE_ALERTS = 5
        const val TYPE_MAP = 6
        const val TYPE_HOURLY = 9
        const val TYPE_DAILY = 10
        const val TYPE_RADAR = 11
        const val TYPE_AIR_QUALITY = 12
        const val TYPE_NEWS = 15
        const val TYPE_TIDES = 16
        const val TYPE_MOON = 17
        const val TYPE_SUN = 18
        const val TYPE_FOOTER = 19
    }
}
