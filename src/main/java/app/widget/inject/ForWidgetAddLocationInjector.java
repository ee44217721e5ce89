package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.ForWidgetAddLocationActivity;

/**
 * Entry point installed at activity level to inject ForWidgetAddLocationActivity.
 */
@entrypoint.EntryPointMarker
@install.InstallTarget(component.ActivityLevel.class)
@origin.OriginatingClass(topLevelClass = ForWidgetAddLocationActivity.class)
public interface ForWidgetAddLocationInjector {
    void inject(ForWidgetAddLocationActivity activity);
}
