package live.weather.vitality.studio.forecast.widget.model

import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** A background theme: its id, preview drawable and name string. */
class BGTheme(val id: Int, val preview: Int, val name: Int) : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = GsonParcelable.creator(BGTheme::class.java)
    }
}
