/*
 * Hilt entry point installed in the activity component, with one method through which the
 * add-location widget activity receives its injected members.
 */
package app.widget.inject;

import live.weather.vitality.studio.forecast.widget.widget.ForWidgetAddLocationActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForWidgetAddLocationActivity.class)
public interface ForWidgetAddLocationInjector {
    void injectForWidgetAddLocationActivity(ForWidgetAddLocationActivity activity);
}
