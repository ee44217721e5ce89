/*
 * Hilt entry point installed in the activity component, with one method that injects fields into
 * the second widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider2ConfigActivity.class)
public interface Provider2ConfigInjector {
    void injectAppWidgetProvider2ConfigActivity(AppWidgetProvider2ConfigActivity activity);
}
