/*
 * Hilt entry point in the activity component whose single method injects members into the first
 * widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider1ConfigActivity.class)
public interface Provider1ConfigInjector {
    void injectAppWidgetProvider1ConfigActivity(AppWidgetProvider1ConfigActivity activity);
}
