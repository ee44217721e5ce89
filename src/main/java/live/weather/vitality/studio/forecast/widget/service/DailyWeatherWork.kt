package live.weather.vitality.studio.forecast.widget.service

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import app.injection.WeatherApiRepository
import app.weather.AnalyticsEvents
import app.weather.AnalyticsUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import live.weather.vitality.studio.forecast.widget.main.ForBriefActivity
import live.weather.vitality.studio.forecast.widget.model.WeatherDataSet
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * The daily brief: loads the default city's weather and pushes it; the push opens
 * ForBriefActivity with that day's data.
 */
class DailyWeatherWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: WeatherApiRepository
) : WeatherWork(context, params) {

    override fun doWork(): Result = if (pushBrief(applicationContext, repository)) Result.success() else Result.retry()

    companion object {
        const val BRIEF_ID = 22

        /**
         * Loads the default city's weather and pushes the brief; false when the weather could not
         * be loaded. Blocks: call it off the main thread.
         */
        fun pushBrief(context: Context, repository: WeatherApiRepository): Boolean {
            val set = loadWeatherSet(context, repository, null, null, false, false)
            if (set == null || !mapDataSet(set)) return false
            val intent = Intent(context, ForBriefActivity::class.java)
                .putExtra(ForBriefActivity.EXTRA_KEY_DATA, set)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            push(context, BRIEF_ID, set.locationBean!!.locationName, weatherText(set.current!!, set.daily!!), intent)
            AnalyticsUtils.logEvent(AnalyticsEvents.BriefEvents.showBrief)
            return true
        }

        @JvmStatic
        fun combineArgs(today: TodayParcelable, hourly: List<HourListBean>, daily: DayDetailBean, location: LocListBean) =
            WeatherDataSet(today, hourly, daily, location)

        /** Whether the set holds what the brief shows: all four parts, today and tomorrow. */
        @JvmStatic
        fun mapDataSet(set: WeatherDataSet): Boolean =
            set.current != null && set.hourly != null && set.locationBean != null && (set.daily?.dailyForecasts?.size ?: 0) >= 2
    }
}
