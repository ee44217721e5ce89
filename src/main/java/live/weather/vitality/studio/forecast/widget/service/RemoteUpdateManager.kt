/*
 * Schedules and dispatches weather refreshes for the home-screen widgets and the notification
 * through WorkManager. Fresh data handed to publishWeatherData is stored in WeatherRepository,
 * drawn into every widget provider, and also sent to the notification when notify is on.
 * enqueueRemoteUpdate uses lastUpdateTime to throttle calls, replaces a one-time RemoteUpdateWork
 * and a 30-minute periodic one, and, unless cacheFirst is set, queues WidgetUpdateWork for each
 * location key. Widget job names get the location key appended, so each location has its own
 * one-time and periodic job, and cancelUnusedWidgetWork drops the periodic one once no widget maps
 * to that key.
 */
package live.weather.vitality.studio.forecast.widget.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.model.Resource
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider10
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider11
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider12
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider4
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8
import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9
import live.weather.vitality.studio.forecast.widget.widget.ForClockSenseWidget
import app.lifecycle.WeatherRepository
import app.settings.DataStoreManager as AppSettings
import app.injection.WidgetIdHelper

object RemoteUpdateManager {
    val periodicUpdateTag = "WORK_TAG_PRIODIC_UPDATE"

    val widgetPeriodicUpdateTag = "WORK_TAG_WIDGET_PRIODIC_UPDATE"

    /**
     * Base backoff in milliseconds (10,000). One-time requests use 12 times this, 120,000 ms, as
     * their initial exponential backoff. Periodic requests use it unchanged.
     */
    val backoffDelay = 10 * 1000L

    val updateUniqueName = "WORK_UNIQUE_UPDATE_NAME"

    val widgetUpdateUniqueName = "WORK_UNIQUE_WIDGET_UPDATE_NAME"

    val periodicCheckUniqueName = "WORK_UNIQUE_PERIODIC_CHECK_TAST"

    val periodicTaskUniqueName = "WORK_UNIQUE_PERIODIC_PERDIC_TAST"

    /**
     * widgetUpdateUniqueName and this name are prefixes: enqueueWidgetUpdate and
     * cancelUnusedWidgetWork append the location key, giving one job name per location.
     */
    val widgetPeriodicUniqueName = "WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST"

    val locationPushUniqueName = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH"

    val locationPushTag = "WORK_TAG_LOCATION_PUSH"

    val periodicTaskTag = "WORK_TAG_PERDIC_TAST"

    val briefUniqueName = "WORK_UNIQUE_PERIODIC_BRIEF"

    /**
     * In-memory time of the last remote update that was actually scheduled. It starts at 0, so the
     * first call after process start always passes both the 1-second throttle and the 30-minute
     * cache check.
     */
    private var lastUpdateTime = 0L

    fun publishWeatherData(
        context: Context,
        conditionModel: TodayParcelable,
        houlyModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ) {
        // The repository is filled before widgets are drawn, so refreshWidgetsFromCache can later
        // redraw from these same resources.
        WeatherRepository.setTodayResource(Resource.success(conditionModel))
        WeatherRepository.setHourlyResource(Resource.success(houlyModels))
        WeatherRepository.setDailyResource(Resource.success(dailyForecastModel))
        WeatherRepository.setLocation(locationModel)
        refreshAllWidgets(
            context = context,

            conditionModel,
            dailyForecastModel,
            houlyModels,
            locationModel
        )
        if (AppSettings.notify) {
            NotificationService.refresh(context)
        }
    }

    fun refreshAllWidgets(
        context: Context,

        conditionModel: TodayParcelable,
        dailyForecastModel: DayDetailBean,
        houlyModels: List<HourListBean>,
        locationModel: LocListBean
    ) {
        // hasAnyWidget checks each class from getWidgetProviders, so nothing is drawn when no
        // widget is placed.
        if (!hasAnyWidget(context)) {
            return
        }
        // Providers 10, 11, 12 and 9 also receive the hourly list. The others get only current
        // conditions, the daily forecast and the location. A new provider must be added both here
        // and in getWidgetProviders.
        AppWidgetProvider10.updateAllWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        AppWidgetProvider11.updateAllWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        AppWidgetProvider12.updateAllWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        AppWidgetProvider1.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider3.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider2.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider8.renderAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider7.renderAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider4.updateUnboundWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ForClockSenseWidget.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider6.renderUnconfiguredWidgets(context, conditionModel, dailyForecastModel, locationModel)
        AppWidgetProvider9.renderAllWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
    }

    /**
     * This list is the set of providers checked by hasAnyWidget, collectWidgetIdsByKey and
     * cancelUnusedWidgetWork. Its order only affects iteration order.
     */
    fun getWidgetProviders(): List<Class<*>> {
        val items = ArrayList<Class<*>>()
        items.add(AppWidgetProvider10::class.java)
        items.add(AppWidgetProvider11::class.java)
        items.add(AppWidgetProvider12::class.java)
        items.add(AppWidgetProvider1::class.java)
        items.add(AppWidgetProvider3::class.java)
        items.add(AppWidgetProvider2::class.java)
        items.add(AppWidgetProvider4::class.java)
        items.add(AppWidgetProvider8::class.java)
        items.add(AppWidgetProvider7::class.java)
        items.add(ForClockSenseWidget::class.java)
        items.add(AppWidgetProvider6::class.java)
        items.add(AppWidgetProvider9::class.java)
        return items
    }

    /**
     * Groups placed widget ids from all providers by the location key stored for each id. Ids
     * without a stored key are left out. For example, ids 5 and 9 stored under key A and id 7
     * under key B give {A: [5, 9], B: [7]}. HashMap order is not defined.
     */
    fun collectWidgetIdsByKey(context: Context): Map<String, List<Int>> {
        val groupedIds = HashMap<String, MutableList<Int>>()
        for (cls in getWidgetProviders()) {
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, cls)
            val widgetIds = manager.getAppWidgetIds(componentName)
            for (widgetId in widgetIds) {
                val locKey = AppSettings.getWidgetLocation(widgetId)
                if (locKey != null) {
                    val ids = groupedIds[locKey] ?: mutableListOf()
                    ids.add(widgetId)
                    groupedIds[locKey] = ids
                }
            }
        }
        return groupedIds
    }

    /**
     * Returns at the first placed widget, of any provider, that still maps to locKey. Only when
     * none does is the periodic widget job for that key cancelled. The one-time job name is not
     * touched.
     */
    fun cancelUnusedWidgetWork(locKey: String) {
        for (cls in getWidgetProviders()) {
            val manager = AppWidgetManager.getInstance(CustomApplication.getAppContext())
            val componentName = ComponentName(CustomApplication.getAppContext(), cls)
            val widgetIds = manager.getAppWidgetIds(componentName)
            for (widgetId in widgetIds) {
                if (locKey == AppSettings.getWidgetLocation(widgetId)) {
                    return
                }
            }
        }
        WorkManager.getInstance(CustomApplication.getAppContext()).cancelUniqueWork(widgetPeriodicUniqueName + locKey)
    }

    fun hasWidgetOfProvider(
        context: Context,
        cls: Class<*>
    ): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        return WidgetIdHelper.getWidgetIds(context, cls, manager).isNotEmpty()
    }

    fun hasAnyWidget(context: Context): Boolean {
        for (cls in getWidgetProviders()) {
            if (hasWidgetOfProvider(context, cls)) {
                return true
            }
        }
        return false
    }

    /**
     * The redraw from cache happens only when all four cached values are present. Whether or not
     * it happens, each location group still gets a cache-mode widget job.
     */
    fun refreshWidgetsFromCache(context: Context) {
        val location = WeatherRepository.getLocation()
        val todayParcelable = WeatherRepository.getTodayResource()?.data
        val forecast = WeatherRepository.getDailyResource()?.data
        val hourly = WeatherRepository.getHourlyResource()?.data
        if (todayParcelable != null && forecast != null && location != null && hourly != null) {
            refreshAllWidgets(context, todayParcelable, forecast, hourly, location)
        }
        val idsByLocation = collectWidgetIdsByKey(CustomApplication.getAppContext())
        for ((key, ids) in idsByLocation) {
            enqueueWidgetUpdate(WidgetUpdateWork.getCacheMode(), ids.toIntArray(), key)
        }
    }

    fun cancelAllWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
    }


    /**
     * Scheduling is only worthwhile if a notification or at least one widget will use the result.
     */
    fun canScheduleUpdates(context: Context): Boolean {
        return AppSettings.notify || hasAnyWidget(context)
    }


    fun enqueueRemoteUpdate(
        parcelableArg: Boolean = true,
        cacheFirst: Boolean = false
    ) {
        // Calls made within 1,000 ms of the last scheduled update are dropped entirely. The
        // timestamp is only advanced at the scheduling step below, so cache-only redraws never
        // move it.
        if (System.currentTimeMillis() - lastUpdateTime > 1000L) {
            // If the last update was 10 minutes ago, 600,000 ms is within 1,800,000 ms, so the
            // widgets are redrawn from cache and the method returns. With lastUpdateTime still 0,
            // the difference is far larger and a fetch is scheduled.
            if (cacheFirst && parcelableArg) {
                // Updated recently: redraw the widgets from cached data instead of fetching again
                if (System.currentTimeMillis() - lastUpdateTime <= TimeUnit.MINUTES.toMillis(30)) {
                    refreshWidgetsFromCache(CustomApplication.getAppContext())
                    return
                }
            }
            if (canScheduleUpdates(CustomApplication.getAppContext())) {
                // The timestamp is set before enqueueing, so the throttle applies even if
                // scheduling later throws.
                lastUpdateTime = System.currentTimeMillis()
                val workManager = WorkManager.getInstance(CustomApplication.getAppContext())
                // The pending one-time job is cancelled and then replaced under the same name, so
                // only the newest request runs.
                workManager.cancelUniqueWork(updateUniqueName)
                val inputData = Data.Builder()
                    .putBoolean("getParcelableArg", parcelableArg)
                    .build()
                // The caller's parcelableArg is passed on under "getParcelableArg". It starts at
                // once and retries with exponential backoff from 120,000 ms.
                val workRequest = OneTimeWorkRequest.Builder(RemoteUpdateWork::class.java)
                    .setInputData(inputData)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        12 * backoffDelay,
                        TimeUnit.MILLISECONDS
                    )
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .build()
                // The Operation's result future is read but not awaited, so this method does not
                // wait for enqueueing to finish.
                WorkManager.getInstance(CustomApplication.getAppContext()).enqueueUniqueWork(
                    updateUniqueName,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                ).result
                // Any Exception from scheduling the periodic and widget work is ignored, and an
                // OutOfMemoryError triggers System.gc(). The one-time job above is outside this
                // try.
                try {
                    val sharedConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    // The period is 30 minutes (1,800,000 ms) with a 5-minute flex (300,000 ms),
                    // so it runs in the last 5 minutes of each window and only on a connected
                    // network. REPLACE means every call that is not throttled restarts this
                    // schedule, with getParcelableArg false and periodic true.
                    val periodicWork = PeriodicWorkRequest.Builder(
                        RemoteUpdateWork::class.java,
                        1800000L,
                        TimeUnit.MILLISECONDS,
                        300000L,
                        TimeUnit.MILLISECONDS
                    )
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            backoffDelay,
                            TimeUnit.MILLISECONDS
                        )
                        .setConstraints(sharedConstraints)
                        .setInputData(
                            Data.Builder()
                                .putBoolean("getParcelableArg", false)
                                .putBoolean("periodic", true)
                                .build()
                        )
                        .addTag(periodicUpdateTag)
                        .build()
                    WorkManager.getInstance(CustomApplication.getAppContext()).enqueueUniquePeriodicWork(
                        periodicTaskUniqueName,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicWork
                    )
                    // Per-location widget jobs are queued only on a full update. They use
                    // MODE_PARCELABLE when parcelableArg is true and MODE_REFRESH otherwise.
                    if (!cacheFirst) {
                        val idsByLocation = collectWidgetIdsByKey(CustomApplication.getAppContext())
                        for ((key, ids) in idsByLocation) {
                            val mode = if (parcelableArg) {
                                WidgetUpdateWork.MODE_PARCELABLE
                            } else {
                                WidgetUpdateWork.MODE_REFRESH
                            }
                            enqueueWidgetUpdate(mode, ids.toIntArray(), key)
                        }
                    }
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        }
    }


    /**
     * A widget with no stored location falls back to a cache-first remote update. That may only
     * redraw all widgets from cache if an update was scheduled in the last 30 minutes.
     */
    fun refreshSingleWidget(
        mode: Int,
        widgetId: Int
    ) {
        val locKey = AppSettings.getWidgetLocation(widgetId)
        if (locKey == null) {
            enqueueRemoteUpdate(true, true)
            return
        }
        enqueueWidgetUpdate(mode, intArrayOf(widgetId), locKey)
    }

    /**
     * Queues a one-time job and a periodic job for one location key, each replacing any earlier
     * job of that key.
     */
    fun enqueueWidgetUpdate(
        mode: Int,
        widgetIds: IntArray,
        locKey: String? = null
    ) {
        try {
            // Without locKey, the key comes from the first widget id. An empty array makes first()
            // throw NoSuchElementException, which the outer catch swallows, so nothing is
            // scheduled.
            val key = locKey ?: AppSettings.getWidgetLocation(widgetIds.first())
            val workManager = WorkManager.getInstance(CustomApplication.getAppContext())
            // The one-time job for this key is cancelled, then replaced under the same name, so
            // only the newest ids and mode are used.
            workManager.cancelUniqueWork(widgetUpdateUniqueName + key)

            val workRequest =
                OneTimeWorkRequest.Builder(WidgetUpdateWork::class.java)
                    .setInputData(Data.Builder().putIntArray(WidgetUpdateWork.KEY_WIDGET_IDS, widgetIds)
                        .putInt(WidgetUpdateWork.KEY_UPDATE_MODE, mode).build())
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 12 * backoffDelay,
                        TimeUnit.MILLISECONDS)
                    .setInitialDelay(0, TimeUnit.MILLISECONDS).build()
            WorkManager.getInstance(CustomApplication.getAppContext()).enqueueUniqueWork(
                widgetUpdateUniqueName + key, ExistingWorkPolicy.REPLACE, workRequest).result

            try {
                val sharedConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                // Uses the same 30-minute period and 5-minute flex as the remote job. It always
                // runs in MODE_REFRESH, whatever mode was passed, and keeps the id array given at
                // enqueue time until a later call replaces it.
                val periodicWork =
                    PeriodicWorkRequest.Builder(WidgetUpdateWork::class.java, 1800000L,
                        TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay,
                            TimeUnit.MILLISECONDS)
                        .setConstraints(sharedConstraints).setInputData(Data.Builder()
                            .putIntArray(WidgetUpdateWork.KEY_WIDGET_IDS, widgetIds)
                            .putInt(WidgetUpdateWork.KEY_UPDATE_MODE, WidgetUpdateWork.MODE_REFRESH)
                            .build())
                        .addTag(widgetPeriodicUpdateTag).build()
                WorkManager.getInstance(CustomApplication.getAppContext())
                    .enqueueUniquePeriodicWork(widgetPeriodicUniqueName + key,
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWork)
            } catch (s: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * The one-hour interval and the one-hour flex are equal, so each run may happen at any point
     * in its hour. KEEP leaves an existing schedule untouched, so repeated calls do not reset its
     * timing, unlike the REPLACE policy used elsewhere.
     */
    fun enqueueLocationPush() {
        try {

            val delay = TimeUnit.HOURS.toMillis(1)
            val sharedConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val periodicWork = PeriodicWorkRequest.Builder(
                LocationPushWork::class.java,
                delay,
                TimeUnit.MILLISECONDS,
                delay,
                TimeUnit.MILLISECONDS
            )
                .setConstraints(sharedConstraints)
                .addTag(locationPushTag)
                .build()

            WorkManager.getInstance(CustomApplication.getAppContext())
                .enqueueUniquePeriodicWork(
                    locationPushUniqueName,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWork
                )
        }catch (e: Exception) {
        }catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Runs every 15 minutes (900,000 ms, the WorkManager minimum period) with a 5-minute flex on a
     * connected network. REPLACE restarts the schedule on each call. Unlike the other schedulers,
     * it has no try/catch, so exceptions reach the caller.
     */
    fun enqueuePeriodicTasks() {
        val sharedConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val periodicWork = PeriodicWorkRequest.Builder(
            PeriodicTasksWork::class.java,
            900000L,
            TimeUnit.MILLISECONDS,
            300000L,
            TimeUnit.MILLISECONDS
        )
            .setConstraints(sharedConstraints)
            .addTag(periodicTaskTag)
            .build()

        WorkManager.getInstance(CustomApplication.getAppContext()).enqueueUniquePeriodicWork(
            periodicCheckUniqueName,
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWork
        )
    }
}
