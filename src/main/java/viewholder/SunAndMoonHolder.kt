/*
 * Holder that draws sunrise and sunset on a SunRiseSetView and shows the moon phase text and icon
 * for the latest daily forecast. When the view model has an owner, it observes the daily forecast,
 * the stored time display mode and the theme. Each non-null forecast is stored and bound, while a
 * time-mode change only relabels the sun view's times. Rotation follows pause and resume, and the
 * view's resources are released on destroy.
 */
package viewholder

import android.app.Activity
import app.binding.SunMoonHolderBinding
import app.main.WeatherViewModel
import app.settings.DataStoreManager
import app.weather.WeatherIconMapper
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.views.SunRiseSetView
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import java.util.TimeZone

/**
 * 日出/日落与月相 ViewHolder.
 * 使用自定义 [SunRiseSetView] 展示天体运行，并为月相展示提供图标和文案。
 */
class SunAndMoonHolder(
    val binding: SunMoonHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity
) : BaseWeatherHolder(binding.root, viewModel) {

    private var dailyForecast: DailyForecastItemBean? = null
    /**
     * True until the first bind with a forecast, so the entry animation and rotation are started
     * from bindData only once per holder.
     */
    private var initialized = true
    /**
     * Read once from the stored time unit and afterwards changed only by the time-unit observer.
     */
    private var displayMode = DataStoreManager.timeUnit
    init {
        observeData()
    }

    override fun bindData() {
        // Nothing is drawn until a forecast has arrived; when the view model has no time zone, the
        // device default is used.
        dailyForecast?.let {
            val moon = it.moon
            val sun = it.sun

            binding.sunMoonView.setSunriseSunset(
                displayMode,
                sun.epochRiseMillies,
                sun.epochSetMillies,
                viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
            )
            binding.tvMoonPhase.text = WeatherIconMapper.moonPhaseDescription(itemView.context, moon.moonPhase)
            binding.imgMoonPhase.setImageResource(
                WeatherIconMapper.moonPhaseIcon(itemView.context, moon.moonPhase)
            )
            if (initialized) {
                initialized = false
                binding.sunMoonView.startAnimation()
                binding.sunMoonView.startRotation()
            }
        }
    }

    private fun observeData() {
        viewModel.owner?.let { lifecycleOwner ->
            viewModel.dailyForecast.observe(lifecycleOwner) {
                // Null forecasts are skipped, so the last stored forecast stays on screen.
                it?.let {
                    dailyForecast = it
                    bindData()
                }
            }

            viewModel::class.java
            DataStoreManager.getTimeUnitLive().observe(lifecycleOwner) { mode ->
                if (displayMode != mode) {
                    displayMode = mode!!
                    dailyForecast?.let {
                        binding.sunMoonView.setTimeLabels(
                            displayMode,
                            it.sun.epochRiseMillies,
                            it.sun.epochSetMillies,
                            viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
                        )
                    }
                }
            }

            viewModel.selectedThemeView.observe(lifecycleOwner) { theme ->
                updateDividerBackground(theme)
            }
        }
    }

    /**
     * Update the divider background based on the given theme.
     *
     * @param theme the theme to be applied
     */
    private fun updateDividerBackground(theme: Int?) {
        // Themes 3, 4, 5 and 8 use the divider colour and 0, 1, 2, 6 and 7 are transparent; other
        // values leave the background as it is.
        when (theme) {
            0 -> binding.holdBackground.setBackgroundResource(R.color.transparent)
            1 -> binding.holdBackground.setBackgroundResource(R.color.transparent)
            2 -> binding.holdBackground.setBackgroundResource(R.color.transparent)
            3 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            5 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            4 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
            6 -> binding.holdBackground.setBackgroundResource(R.color.transparent)
            7 -> binding.holdBackground.setBackgroundResource(R.color.transparent)
            8 -> binding.holdBackground.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

    override fun destroy() {
        // An exception from releasing view resources is swallowed, and an OutOfMemoryError leads
        // to a garbage-collection request, so super.destroy still runs after either failure.
        try {
            binding.sunMoonView.releaseResources()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            // Last resort: try to free some memory and continue
            System.gc()
        }
        super.destroy()
    }

    override fun pause() {
        super.pause()
        // Rotation stops while paused and is restarted in resume, separately from the one-time
        // start in bindData.
        binding.sunMoonView.cancelRotation()
    }

    override fun resume() {
        super.resume()
        binding.sunMoonView.startRotation()
    }
}
