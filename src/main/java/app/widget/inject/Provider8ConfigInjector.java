package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider8ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider8ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider8ConfigActivity.class)
public interface Provider8ConfigInjector {
    void inject(AppWidgetProvider8ConfigActivity activity);
}
