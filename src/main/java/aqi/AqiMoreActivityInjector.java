package aqi;

import live.weather.vitality.studio.forecast.widget.detail.aqi.AqiMoreActivity;

@o8.e_2
@x7.e_2(z7.a_2.class)
@m8.a_2(
        topLevelClass = AqiMoreActivity.class
)
public interface AqiMoreActivityInjector {
    /**
     * Single entry point that receives an AqiMoreActivity to be injected.
     */
    void injectAqiMoreActivity(AqiMoreActivity activity);
}
