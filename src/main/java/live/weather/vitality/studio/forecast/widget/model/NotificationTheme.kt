package live.weather.vitality.studio.forecast.widget.model

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** A notification style: its id, preview drawable and name string. */
class NotificationTheme(val id: Int, val preview: Int, val name: Int) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = GsonParcelable.creator(NotificationTheme::class.java)
    }
}
