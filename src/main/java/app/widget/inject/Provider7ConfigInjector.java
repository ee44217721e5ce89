package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider7ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider7ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider7ConfigActivity.class)
public interface Provider7ConfigInjector {
    void inject(AppWidgetProvider7ConfigActivity activity);
}
