/*
 * Hilt entry point in the activity component; its single method fills the injected members of the
 * third widget-provider configuration activity.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3ConfigActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppWidgetProvider3ConfigActivity.class)
public interface Provider3ConfigInjector {
    void injectAppWidgetProvider3ConfigActivity(AppWidgetProvider3ConfigActivity activity);
}
