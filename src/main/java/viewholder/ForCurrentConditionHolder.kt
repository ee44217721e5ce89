/*
 * Binds the current-conditions card of a weather screen. It registers LiveData observers on the
 * view model and on DataStoreManager settings, caches each delivered value in a field, and redraws
 * the views that depend on it. Temperature, icon and humidity are drawn from the cached today
 * data, using the cached unit, icon style and day/night override, so a value delivered early is
 * kept and used once today data arrives. Taps on the alert, AQI and minute views open detail
 * activities through PermissionHelper, and start them directly if that call throws. When a
 * preference flag is set, minute-by-minute data is requested by location and shown as a one-line
 * summary.
 */
package viewholder

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt
import app.main.WeatherViewModel
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager
import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity
import live.weather.vitality.studio.forecast.widget.detail.minute.ForMinuteActivity
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.warning.WarningInformationActivity
import live.weather.vitality.studio.forecast.widget.weatherapi.Units
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.aqi.AqiDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DailyForecastItemBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.minute.MinutesData
import app.binding.ItemHolderCurrentBinding
import dialogs.PermissionHelper
import app.settings.DataStoreManager
import app.weather.AnalyticsUtils
import app.weather.WeatherIconMapper
import app.util.DelayedRunner

/**
 * The holder is itself passed as lifecycle owner to the minutes observer, while the observers in
 * observeWeatherData use viewModel.owner. hostActivity is the context for starting detail screens
 * and for resolving AQI colours and strings.
 */
class ForCurrentConditionHolder(
    val binding: ItemHolderCurrentBinding,
    viewModel: WeatherViewModel,

    val hostActivity: Activity

) : BaseWeatherHolder(
    binding.root,
    viewModel
) {
    /**
     * Icon style last applied. onIconStateChanged compares against it to skip redundant redraws,
     * and onTodayLoaded refreshes it from DataStoreManager.
     */
    private var iconState: Int = 1

    override fun isAttached(): Boolean = true
    /**
     * Latest today data. Redraws of temperature, icon and humidity return early or are skipped
     * while it is null.
     */
    private var currentWeather: TodayParcelable? = null
    private var dailyForecastBean: DailyForecastItemBean? = null
    private var alertBean: AlertBean? = null
    private var locListBean: LocListBean? = null
    /**
     * Precipitation unit selector read by bindPrecipitation. Values 0 to 3 are handled, and any
     * other value yields "0".
     */
    private var precipunitId: Int = 0
    /**
     * Day/night override from the view model. Null means the icon falls back to the flag carried
     * by currentWeather.
     */
    private var isDayTime: Boolean? = null
    private var aqiBean: AqiDetailBean? = null
    /**
     * Latest minute data, passed to ForMinuteActivity on click. bindMinutesSummary sets it even
     * when the resource holds no data.
     */
    var minuteBean: MinutesData? = null

    /**
     * Observers are registered before the click listeners and the delayed request, so the cached
     * fields start filling as soon as the LiveData sources deliver.
     */
    init {
        observeWeatherData()

        binding.alertTopLayout.setOnClickListener { onAlertClick(it) }
        binding.alertButton.setOnClickListener { onAlertInfoClick(it) }
        binding.aqiCurrentContent.setOnClickListener { onAqiClick(it) }
        // When the dd_custom_new_minute preference is on, the minute request is handed to
        // DelayedRunner with a 1500 ms delay argument. requestWeatherByLocation loads nothing if
        // the location observer has not set locListBean by the time it runs.
        if (PreferenceManager.getInstance().getBoolean("dd_custom_new_minute", false)) {
            DelayedRunner.runDelayed({ requestWeatherByLocation(viewModel) }, 1500L)
        }
        // Observed with the holder itself as lifecycle owner, unlike the observers registered in
        // observeWeatherData.
        viewModel.minutes.observe(
            this
        ) { bean: Resource<MinutesData> ->
            this.bindMinutesSummary(
                bean
            )
        }

        binding.underlineMinuteText.setOnClickListener { view: View -> onMinuteClick(view) }
    }

    private fun observeWeatherData() {
        // Without an owner none of the observers below are registered, so the card keeps whatever
        // it already shows.
        val owner = viewModel.owner ?: return


        viewModel.locationBean.observe(owner, this::setLocation)
        DataStoreManager.getPrecipUnitLive().observe(owner, this::onUnitChanged)
        viewModel.today.observe(owner, this::onTodayLoaded)
        viewModel.dailyForecast
            .observe(owner, this::onDailyLoaded)
        viewModel.daytime.observe(owner, this::onDayTimeChanged)
        viewModel.alerts.observe(owner, this::onAlertLoaded)
        DataStoreManager.getIconTypeLive()
            .observe(owner, this::onIconStateChanged)
        viewModel.selectedThemeView
            .observe(owner, this::setLayersVisibility)
        viewModel.aqiDetail.observe(owner, this::bindAqi)
    }

    private fun setLocation(bean: LocListBean?) {
        locListBean = bean
    }

    /**
     * Redraws the text and icon from currentWeather, then the daily high and low. It does nothing
     * until today data has arrived.
     */
    override fun bindData() {
        val weatherBean = currentWeather ?: return
        binding.weatherDescText.text = weatherBean.getWeatherDesc()
        // Example: a Celsius real-feel of 21.6 rounds to 22 and renders as the label, a colon and
        // 22°, with digits in the default locale.
        binding.realFeelText.text = String.format(
            Locale.getDefault(),
            "%s: %d\u00b0",
            getStringRes(R.string.string_s_real_feel),
            (if (isCelsiusUnit()) weatherBean.getRealFeelTempC()
            else weatherBean.getRealFeelTempF()).roundToInt()
        )
        binding.tempText
            .text = (if (isCelsiusUnit()) weatherBean.getTempC()
            else weatherBean.getTempF()
        ).roundToInt()
            .toString()
        binding.tempUnitText.text = getStringRes(if (isCelsiusUnit()) R.string.string_c else R.string.string_f)
        // The view-model override wins when it is set. Otherwise the today data's own day flag
        // picks the day or night icon.
        binding.weatherIcon
            .setImageResource(
                WeatherIconMapper.getIconByStyle(
                    weatherBean.getIconId(),
                    (if (isDayTime == null) weatherBean.isDayTime() else isDayTime)!!
                )
            )
        // Humidity is written inside a guard. An exception leaves the view as far as it got, and
        // an OutOfMemoryError leads to a garbage-collection request instead of propagating.
        try {
            val psText = binding.humidityText
            psText.visibility = View.VISIBLE
            psText.text = String.format(
                Locale.getDefault(),
                "%s:%d%%",
                getStringRes(R.string.string_s_dity),
                weatherBean.getRelativeHumidity()
            )
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        bindDailyTemps()
    }

    /**
     * Writes the forecast high and low in the unit chosen by isCelsiusUnit. It is called from both
     * bindData and onDailyLoaded, so whichever of today or daily data arrives second still fills
     * both values.
     */
    fun bindDailyTemps() {
        if (dailyForecastBean != null) {
            if (isCelsiusUnit()) {
                binding.maxTempText.text = String
                    .format(Locale.getDefault(), "%d°", dailyForecastBean!!.tempMaxC)
                binding.minTempText.text = String
                    .format(Locale.getDefault(), "%d°", dailyForecastBean!!.tempMinC)
            } else {
                binding.maxTempText.text = String
                    .format(Locale.getDefault(), "%d°", dailyForecastBean!!.tempMaxF)
                binding.minTempText.text = String
                    .format(Locale.getDefault(), "%d°", dailyForecastBean!!.tempMinF)
            }
        }
    }

    /**
     * Derives a precipitation string from currentWeather for the unit in precipunitId. It returns
     * early without today data or a precipitation summary, and a missing precipitation value
     * leaves the string at "0".
     */
    fun bindPrecipitation() {
        val weatherBean = currentWeather

        if (weatherBean != null) {
            if (weatherBean.getPrecipitationSummary() == null) return

            var precipitationBean = weatherBean.getPrecipitationSummary().getPrecipitation()
            var precipString = "0"
            if (precipitationBean != null) {
                val precipFloatStrImp = precipitationBean.getImperial()
                val precipFloatStrMet = precipitationBean.getMetric()
                precipString = when (precipunitId) {
                    3 -> precipFloatStrMet.getValue()
                    2 -> precipFloatStrImp.getValue()
                    1 -> precipFloatStrMet.getValue()
                    // Unit 0 parses the metric value (0 if it is not a number), converts it with
                    // Units.mm2cm and rounds half up to two decimals.
                    0 -> {
                        val precipfloat = precipFloatStrMet.getValue().toFloatOrNull() ?: 0f
                        BigDecimal(
                            Units.mm2cm(precipfloat)
                                .toDouble()
                        ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    }

                    else -> "0"
                }
            }
            // Trailing zeros are trimmed once. For example, "1.0" becomes "1", while "0.00" loses
            // one character and becomes "0.0". Single-character strings such as "0" are kept.
            if (precipString.length > 1) {
                if (precipString.endsWith(".0")) {
                    precipString = precipString.substring(0, precipString.length - 2)
                } else if (precipString.endsWith("0")) {
                    precipString = precipString.substring(0, precipString.length - 1)
                }
            }
        }
    }

    /**
     * Needs a location with a geo position. The permission-gated path opens the minute screen, and
     * if runWithPermission throws, the screen is started directly. With no minute data yet,
     * minuteBean!! throws inside the inner try and is swallowed, so nothing opens.
     */
    private fun onMinuteClick(view: View) {
        if (locListBean == null || locListBean!!.getGeoPosition() == null) {
            return
        }
        val lat = locListBean!!.getGeoPosition()!!.getLatitude()
        val lon = locListBean!!.getGeoPosition()!!.getLongitude()
        try {
            PermissionHelper
                .runWithPermission(hostActivity, { openMinuteDetail() })
        } catch (e: Throwable) {
            e.printStackTrace()
            try {
                ForMinuteActivity.start(hostActivity, minuteBean!!)
            } catch (ec: Exception) {
            } catch (ec: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Needs both a location and an alert, otherwise the tap is ignored. PermissionHelper gets
     * openWarningDetail plus an empty trailing lambda, and any throwable from it falls back to
     * opening the warning screen directly.
     */
    private fun onAlertClick(view: View) {
        if (locListBean == null || alertBean == null) {
            return
        }
        try {
            PermissionHelper.runWithPermission(hostActivity,
                this@ForCurrentConditionHolder::openWarningDetail
            ) { }
        } catch (e: Throwable) {
            e.printStackTrace()
            WarningInformationActivity.launcher
                .start(itemView.context, locListBean!!, alertBean!!)
        }
    }

    /**
     * Opens the warning screen directly, without the PermissionHelper path used by the alert
     * banner.
     */
    private fun onAlertInfoClick(view: View) {
        if (locListBean == null || alertBean == null) {
            return
        }
        WarningInformationActivity.launcher.start(itemView.context, locListBean!!, alertBean!!)
    }


    /**
     * Same pattern as onAlertClick, but it requires only a location, because the AQI screen is
     * started from locListBean alone.
     */
    private fun onAqiClick(view: View) {
        if (locListBean == null) {
            return
        }
        try {
            PermissionHelper.runWithPermission(hostActivity,
                this@ForCurrentConditionHolder::openAqiDetail
            ) { }
        } catch (e: Throwable) {
            e.printStackTrace()
            AqiMoreActivity
                .start(hostActivity, locListBean!!)
        }
    }

    /**
     * Builds a latitude,longitude query and asks the view model for minute data, whose result
     * arrives through the minutes observer. Example: latitude 40.7 and longitude -74.0 give
     * "40.7,-74.0".
     */
    private fun requestWeatherByLocation(viewModel: WeatherViewModel) {
        if (locListBean == null || locListBean!!.getGeoPosition() == null) return
        val position =
            locListBean!!.getGeoPosition()!!.getLatitude().toString() +
                "," +
                locListBean!!.getGeoPosition()!!.getLongitude()
        viewModel.loadMinutesData(position)
    }

    /**
     * Caches the minute data and shows its summary phrase. The text is hidden when the data, the
     * summary or the phrase is absent.
     */
    private fun bindMinutesSummary(minuteBean: Resource<*>) {
        this.minuteBean = minuteBean.getData() as MinutesData?
        if ((minuteBean.getData() as MinutesData?)?.summary?.phrase != null) {
            val psText = binding.underlineMinuteText
            psText.setText((minuteBean.getData() as MinutesData?)?.summary?.phrase)
            psText.visibility = View.VISIBLE
        } else {
            binding.underlineMinuteText.visibility = View.GONE
        }
    }

    /**
     * Action handed to PermissionHelper by onMinuteClick. It reads minuteBean, which
     * bindMinutesSummary sets.
     */
    private fun openMinuteDetail() {
        ForMinuteActivity.start(
            hostActivity,
            minuteBean!!
        )
    }

    /**
     * Action for onAlertClick, which has already checked both locListBean and alertBean for null.
     */
    private fun openWarningDetail() {
        WarningInformationActivity.launcher.start(
            itemView.context,
            locListBean!!,
            alertBean!!
        )
    }

    /**
     * Action for onAqiClick, which has already checked locListBean for null.
     */
    private fun openAqiDetail() {
        AqiMoreActivity.start(hostActivity, locListBean!!)
    }


    /**
     * Stores the new unit before recomputing precipitation, because bindPrecipitation reads
     * precipunitId.
     */
    private fun onUnitChanged(loadingState: Int) {
        precipunitId = loadingState
        bindPrecipitation()
    }

    /**
     * Resources without data are ignored. With data, the icon style and precipitation unit are
     * reread from DataStoreManager first, so bindData works from the stored settings.
     */
    private fun onTodayLoaded(today: Resource<*>) {
        if (today.getData() != null) {
            iconState = DataStoreManager.getIconType()
            precipunitId = DataStoreManager.getPrecipUnit()
            currentWeather = today.getData() as TodayParcelable?

            bindData()
        }
    }

    /**
     * Null deliveries keep the previous forecast rather than clearing it.
     */
    private fun onDailyLoaded(dailyForecastBean: DailyForecastItemBean?) {
        if (dailyForecastBean == null) return
        this.dailyForecastBean = dailyForecastBean
        bindDailyTemps()
    }


    private fun onDayTimeChanged(aBoolean: Boolean?) {
        if (aBoolean == null) {
            return
        }
        // Saved before overwriting, so the comparison below knows which variant was showing.
        val previousDayTime = isDayTime
        isDayTime = aBoolean
        if (currentWeather != null) {
            // The icon is redrawn only when the override disagrees with the variant currently
            // shown; otherwise the icon already drawn matches.
            if ((previousDayTime ?: currentWeather!!.isDayTime) != isDayTime) {
                binding.weatherIcon
                    .setImageResource(
                        WeatherIconMapper.getIconByStyle(
                            currentWeather!!.getIconId(),
                            isDayTime!!
                        )
                    )
            }
        }
    }

    /**
     * Each time non-null alert data arrives, this shows the banner and logs a ShowAlert event. A
     * null payload hides the banner and clears alertBean, so both alert click handlers stop
     * acting.
     */
    private fun onAlertLoaded(alert: Resource<*>) {
        val bean = alert.getData() as AlertBean?
        if (bean != null) {
            alertBean = bean
            binding.alertLayout.visibility = View.VISIBLE
            binding.alertText.text = bean.getDescriptionString()
            AnalyticsUtils.logEvent("ShowAlert")
        } else {
            binding.alertLayout.visibility = View.GONE
            alertBean = null
        }
    }


    /**
     * An unchanged style returns early. Otherwise the icon is redrawn with the same day/night
     * choice that bindData makes.
     */
    private fun onIconStateChanged(iconState: Int?) {
        if (this.iconState == iconState) return
        this.iconState = iconState!!
        if (currentWeather != null) {
            binding.weatherIcon
                .setImageResource(
                    WeatherIconMapper.getIconByStyle(
                        currentWeather!!.getIconId(),
                        if (isDayTime == null) currentWeather!!.isDayTime() else isDayTime!!
                    )
                )
        }
    }

    /**
     * Shows the raw index as the score, then colours the icon and picks a label from the integer
     * index. Bands 0–50, 51–100, 101–150, 151–200 and 201–300 map to levels 1 to 5, and anything
     * else, including values above 300 or below 0, maps to level 6. Null data hides the AQI block.
     */
    private fun bindAqi(aqiView: Resource<*>) {
        if (aqiView.getData() != null) {
            aqiBean = aqiView.getData() as AqiDetailBean?
            binding.aqiCurrentContent.visibility = View.VISIBLE
            binding.aqiScore
                .text = (aqiView.getData() as AqiDetailBean?)!!
                .data
                .overallPlumeLabsIndex
                .toString()
            // If the index is fractional, toInt truncates toward zero. So 50.9 is banded as 50
            // (level 1), while the score text still shows 50.9.
            val aqiIndex = (aqiView.getData() as AqiDetailBean?)!!.data.overallPlumeLabsIndex
                .toInt()
            if (aqiIndex in 0..50) {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_1
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_aqi_good)
            } else if (aqiIndex in 51..100) {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_2
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_moderate)
            } else if (aqiIndex in 101..150) {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_3
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_unhealth)
            } else if (aqiIndex in 151..200) {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_4
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_unhealthy_hight)
            } else if (aqiIndex in 201..300) {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_5
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_un_helath)
            } else {
                binding.aqiIcon.setColorFilter(
                    ContextCompat.getColorStateList(
                        hostActivity,
                        R.color.color_new_level_6
                    )!!.defaultColor
                )
                binding.aqiDesc.text = hostActivity.getString(R.string.string_s_haz_hazardous)
            }
        } else {
            binding.aqiCurrentContent.visibility = View.GONE
        }
    }

    // Shows the dark background layers only for the themes that need them
    private fun setLayersVisibility(themeId: Int?) {
        // Themes 3, 4, 5 and 8 show both dark layers, and themes 0, 1, 2, 6 and 7 hide them. Null
        // or any other id leaves the current visibility untouched.
        when (themeId) {
            0 -> {
                binding.themeDarkBgLayout.visibility = View.GONE
                binding.themeDarkBgOverlay.visibility = View.GONE
            }

            1 -> {
                binding.themeDarkBgLayout.visibility = View.GONE
                binding.themeDarkBgOverlay.visibility = View.GONE
            }

            2 -> {
                binding.themeDarkBgLayout.visibility = View.GONE
                binding.themeDarkBgOverlay.visibility = View.GONE
            }

            3 -> {
                binding.themeDarkBgLayout.visibility = View.VISIBLE
                binding.themeDarkBgOverlay.visibility = View.VISIBLE
            }

            5 -> {
                binding.themeDarkBgLayout.visibility = View.VISIBLE
                binding.themeDarkBgOverlay.visibility = View.VISIBLE
            }

            4 -> {
                binding.themeDarkBgLayout.visibility = View.VISIBLE
                binding.themeDarkBgOverlay.visibility = View.VISIBLE
            }

            6 -> {
                binding.themeDarkBgLayout.visibility = View.GONE
                binding.themeDarkBgOverlay.visibility = View.GONE
            }

            7 -> {
                binding.themeDarkBgLayout.visibility = View.GONE
                binding.themeDarkBgOverlay.visibility = View.GONE
            }

            8 -> {
                binding.themeDarkBgLayout.visibility = View.VISIBLE
                binding.themeDarkBgOverlay.visibility = View.VISIBLE
            }
        }
    }
}
