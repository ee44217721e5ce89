/*
 * Configuration screen for the 2x1 transparent widget. It gives its generated Hilt base class four
 * things: the classicConfig21 settings, a 2x1 preview drawable, style value 0 and a preview size.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.content.Context
import android.content.Intent
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidgetProvider1ConfigActivity : Hilt_AppWidgetProvider1ConfigActivity() {

    companion object {
        /**
         * Starts this screen as the root of a fresh task. Any Exception is swallowed, and an
         * OutOfMemoryError only triggers System.gc(), so callers see neither.
         */
        fun launchActivity(context: Context) {
            try {
                val intent = Intent(context, AppWidgetProvider1ConfigActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(
                    Intent(
                        context,
                        AppWidgetProvider1ConfigActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun getPreviewBackground(): Int {
        return R.drawable.widget_2x1_transparent_new
    }

    override fun getWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.classicConfig21
    }

    override fun getWidgetStyle(): Int {
        return 0
    }

    override fun applyPreviewLayout() {
        // Fixes the preview at 110dp high and derives its width from that height at 1.51:1, which
        // comes to about 166dp wide.
        constraintSet.constrainHeight(R.id.img_preview, Dimens.dpToPx(110f))
        constraintSet.setDimensionRatio(R.id.img_preview, "W,1.51:1")
    }
}
