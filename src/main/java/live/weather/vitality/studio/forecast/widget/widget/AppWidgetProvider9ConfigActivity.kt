/*
 * Supplies the hourly chart widget's settings screen with its preview drawable, the config from
 * createChartConfig, the screen title, and the preview's size.
 */
package live.weather.vitality.studio.forecast.widget.widget

import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import util.Dimens

/**
 * Background settings of AppWidgetProvider9 (hourly chart): the alpha applies to the widget's
 * weather background image.
 */
@AndroidEntryPoint
class AppWidgetProvider9ConfigActivity : Hilt_AppWidgetProvider9ConfigActivity() {

    override fun previewRes(): Int = R.drawable.widget_hourly_chart_new

    override fun createConfig(): ForAppWidgetConfig.ClassicWidgetConfig = ForAppWidgetConfig.createChartConfig()

    override fun titleRes(): Int = R.string.string_s_hourly_forecast

    override fun setupContent() {
        constraintSet.constrainHeight(R.id.img_preview, Dimens.dpToPx(140f))
        // Width follows the height at 2.08:1, so a 140 dp tall preview comes out 140 × 2.08 =
        // 291.2 dp wide.
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
