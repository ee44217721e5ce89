/*
 * Supplies the system AppWidgetManager for a given context through AppWidgetManager.getInstance.
 * The forecast and location values passed to getAppWidgetManager do not affect which manager is
 * returned.
 */
package app.widget.inject

import android.appwidget.AppWidgetManager
import android.content.Context
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

/**
 * Widget helper functions.
 */
object AppWidgetHelper {
    /**
     * Returns the [AppWidgetManager] for the given context.
     */
    fun getAppWidgetManager(
        currentConditions: DayDetailBean,
        dailyForecasts: String,
        hourlyForecasts: LocListBean,
        location: String,
        context: Context
    ): AppWidgetManager {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager
    }

}
