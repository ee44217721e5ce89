/*
 * Bundles one location's current conditions, hourly list, daily forecast and location record into
 * a single Parcelable so they can be passed between components together. writeToParcel and the
 * Parcel constructor must agree field by field in the order current, hourly, daily, location, and
 * CREATOR routes unmarshalling through that constructor.
 */
package live.weather.vitality.studio.forecast.widget.model

import android.os.Parcel
import android.os.Parcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.current.TodayParcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.DayDetailBean
import live.weather.vitality.studio.forecast.widget.weatherapi.forecast.HourListBean
import live.weather.vitality.studio.forecast.widget.weatherapi.locations.LocListBean

data class WeatherDataSet(
    val current: TodayParcelable?,
    val hourly: List<HourListBean>?,
    val daily: DayDetailBean?,
    val locationBean: LocListBean?
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order here is the read order in the Parcel constructor; reordering either side
        // misaligns every later field.
        dest.writeParcelable(this.current, 0)
        // writeTypedList writes a null marker for a null list, and createTypedArrayList reads it
        // back as null, so a missing hourly list survives the round trip.
        dest.writeTypedList(this.hourly)
        dest.writeParcelable(this.daily, 0)
        dest.writeParcelable(this.locationBean, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherDataSet> = object : Parcelable.Creator<WeatherDataSet> {
            override fun createFromParcel(source: Parcel): WeatherDataSet =
                WeatherDataSet(source)

            // Arrays start filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<WeatherDataSet?> = arrayOfNulls(size)
        }
    }

    /**
     * Each nullable bean is read with its own class loader, while the hourly list uses
     * HourListBean.CREATOR to match writeTypedList.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<TodayParcelable>(TodayParcelable::class.java.classLoader),
        source.createTypedArrayList(HourListBean.CREATOR),
        source.readParcelable<DayDetailBean>(DayDetailBean::class.java.classLoader),
        source.readParcelable<LocListBean>(LocListBean::class.java.classLoader)
    )
}
