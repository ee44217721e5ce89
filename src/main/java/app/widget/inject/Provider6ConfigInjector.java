package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider6ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider6ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider6ConfigActivity.class)
public interface Provider6ConfigInjector {
    void inject(AppWidgetProvider6ConfigActivity activity);
}
