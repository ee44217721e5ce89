package live.weather.vitality.studio.forecast.widget.widget

import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import util.Dimens

/**
 * Background settings of AppWidgetProvider7 (4x2 daily forecast): the alpha applies to the widget's
 * weather background image.
 */
@AndroidEntryPoint
class AppWidgetProvider7ConfigActivity : Hilt_AppWidgetProvider7ConfigActivity() {

    override fun previewRes(): Int = R.drawable.widget_4x2_normal_5_new

    override fun createConfig(): ForAppWidgetConfig.ClassicWidgetConfig = ForAppWidgetConfig.createDailyConfig()

    override fun titleRes(): Int = R.string.string_s_daily_forecast

    override fun setupContent() {
        constraintSet.constrainHeight(R.id.img_preview, Dimens.dpToPx(140f))
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
