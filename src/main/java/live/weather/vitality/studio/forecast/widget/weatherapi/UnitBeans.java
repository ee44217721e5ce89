package live.weather.vitality.studio.forecast.widget.weatherapi;

import androidx.room.Embedded;

/** One value in metric and imperial units. */
public class UnitBeans {
    @Embedded(prefix = "metric")
    public UnitValueBean metric;
    @Embedded(prefix = "imperial")
    public UnitValueBean imperial;

    public UnitValueBean getMetric() {
        return metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }

    /** The metric value of beans as a number, 0 when there is none. */
    public static float metric(UnitBeans beans) {
        return beans == null || beans.metric == null ? 0f : beans.metric.floatValue();
    }

    public static float imperial(UnitBeans beans) {
        return beans == null || beans.imperial == null ? 0f : beans.imperial.floatValue();
    }
}
