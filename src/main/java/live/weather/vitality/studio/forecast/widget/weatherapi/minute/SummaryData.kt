package live.weather.vitality.studio.forecast.widget.weatherapi.minute

import android.os.Parcelable
import live.weather.vitality.studio.forecast.widget.weatherapi.GsonParcelable

/** What the coming minutes bring, in a phrase, a short and a long form. */
class SummaryData : GsonParcelable() {
    var phrase: String? = null
    var shortPhrase: String? = null
    var longPhrase: String? = null

    companion object CREATOR : Parcelable.Creator<SummaryData> by GsonParcelable.creator(SummaryData::class.java)
}
