/*
 * Shows wind direction, Beaufort level, wind speed and air pressure, and spins two wind-path
 * views. The constructor observes the wind and pressure unit settings, the today resource and the
 * theme index. Unit changes and today updates all flow into bindData, which returns until a today
 * value has been received. The rotation is built lazily in startSpin and driven by resume and
 * pause, so it runs only while the holder is resumed.
 */
package viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.animation.LinearInterpolator
import app.binding.WindHolderBinding
import app.main.WeatherViewModel
import app.forecast.adapter.TextFormatter as StringFormatter
import app.settings.DataStoreManager
import app.settings.DeprecatedSetting
import app.settings.SettingsHook
import app.weather.WeatherIconMapper
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.model.Status
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable

class WindPressureHolder(
    val binding: WindHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity
) : BaseWeatherHolder(binding.getRoot(), viewModel) {

    var today: TodayParcelable? = null
    /**
     * Created once by startSpin and then reused; stopSpin cancels it without clearing it.
     */
    var spinAnimator: AnimatorSet? = null
    /**
     * -1 means no setting has been received yet, so the first emission always triggers a redraw.
     */
    var windUnit: Int = -1
    var pressureUnit: Int = -1

    init {
        observeViewModel()
    }

    private fun observeViewModel() {
        val owner: androidx.lifecycle.LifecycleOwner? = viewModel.owner
        // With no lifecycle owner nothing is observed, and the views keep their layout defaults.
        if (owner != null) {

            DataStoreManager.getWeedUnitLive().observe(owner) { unit: Int ->
                this.onWindUnitChanged(
                    unit
                )
            }
            DataStoreManager.getPressureUnitLive().observe(owner) { unit ->
                this.onPressureUnitChanged(
                    unit
                )
            }

            viewModel.today.observe(owner) { resource ->
                this.onResourceChanged(
                    resource
                )
            }
            viewModel.selectedThemeView.observe(owner) { index: Int? ->
                this.onDividerColorChanged(
                    index
                )
            }
        }
    }

    private fun onWindUnitChanged(unit: Int) {
        if (windUnit != unit) {
            windUnit = unit
            bindData()
        }
    }

    private fun onPressureUnitChanged(unit: Int) {
        if (this.pressureUnit != unit) {
            this.pressureUnit = unit
            this.bindData()
        }
    }

    /**
     * A null resource is ignored. Both LOADING and SUCCESS reread both unit settings and redraw,
     * so data shown while loading still uses the current units. Null data keeps the previous
     * today, and any other status does nothing.
     */
    private fun onResourceChanged(resource: Resource<*>?) {
        val status = resource?.getStatus() ?: return

        when (status) {
            Status.SUCCESS, Status.LOADING -> {

                windUnit = DataStoreManager.getWeedUnit()
                pressureUnit = DataStoreManager.getPressureUnit()


                if (resource.getData() != null) {
                    today = resource.getData() as TodayParcelable?
                }

                bindData()
            }

            else -> {}
        }
    }

    /**
     * Indices 3, 4, 5 and 8 use the line color, and 0, 1, 2, 6 and 7 are transparent; null and any
     * other value leave the background unchanged.
     */
    private fun onDividerColorChanged(index: Int?) {
        when (index) {
            0 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            1, 2, 6, 7 -> binding.rlHoldBg.setBackgroundResource(
                R.color.transparent
            )

            3, 5, 4 -> binding.rlHoldBg.setBackgroundResource(
                R.color.bg_holder_diverline_bg
            )

            8 -> binding.rlHoldBg.setBackgroundResource(
                R.color.bg_holder_diverline_bg
            )
        }
    }

    override fun bindData() {
        val today = this.today ?: return

        val wind = today.wind
        this.binding.tvWindDirection.setText(wind.directionName)
        // The Beaufort level is derived from the m/s speed, whatever wind unit is selected.
        this.binding.tvWindLevel.setText(
            String.format(
                "%d %s", WeatherIconMapper.beaufortScale(wind.speedByMs),
                getStringRes(R.string.string_s_beaufort)
            )
        )
        // Units 0 to 2 are km/h, mph and m/s; every other value, including the initial -1, shows
        // knots.
        when (this.windUnit) {
            0 -> this.binding.tvWind.setText(
                String.format(
                    "%s %s", wind.speedByKmh,
                    getStringRes(R.string.str_kmh)
                )
            )

            1 -> this.binding.tvWind.setText(
                String.format(
                    "%s %s", wind.speedByMph,
                    getStringRes(R.string.str_mph)
                )
            )

            2 -> this.binding.tvWind.setText(
                String.format(
                    "%s %s", wind.speedByMs,
                    getStringRes(R.string.str_ms)
                )
            )

            else -> this.binding.tvWind.setText(
                String.format(
                    "%s %s", wind.speedByKt,
                    getStringRes(R.string.str_kt)
                )
            )
        }

        // Unit 0 rounds millibars to a whole number, so 1013.6 shows 1014. Units 1 to 4 show two
        // decimals, and any other value leaves the previous text.
        when (this.pressureUnit) {
            0 -> StringFormatter.setFormattedText(
                arrayOf<Any>(
                    Math.round(today.pressureMbar),
                    getStringRes(R.string.string_s_mbar)
                ), 2, Locale.getDefault(),
                "%d%s", this.binding.tvPressure
            )

            1 -> StringFormatter.setFormattedText(
                arrayOf<Any>(
                    today.pressureBar,
                    getStringRes(R.string.string_s_bar)
                ), 2, Locale.getDefault(),
                "%.2f%s", this.binding.tvPressure
            )

            2 -> StringFormatter.setFormattedText(
                arrayOf<Any>(
                    today.pressurePsi,
                    getStringRes(R.string.string_s_psi)
                ), 2, Locale.getDefault(),
                "%.2f%s", this.binding.tvPressure
            )

            3 -> StringFormatter.setFormattedText(
                arrayOf<Any>(
                    this.today!!.pressureInHg,
                    getStringRes(R.string.string_s_in_hg)
                ), 2, Locale.getDefault(),
                "%.2f%s", this.binding.tvPressure
            )

            4 -> StringFormatter.setFormattedText(
                arrayOf<Any>(
                    this.today!!.pressureMmHg,
                    getStringRes(R.string.string_s_mm_hg)
                ), 2, Locale.getDefault(),
                "%.2f%s", this.binding.tvPressure
            )
        }
    }

    /**
     * On the first call this builds the set: both views turn a full circle every 2500 ms, and a
     * repeat count of -1 repeats without end. The linear interpolator keeps the speed constant
     * across the wrap from 360 back to 0. Failures while starting, including out-of-memory, are
     * swallowed.
     */
    fun startSpin() {
        if (this.spinAnimator == null) {
            this.spinAnimator = AnimatorSet()

            val anim1 = ObjectAnimator.ofFloat(
                this.binding.viewWindPath1,
                "rotation", 0.0f, 360.0f
            )
            anim1.setDuration(2500L)
            anim1.setRepeatCount(-1)
            anim1.setInterpolator(LinearInterpolator())


            val anim2 = ObjectAnimator.ofFloat(
                this.binding.viewWindPath2,
                "rotation", 0.0f, 360.0f
            )
            anim2.setDuration(2500L)
            anim2.setRepeatCount(-1)
            anim2.setInterpolator(LinearInterpolator())

            this.spinAnimator!!.playTogether(anim1, anim2)
        }
        try {
            if (this.spinAnimator != null) {
                this.spinAnimator!!.start()
            }
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Cancels the set but keeps it, so the next startSpin reuses it.
     */
    fun stopSpin() {
        if (this.spinAnimator != null) {
            this.spinAnimator!!.cancel()
        }
    }

    /**
     * Stopping here and restarting in resume means the rotation runs only between resume and
     * pause.
     */
    override fun pause() {
        super.pause()
        this.stopSpin()
    }

    override fun resume() {
        super.resume()
        this.startSpin()
    }

    /**
     * Both functions have empty bodies; calling them has no effect.
     */
    companion object {
        @SettingsHook
        @JvmStatic
        fun settingsHookTarget() {
        }

        @DeprecatedSetting
        @JvmStatic
        fun deprecatedSettingTarget() {
        }
    }
}
