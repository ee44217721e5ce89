/*
 * Hilt entry point in the activity component whose only method supplies injected members to the
 * seventh widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider7ConfigActivity.class)
public interface Provider7ConfigInjector {
    void injectAppWidgetProvider7ConfigActivity(AppWidgetProvider7ConfigActivity activity);
}
