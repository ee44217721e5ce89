package live.weather.vitality.studio.forecast.widget.service

import android.content.Context
import androidx.work.WorkerParameters
import app.injection.LocateRepository
import app.injection.WeatherApiRepository
import app.settings.DataStoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet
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

/**
 * Redraws the widgets of KEY_WIDGET_IDS, which share one stored location (the first one's), with
 * that location's weather ("find me", NO_VALUE, is the default or located place). KEY_UPDATE_MODE:
 * MODE_REFRESH asks the network, MODE_PARCELABLE prefers the network's answer to the cached one,
 * getCacheMode() the cached one when there is one.
 */
class WidgetUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val locateRepository: LocateRepository,
    private val weatherRepository: WeatherApiRepository
) : WeatherWork(context, params) {

    override fun doWork(): Result {
        val ids = inputData.getIntArray(KEY_WIDGET_IDS) ?: return Result.failure()
        val mode = inputData.getInt(KEY_UPDATE_MODE, MODE_REFRESH)
        val set = loadWeatherSet(
            applicationContext, weatherRepository, locateRepository, DataStoreManager.getWidgetLocation(ids.first())?.takeIf { it != DataStoreManager.NO_VALUE }, mode == MODE_REFRESH, mode == getCacheMode()
        ) ?: return Result.retry()
        val context = applicationContext
        val today = set.current!!
        val hourly = set.hourly!!
        val daily = set.daily!!
        val location = set.locationBean!!
        // Each provider draws only the ids that are its own.
        for (id in ids) {
            AppWidgetProvider1.updateWidgetIfPresent(context, today, daily, location, id)
            AppWidgetProvider2.updateWidgetById(context, today, daily, location, id)
            AppWidgetProvider3.refreshWidgetById(context, today, daily, location, id)
            AppWidgetProvider4.updateWidget(context, today, daily, location, id)
            AppWidgetProvider6.renderWeatherForWidget(context, today, daily, location, id)
            AppWidgetProvider7.renderWidgetIfBound(context, today, daily, location, id)
            AppWidgetProvider8.updateWidget(context, today, daily, location, id)
            AppWidgetProvider9.renderMatchingWidget(context, today, hourly, daily, location, id)
            AppWidgetProvider10.updateWidgetIfPresent(context, today, hourly, daily, location, id)
            AppWidgetProvider11.updateWidgetById(context, today, hourly, daily, location, id)
            AppWidgetProvider12.updateWidgetIfPresent(context, today, hourly, daily, location, id)
            ForClockSenseWidget.updateWidgetById(context, today, daily, location, id)
        }
        return Result.success()
    }

    companion object {
        const val KEY_WIDGET_IDS = "KEY_WIDGET_IDS"
        const val KEY_UPDATE_MODE = "KEY_UPDATE_MODE"
        const val MODE_PARCELABLE = 0
        const val MODE_REFRESH = 1

        @JvmStatic
        fun getCacheMode() = 2

        @JvmStatic
        fun combineWidgetData(location: LocListBean, today: TodayParcelable, hourly: List<HourListBean>, daily: DayDetailBean) =
            WeatherDataSet(today, hourly, daily, location)
    }
}
