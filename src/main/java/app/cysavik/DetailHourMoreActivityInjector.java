package app.cysavik;

import live.weather.vitality.studio.forecast.widget.detail.hourpreview.DetailHourMoreActivity;

@m8.a_2(topLevelClass = DetailHourMoreActivity.class)
@o8.e_2
@x7.e_2(z7.a_2.class)
public interface DetailHourMoreActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectDetailHourMoreActivity(DetailHourMoreActivity activity);
}
