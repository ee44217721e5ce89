/*
 * Holds one minute of a precipitation forecast in mutable fields filled by Gson. Its companion is
 * the CREATOR Android uses to rebuild it from a Parcel, delegated to GsonParcelable.creator.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.minute

import android.os.Parcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** One minute of precipitation; startEpochDateTime is in epoch milliseconds. */
class Interval : GsonParcelable() {
    var startEpochDateTime = 0L
    var dbz = 0f
    var shortPhrase: String? = null
    var iconCode = 0
    var precipitationType: String? = null

    companion object CREATOR : Parcelable.Creator<Interval> by GsonParcelable.creator(Interval::class.java)
}
