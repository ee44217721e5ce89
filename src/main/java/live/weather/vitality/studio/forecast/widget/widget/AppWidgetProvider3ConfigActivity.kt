/*
 * Supplies the settings screen for the 4x1 transparent widget: its preview drawable, the same
 * config object AppWidgetProvider3 reads for alpha, style code 1 and the preview size.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.studio.forecast.widget.R
import util.Dimens

@AndroidEntryPoint
class AppWidgetProvider3ConfigActivity : Hilt_AppWidgetProvider3ConfigActivity() {


    override fun getPreviewBackground(): Int = R.drawable.widget_4x1_transparent_new

    override fun getWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.createClassicConfig41()
    }

    override fun getWidgetStyle(): Int = 1

    /**
     * The preview spans the screen width less 16dp. The "H,3.14:1" ratio derives height from
     * width, e.g. 1064px wide gives about 339px high.
     */
    override fun applyPreviewLayout() {
        constraintSet.constrainWidth(
            R.id.img_preview,
            Dimens.getScreenWidth() - Dimens.dpToPx(16f)
        )
        constraintSet.setDimensionRatio(R.id.img_preview, "H,3.14:1")
    }

    companion object {
        /**
         * The new task replaces any existing one. On OutOfMemoryError the code requests garbage
         * collection and doesn't launch.
         */
        fun startConfigActivity(context: Context) {
            try {
                val intent = Intent(context, AppWidgetProvider3ConfigActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(intent)
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Exception) {
                // Launch failures are ignored.
            }
        }
    }
}
