/*
 * Supplies the today widget's settings screen with its preview drawable, the config from
 * createNormalConfig, the screen title, and the preview's size.
 */
package live.weather.vitality.studio.forecast.widget.widget

import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import util.Dimens

/**
 * Background settings of AppWidgetProvider8 (4x2 today): the alpha applies to the widget's
 * weather background image.
 */
@AndroidEntryPoint
class AppWidgetProvider8ConfigActivity : Hilt_AppWidgetProvider8ConfigActivity() {

    override fun previewRes(): Int = R.drawable.widget_4x2_normal_new

    override fun createConfig(): ForAppWidgetConfig.ClassicWidgetConfig = ForAppWidgetConfig.createNormalConfig()

    override fun titleRes(): Int = R.string.str_notify_name_today

    override fun setupContent() {
        constraintSet.constrainHeight(R.id.img_preview, Dimens.dpToPx(140f))
        // The "W" ratio derives the width from the height at width:height 2.08:1, so a 140 dp
        // height gives a preview 140 × 2.08 = 291.2 dp wide.
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
