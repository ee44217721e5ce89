/*
 * Loads three parts for the default city together: its location, its current conditions and a
 * daily forecast. It turns them into one WeatherDataSet and posts it as a notification under
 * PUSH_ID. A missing setting or city ends the work, while a failed load asks WorkManager to retry.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.content.Context
import androidx.work.WorkerParameters
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Maybe
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Hourly while the brief is on: pushes the default city's weather now and today's high and low,
 * replacing the last push; the push opens the app.
 */
class LocationPushWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: WeatherApiRepository
) : WeatherWork(context, params) {

    override fun doWork(): Result {
        // Success rather than failure, so WorkManager does not retry while the brief is off or no
        // city is set.
        if (!DataStoreManager.getBriefing()) return Result.success()
        val key = defaultLocationKey() ?: return Result.success()
        // zip emits only when all three Maybes emit; a stream with no item passing mapStatus
        // completes empty, onErrorComplete turns errors into empty too, and blockingGet then
        // returns null.
        val set = Maybe.zip(
            repository.getLocationByKey(key).firstElement(),
            repository.getCurrentConditions(key, true, false, false).filter(::mapStatus).map(::unwrapResource).lastElement(),
            repository.getDailyForecast(key, 10, true, false, false).filter(::mapStatus).map(::mapResource).lastElement(),
            ::combinePushData
        ).onErrorComplete().blockingGet() ?: return Result.retry()
        push(applicationContext, PUSH_ID, set.locationBean!!.locationName, weatherText(set.current!!, set.daily!!), launchIntent(applicationContext))
        return Result.success()
    }

    companion object {
        /**
         * Kept apart from DailyWeatherWork's BRIEF_ID (22), so the two notifications do not
         * replace each other.
         */
        const val PUSH_ID = 20

        /**
         * The hourly part stays null; the push text needs only the current conditions and the
         * daily forecast.
         */
        @JvmStatic
        fun combinePushData(location: LocListBean, today: TodayParcelable, daily: DayDetailBean) =
            WeatherDataSet(today, null, daily, location)
    }
}
