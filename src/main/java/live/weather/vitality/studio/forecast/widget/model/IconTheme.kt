package live.weather.vitality.studio.forecast.widget.model

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** A weather icon theme: its id, preview drawable and name string. */
class IconTheme(val id: Int, val preview: Int, val name: Int) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = GsonParcelable.creator(IconTheme::class.java)
    }
}
