package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider3ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider3ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider3ConfigActivity.class)
public interface Provider3ConfigInjector {
    void inject(AppWidgetProvider3ConfigActivity activity);
}
