/*
 * Runs one blocking load through WeatherWork.loadWeatherSet and publishes the four parts; when any
 * part is missing, it returns retry and WorkManager runs it again later. The companion's combine
 * functions build the WeatherDataSet from the four parts, whatever order a caller's zip gives them
 * in.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.content.Context
import androidx.work.WorkerParameters
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Loads the default city's weather (the device's place when no city is chosen) and hands it to
 * RemoteUpdateManager.publishWeatherData, which redraws the widgets that follow it and the ongoing
 * notification. Input getParcelableArg false, as the periodic run gives, asks the network alone.
 */
class RemoteUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val locateRepository: LocateRepository,
    private val weatherRepository: WeatherApiRepository
) : WeatherWork(context, params) {

    override fun doWork(): Result {
        // Missing input reads as true, so force is false; only an explicit false forces the
        // network. The null key means the default city, and preferCache is false here.
        val set = loadWeatherSet(applicationContext, weatherRepository, locateRepository, null, !inputData.getBoolean("getParcelableArg", true), false)
            ?: return Result.retry()
        // A non-null set comes only from the zip of all four parts, so each field is filled.
        RemoteUpdateManager.publishWeatherData(applicationContext, set.current!!, set.hourly!!, set.daily!!, set.locationBean!!)
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun combineArgs(today: TodayParcelable, hourly: List<HourListBean>, daily: DayDetailBean, location: LocListBean) =
            WeatherDataSet(today, hourly, daily, location)

        /**
         * Same set as combineArgs, for a zip that gives the location first.
         */
        @JvmStatic
        fun combineArgsAlt(location: LocListBean, today: TodayParcelable, hourly: List<HourListBean>, daily: DayDetailBean) =
            combineArgs(today, hourly, daily, location)

        /**
         * Identical to combineArgsAlt; both reorder into combineArgs.
         */
        @JvmStatic
        fun combineLocArgs(location: LocListBean, today: TodayParcelable, hourly: List<HourListBean>, daily: DayDetailBean) =
            combineArgs(today, hourly, daily, location)
    }
}
