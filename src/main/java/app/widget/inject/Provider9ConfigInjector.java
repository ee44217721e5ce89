package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider9ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider9ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider9ConfigActivity.class)
public interface Provider9ConfigInjector {
    void inject(AppWidgetProvider9ConfigActivity activity);
}
