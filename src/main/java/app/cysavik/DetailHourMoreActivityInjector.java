/*
 * Entry point in the activity component: the component is cast to this interface and the
 * DetailHourMoreActivity is passed to its one method for field injection.
 */
package app.cysavik;

import live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DetailHourMoreActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DetailHourMoreActivityInjector {
    void injectDetailHourMoreActivity(DetailHourMoreActivity activity);
}
