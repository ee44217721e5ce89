/*
 * Zips the default city's location with the last alert that carries data into a TaskData, and
 * hands it to handleTaskData, which posts the push and logs the event. An error or missing data
 * ends quietly, and the work reports success either way, so WorkManager does not retry it.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.content.Context
import androidx.work.WorkerParameters
import app.injection.WeatherApiRepository
import app.weather.AnalyticsEvents
import app.weather.AnalyticsUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Maybe
import live.weather.vitality.studio.forecast.widget.weatherapi.alerts.AlertBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Every 15 minutes: looks for a weather alert in force at the default city and pushes it; while
 * the alert lasts, the push is replaced without sound.
 */
class PeriodicTasksWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: WeatherApiRepository
) : WeatherWork(context, params) {

    override fun doWork(): Result {
        // With no selected or last located city there is nothing to check.
        val key = defaultLocationKey() ?: return Result.success()
        // Maybe.zip completes empty if either side is empty, so no alert means no push;
        // onErrorComplete turns a failure into that same empty result, and blockingGet then gives
        // null.
        Maybe.zip(
            repository.getLocationByKey(key).firstElement(),
            repository.getAlerts(key).filter(::mapStatus).map(::mapAlertResource).lastElement(),
            ::combineLocationAndAlerts
        ).onErrorComplete().blockingGet()?.let(::handleTaskData)
        return Result.success()
    }

    fun handleTaskData(data: TaskData) {
        // The body is the alert area's summary, or empty when aeraBean is null.
        push(applicationContext, ALERT_ID, "${data.location.locationName}: ${data.alert.descriptionString}", data.alert.aeraBean?.summary, launchIntent(applicationContext))
        AnalyticsUtils.logEvent(AnalyticsEvents.AlertEvents.showAlert)
    }

    class TaskData(val location: LocListBean, val alert: AlertBean)

    companion object {
        const val ALERT_ID = 21

        @JvmStatic
        fun combineLocationAndAlerts(location: LocListBean, alert: AlertBean) = TaskData(location, alert)
    }
}
