/*
 * Hilt entry point in ActivityComponent, tied to ForAqiDesActivity. The generated activity
 * component implements it to inject that activity.
 */
package aqi;

import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = ForAqiDesActivity.class
)
public interface ForAqiDesActivityInjector {
    void injectForAqiDesActivity(ForAqiDesActivity activity);
}
