/*
 * Configuration screen for the 4x2 transparent widget. It gives its generated Hilt base class the
 * classicConfig42 settings (the same ones AppWidgetProvider2 reads for background alpha), a large
 * 4x2 preview drawable, style value 2 and a preview size.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.content.Context
import android.content.Intent
import util.Dimens
import live.weather.vitality.studio.forecast.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidgetProvider2ConfigActivity : Hilt_AppWidgetProvider2ConfigActivity() {

    companion object {
        /**
         * Opens this screen in a new, cleared task. An Exception is printed and not rethrown.
         */
        fun launchActivity(context: Context) {
            try {
                val intent = Intent(context, AppWidgetProvider2ConfigActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getPreviewBackground(): Int {
        return R.drawable.widget_4x2_transparent_new_large
    }

    override fun getWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.classicConfig42
    }

    override fun getWidgetStyle(): Int {
        return 2
    }

    override fun applyPreviewLayout() {
        // The preview is 140dp high, and the W-prefixed ratio makes its width 2.08 times that,
        // about 291dp.
        constraintSet.constrainHeight(R.id.img_preview, Dimens.dpToPx(140f))
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
