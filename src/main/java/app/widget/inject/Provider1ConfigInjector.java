package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider1ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider1ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider1ConfigActivity.class)
public interface Provider1ConfigInjector {
    void inject(AppWidgetProvider1ConfigActivity activity);
}
