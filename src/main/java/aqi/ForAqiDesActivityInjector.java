package aqi;

import live.weather.vitality.studio.forecast.widget.detail.aqi.ForAqiDesActivity;

@o8.e_2
@x7.e_2(z7.a_2.class)
@m8.a_2(
        topLevelClass = ForAqiDesActivity.class
)
public interface ForAqiDesActivityInjector {
    /**
     * Single entry point that receives a ForAqiDesActivity to be injected.
     */
    void injectForAqiDesActivity(ForAqiDesActivity activity);
}
