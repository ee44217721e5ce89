package live.weather.vitality.studio.forecast.widget.service.brief

import android.content.Intent
import app.injection.WeatherApiRepository
import app.weather.AnalyticsEvents
import app.weather.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import live.weather.vitality.studio.forecast.widget.service.DailyWeatherWork

/** A started service that pushes the daily brief and stops. */
@AndroidEntryPoint
class DailyBriefWeatherService : Hilt_DailyBriefWeatherService() {
    @Inject
    lateinit var repo: WeatherApiRepository

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        AnalyticsUtils.logEvent(AnalyticsEvents.BriefEvents.lowVersionRequestData)
        Schedulers.io().scheduleDirect {
            DailyWeatherWork.pushBrief(this, repo)
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }
}
