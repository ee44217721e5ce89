package live.weather.vitality.studio.forecast.widget.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import app.weather.hasLocationPermission
import formatting.TemperatureFormatter
import io.reactivex.Maybe
import io.reactivex.Observable
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.model.Status
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean

/**
 * Base of the app's workers, with what they share: loading a city's weather and posting pushes.
 */
abstract class WeatherWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        const val PUSH_CHANNEL_ID = "PUSH"

        /** The selected city, else the one last located. */
        fun defaultLocationKey(): String? = DataStoreManager.getSelectedLocation() ?: DataStoreManager.getLastLocation()

        /**
         * The location, current conditions, 24 hours and 10 days of key (null: the default city, else
         * the device's place when locateRepository is given), each the latest answer with data: the
         * network's, or the cached one when the network fails. Null when one of them has no data.
         * Blocks: call it off the main thread.
         */
        fun loadWeatherSet(
            context: Context, repository: WeatherApiRepository, locateRepository: LocateRepository?, key: String?, force: Boolean, preferCache: Boolean
        ): WeatherDataSet? {
            val cityKey = key ?: defaultLocationKey()
            val location = when {
                cityKey != null -> repository.getLocationByKey(cityKey)
                locateRepository != null -> locateRepository.getCurrentLocation(context).flatMap {
                    repository.searchByGeoPosition(it.latitude.toFloat(), it.longitude.toFloat(), !hasLocationPermission(context))
                }
                else -> Observable.empty()
            }
            return location.firstElement().flatMap { loc ->
                Maybe.zip(
                    repository.getCurrentConditions(loc.key, true, force, preferCache).filter(::mapStatus).map(::mapTodayResource).lastElement(),
                    repository.getHourlyForecast(loc.key, 24, true, force, preferCache).filter(::mapStatus).map(::mapHourlyResource).lastElement(),
                    repository.getDailyForecast(loc.key, 10, true, force, preferCache).filter(::mapStatus).map(::mapDailyResource).lastElement(),
                    Maybe.just(loc),
                    RemoteUpdateWork::combineArgs
                )
            }.onErrorComplete().blockingGet()
        }

        /** "21° Sunny  25°/18°" in the chosen unit. */
        fun weatherText(today: TodayParcelable, daily: DayDetailBean): String {
            val day = daily.dailyForecasts.first()
            return if (DataStoreManager.getTemperatureUnit() == 0) {
                "${TemperatureFormatter.round(today.tempC)}° ${today.weatherDesc}  ${day.tempMaxC}°/${day.tempMinC}°"
            } else {
                "${TemperatureFormatter.round(today.tempF)}° ${today.weatherDesc}  ${day.tempMaxF}°/${day.tempMinF}°"
            }
        }

        /** Shows a push that opens intent; a later push with the same id replaces it silently. */
        fun push(context: Context, id: Int, title: String?, text: String?, intent: Intent) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(PUSH_CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(PUSH_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            }
            manager.notify(
                id, NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_notification_icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .build()
            )
        }

        /** The app's start screen. */
        fun launchIntent(context: Context): Intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()

        // The steps of the workers' Rx chains; the generated lambda classes in app/injection and
        // repository call them through the workers' names.

        /** Whether the resource carries data. */
        @JvmStatic fun mapStatus(resource: Resource<*>): Boolean = resource.data != null
        @JvmStatic fun mapState(resource: Resource<*>): Status = resource.status
        @JvmStatic fun mapSuccess(resource: Resource<*>): Boolean = resource.status == Status.SUCCESS
        @JvmStatic fun mapError(resource: Resource<*>): Boolean = resource.status == Status.ERROR
        @JvmStatic fun mapMessage(resource: Resource<*>): String = resource.message.orEmpty()
        @JvmStatic fun mapHeadline(resource: Resource<DayDetailBean>): String = resource.data?.headline?.text.orEmpty()
        @JvmStatic fun mapSummary(resource: Resource<TodayParcelable>): String = resource.data?.weatherDesc.orEmpty()

        /** The resource's data; used after mapStatus. */
        @JvmStatic fun <T> mapResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapData(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> unwrapResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> extractResourceData(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapTodayResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapHourlyResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapDailyResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapLocationResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapAqiResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapMinutesResource(resource: Resource<T>): T = resource.data
        @JvmStatic fun <T> mapAlertResource(resource: Resource<T>): T = resource.data

        /** The data as a stream: one item, or none when there is no data. */
        @JvmStatic fun <T : Any> mapFlow(resource: Resource<T>): Observable<T> = resource.data?.let { Observable.just(it) } ?: Observable.empty()

        /** SUCCESS ends the work; anything else asks WorkManager to retry. */
        @JvmStatic fun toWorkResult(resource: Resource<*>): Result = if (resource.status == Status.SUCCESS) Result.success() else Result.retry()
        @JvmStatic fun resourceToResult(resource: Resource<*>): Result = toWorkResult(resource)
        @JvmStatic fun mapResult(resource: Resource<*>): Result = toWorkResult(resource)
    }
}
