/*
 * Carries a tree of Parcelable radar forecast data so it can be passed between Android components.
 * The root holds one SeriesInfoBean with six nullable FcstBean entries. Each FcstBean holds a
 * BbBean with two lat/lng string pairs, two zoom ints and a list of SeriesBean items, each with an
 * Int list and an Int. Every class writes its fields in writeToParcel and reads them back in its
 * Parcel constructor in the same order. Nested objects go through writeParcelable/readParcelable,
 * and each CREATOR companion rebuilds an instance from a Parcel.
 */
package live.weather.vitality.studio.forecast.widget.locations

import android.os.Parcel
import android.os.Parcelable

class MRadarTileModel() : Parcelable {
    var seriesInfo: SeriesInfoBean? = null

    constructor(parcel: Parcel) : this() {
        // The class loader lets readParcelable resolve the class name that writeParcelable
        // recorded, and a null seriesInfo comes back as null.
        seriesInfo = parcel.readParcelable(SeriesInfoBean::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(seriesInfo, flags)
    }

    class SeriesInfoBean() : Parcelable {
        var cloudsFcst: FcstBean? = null
        var dewpointFcst: FcstBean? = null
        var radarFcst: FcstBean? = null
        var tempFcst: FcstBean? = null
        var uvFcst: FcstBean? = null
        var windSpeedFcst: FcstBean? = null

        /**
         * These six reads match the six writes field for field. All six fields share one type, so
         * swapping two lines would put dewpoint data into cloudsFcst with no error.
         */
        constructor(parcel: Parcel) : this() {
            cloudsFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            dewpointFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            radarFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            tempFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            uvFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            windSpeedFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(cloudsFcst, flags)
            parcel.writeParcelable(dewpointFcst, flags)
            parcel.writeParcelable(radarFcst, flags)
            parcel.writeParcelable(tempFcst, flags)
            parcel.writeParcelable(uvFcst, flags)
            parcel.writeParcelable(windSpeedFcst, flags)
        }

        class FcstBean() : Parcelable {
            var bb: BbBean? = null
            /**
             * Both zoom values default to 0 when nothing sets them, and they are always written as
             * plain ints, even when the model is otherwise empty.
             */
            var maxZoom = 0
            var nativeZoom = 0
            var series: MutableList<SeriesBean>? = null

            constructor(parcel: Parcel) : this() {
                bb = parcel.readParcelable(BbBean::class.java.classLoader)
                maxZoom = parcel.readInt()
                nativeZoom = parcel.readInt()
                // createTypedArrayList reads the count written by writeTypedList and builds each
                // element with SeriesBean.CREATOR. A null list is written as -1 and comes back
                // null, while an empty list comes back empty.
                series = parcel.createTypedArrayList(SeriesBean.CREATOR)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(bb, flags)
                parcel.writeInt(maxZoom)
                parcel.writeInt(nativeZoom)
                // writeTypedList stores no class names, so every element must be a SeriesBean to
                // match the CREATOR the constructor uses.
                parcel.writeTypedList(series)
            }

            class BbBean() : Parcelable {
                var br: BrBean? = null
                var tl: TlBean? = null

                constructor(parcel: Parcel) : this() {
                    // br is read before tl because writeToParcel writes br first.
                    br = parcel.readParcelable(BrBean::class.java.classLoader)
                    tl = parcel.readParcelable(TlBean::class.java.classLoader)
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(br, flags)
                    parcel.writeParcelable(tl, flags)
                }

                class BrBean() : Parcelable {
                    /**
                     * writeString and readString keep null, so an unset coordinate stays null
                     * after the round trip.
                     */
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(lat)
                        parcel.writeString(lng)
                    }

                    /**
                     * Parcelable needs a static CREATOR field, and naming the companion CREATOR
                     * gives the Android framework that field.
                     */
                    companion object CREATOR : Parcelable.Creator<BrBean> {
                        override fun createFromParcel(parcel: Parcel): BrBean = BrBean(parcel)
                        /**
                         * newArray returns an array of nulls of the requested size, for example
                         * three nulls for size 3, which the framework fills itself.
                         */
                        override fun newArray(size: Int): Array<BrBean?> = arrayOfNulls(size)
                    }
                }

                class TlBean() : Parcelable {
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(lat)
                        parcel.writeString(lng)
                    }

                    companion object CREATOR : Parcelable.Creator<TlBean> {
                        override fun createFromParcel(parcel: Parcel): TlBean = TlBean(parcel)
                        override fun newArray(size: Int): Array<TlBean?> = arrayOfNulls(size)
                    }
                }

                companion object CREATOR : Parcelable.Creator<BbBean> {
                    override fun createFromParcel(parcel: Parcel): BbBean = BbBean(parcel)
                    override fun newArray(size: Int): Array<BbBean?> = arrayOfNulls(size)
                }
            }

            class SeriesBean() : Parcelable {
                /**
                 * writeList tags each element with its type, so Int values are read back as Int,
                 * and the unchecked cast in the constructor relies on that.
                 */
                var fts: MutableList<Int>? = null
                var ts = 0

                constructor(parcel: Parcel) : this() {
                    // This reads the list and the Int that writeToParcel writes, in the same
                    // order. A field added to one side must be added to the other at the same
                    // position.
                    @Suppress("UNCHECKED_CAST")
                    fts = parcel.readArrayList(SeriesBean::class.java.classLoader) as MutableList<Int>?
                    ts = parcel.readInt()
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // A null fts is written as -1, and readArrayList turns it back into null.
                    parcel.writeList(fts)
                    parcel.writeInt(ts)
                }

                companion object CREATOR : Parcelable.Creator<SeriesBean> {
                    override fun createFromParcel(parcel: Parcel): SeriesBean = SeriesBean(parcel)
                    override fun newArray(size: Int): Array<SeriesBean?> = arrayOfNulls(size)
                }
            }

            companion object CREATOR : Parcelable.Creator<FcstBean> {
                override fun createFromParcel(parcel: Parcel): FcstBean = FcstBean(parcel)
                override fun newArray(size: Int): Array<FcstBean?> = arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<SeriesInfoBean> {
            override fun createFromParcel(parcel: Parcel): SeriesInfoBean = SeriesInfoBean(parcel)
            override fun newArray(size: Int): Array<SeriesInfoBean?> = arrayOfNulls(size)
        }
    }

    /**
     * This is the entry point the framework uses to rebuild the whole tree from the root.
     */
    companion object CREATOR : Parcelable.Creator<MRadarTileModel> {
        override fun createFromParcel(parcel: Parcel): MRadarTileModel = MRadarTileModel(parcel)
        override fun newArray(size: Int): Array<MRadarTileModel?> = arrayOfNulls(size)
    }
}
