package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.AppWidgetProvider2ConfigActivity;

/**
 * Entry point installed at activity level to inject AppWidgetProvider2ConfigActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = AppWidgetProvider2ConfigActivity.class)
public interface Provider2ConfigInjector {
    void inject(AppWidgetProvider2ConfigActivity activity);
}
