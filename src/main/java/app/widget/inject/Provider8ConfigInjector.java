/*
 * Hilt entry point installed in the activity component, with one method that injects fields into
 * the eighth widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider8ConfigActivity.class)
public interface Provider8ConfigInjector {
    void injectAppWidgetProvider8ConfigActivity(AppWidgetProvider8ConfigActivity activity);
}
