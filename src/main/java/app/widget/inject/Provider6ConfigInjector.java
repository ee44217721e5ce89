/*
 * Hilt entry point installed in the activity component, with one method that injects members into
 * the sixth widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider6ConfigActivity.class)
public interface Provider6ConfigInjector {
    void injectAppWidgetProvider6ConfigActivity(AppWidgetProvider6ConfigActivity activity);
}
