package live.weather.vitality.studio.forecast.widget.service.brief

import android.app.job.JobParameters
import app.injection.WeatherApiRepository
import app.weather.AnalyticsEvents
import app.weather.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork

/** A job that pushes the daily brief; the job is rescheduled when the weather could not be loaded. */
@AndroidEntryPoint
class DailyWeatherJobService : Hilt_DailyWeatherJobService() {
    @Inject
    lateinit var repo: WeatherApiRepository

    override fun onStartJob(params: JobParameters): Boolean {
        AnalyticsUtils.logEvent(AnalyticsEvents.BriefEvents.highVersionRequestData)
        Schedulers.io().scheduleDirect { jobFinished(params, !DailyWeatherWork.pushBrief(this, repo)) }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true
}
