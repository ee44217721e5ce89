/*
 * Hilt entry point in ActivityComponent, tied to AqiMoreActivity. The activity component
 * implements it to inject that activity's members.
 */
package aqi;

import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AqiMoreActivity.class
)
public interface AqiMoreActivityInjector {
    void injectAqiMoreActivity(AqiMoreActivity activity);
}
