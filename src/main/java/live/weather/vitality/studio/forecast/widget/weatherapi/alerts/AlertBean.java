/*
 * Holds one weather alert as plain fields, passed between components as a Parcelable. The getters
 * return the fields unchanged, and AreaBean splits the area text into a summary and a detail.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.alerts;

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable;

/** A weather alert: its title, colour (e.g. "#FF0000") and the text for the area. */
public class AlertBean extends GsonParcelable {
    /**
     * Android finds this field by the name CREATOR to rebuild an alert from a Parcel, so it must
     * stay public, static and keep that name.
     */
    public static final Creator<AlertBean> CREATOR = creator(AlertBean.class);

    public String descriptionString;
    public String color;
    public AreaBean aeraBean;

    public String getDescriptionString() {
        return descriptionString;
    }

    public String getColor() {
        return color;
    }

    public AreaBean getAeraBean() {
        return aeraBean;
    }

    public static class AreaBean {
        public String summary;
        public String detail;

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }
    }
}
