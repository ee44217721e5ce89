/*
 * Hilt entry point in the activity component; its single method injects the members of the ninth
 * widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider9ConfigActivity.class)
public interface Provider9ConfigInjector {
    void injectAppWidgetProvider9ConfigActivity(AppWidgetProvider9ConfigActivity activity);
}
