package live.weather.vitality.studio.forecast.widget.weatherapi.minute

import android.os.Parcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** One period of the minute forecast; no screen reads its fields yet. */
class Summarie : GsonParcelable() {
    companion object CREATOR : Parcelable.Creator<Summarie> by GsonParcelable.creator(Summarie::class.java)
}
