/*
 * Holds a minute-by-minute forecast reply that Gson fills from the keys Summary, Summaries and
 * Intervals, and lets it travel as a Parcelable. The parcel constructor reads the three fields in
 * the same order that writeToParcel writes them: summary, then summaries, then intervals.
 */
package live.weather.vitality.studio.forecast.widget.weatherapi.minute

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MinutesData() : Parcelable {
    @SerializedName("Summary")
    var summary: SummaryData? = null

    @SerializedName("Summaries")
    var summaries: List<Summarie>? = null

    @SerializedName("Intervals")
    var intervals: List<Interval>? = null

    constructor(parcel: Parcel) : this() {
        summary = parcel.readParcelable(SummaryData::class.java.classLoader)
        // The Summarie and Interval companion objects serve as the list creators. A null list
        // written by writeTypedList reads back as null, not as an empty list.
        summaries = parcel.createTypedArrayList(Summarie)
        intervals = parcel.createTypedArrayList(Interval)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(summary, flags)
        parcel.writeTypedList(summaries)
        parcel.writeTypedList(intervals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinutesData> {
        override fun createFromParcel(parcel: Parcel): MinutesData {
            return MinutesData(parcel)
        }

        override fun newArray(size: Int): Array<MinutesData?> {
            return arrayOfNulls(size)
        }
    }

}
