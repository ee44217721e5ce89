/*
 * Stores per-widget background color and alpha in one private SharedPreferences file. Each widget
 * family has a ClassicWidgetConfig subclass that supplies only its key prefixes and, in some
 * cases, a default alpha. The base class appends the widget id to the prefix, so each family and
 * each placed widget gets separate entries. The factory functions and the two getter properties
 * build a new config object on every access, each bound to the application context.
 */
package live.weather.vitality.studio.forecast.widget.widget

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import live.weather.vitality.studio.forecast.widget.base.CustomApplication

object ForAppWidgetConfig {
    const val PREFS_NAME = "APP_WIDGET_SETTING"

    fun createNormalConfig():ClassicWidgetConfig = NormalWidgetConfig(CustomApplication.getAppContext())

    fun createClassicConfig21():ClassicWidgetConfig = ClassicWidgetConfig21(CustomApplication.getAppContext())

    fun createClassicConfig41():ClassicWidgetConfig = ClassicWidgetConfig41(CustomApplication.getAppContext())

    fun createClassicConfig42():ClassicWidgetConfig = ClassicWidgetConfig42(CustomApplication.getAppContext())

    fun createChartConfig():ClassicWidgetConfig = ChartWidgetConfig(CustomApplication.getAppContext())

    fun createDailyConfig():ClassicWidgetConfig = DailyWidgetConfig(CustomApplication.getAppContext())

    val classicConfig21: ClassicWidgetConfig get() = createClassicConfig21()

    val classicConfig42: ClassicWidgetConfig get() = createClassicConfig42()

    private val prefs: SharedPreferences get() =
        CustomApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each access opens a new editor, and each put is committed asynchronously through apply().
     */
    private val editor: SharedPreferences.Editor get() = prefs.edit()

    abstract class ClassicWidgetConfig(var context: Context) {

        companion object {
            @ColorInt
            const val DEFAULT_COLOR = Color.BLACK
        }

        // This alpha is returned when nothing is stored for a widget. It is 0 here and overridden
        // to 1 by the normal, chart and daily configs.
        open val defaultAlpha = 0f

        abstract fun getColorKey():String

        abstract fun getAlphaKey():String

        // The key is the prefix plus the id; for example, KEY_BACKGROUND_ALPHA_CHART with id 12
        // gives KEY_BACKGROUND_ALPHA_CHART12. The 0–1 range is only annotated and is not checked
        // at runtime.
        @FloatRange(from = 0.0, to = 1.0)
        fun getAlpha(mAppWidgetId: Int) = ForAppWidgetConfig.prefs.getFloat(getAlphaKey() + mAppWidgetId, defaultAlpha)

        fun putAlpha(mAppWidgetId: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
            ForAppWidgetConfig.editor.putFloat(getAlphaKey() + mAppWidgetId, alpha).apply()
        }

        // An unset color falls back to DEFAULT_COLOR, which is black.
        @ColorInt
        fun getColor(mAppWidgetId: Int) = ForAppWidgetConfig.prefs.getInt(getColorKey() + mAppWidgetId, ClassicWidgetConfig.DEFAULT_COLOR)

        fun putColor(mAppWidgetId: Int, @ColorInt color: Int) {
            ForAppWidgetConfig.editor.putInt(getColorKey() + mAppWidgetId, color).apply()
        }
    }

     /**
      * The families differ only in their key suffix. The 21, 41 and 42 configs keep the base
      * default alpha of 0.
      */
     class ClassicWidgetConfig41(content: Context):ClassicWidgetConfig(content){
        override fun getColorKey() = "KEY_BACKGROUND_COLOR_41"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_41"
    }

    class ClassicWidgetConfig21(content: Context):ClassicWidgetConfig(content){
        override fun getColorKey() = "KEY_BACKGROUND_COLOR_21"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_21"
    }

    class ClassicWidgetConfig42(content: Context):ClassicWidgetConfig(content){
        override fun getColorKey() = "KEY_BACKGROUND_COLOR_42"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_42"
    }

    class NormalWidgetConfig(content: Context):ClassicWidgetConfig(content){
        override val defaultAlpha = 1f

        override fun getColorKey() = "KEY_BACKGROUND_COLOR_NORMAL"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_NORMAL"

    }

    class ChartWidgetConfig(content: Context):ClassicWidgetConfig(content){
        override val defaultAlpha = 1f

        override fun getColorKey() = "KEY_BACKGROUND_COLOR_CHART"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_CHART"
    }

    class DailyWidgetConfig(content: Context):ClassicWidgetConfig(content){
        override val defaultAlpha = 1f

        override fun getColorKey() = "KEY_BACKGROUND_COLOR_DAILY"

        override fun getAlphaKey() = "KEY_BACKGROUND_ALPHA_DAILY"
    }
}
