package live.weather.vitality.studio.forecast.widget.model

/** A native ad slot and the ad unit ids that fill it. */
class ADataNativePostition(val slotId: String, val type: String?, val adIds: AdIds) {
    class AdIds(val fbId: String, val admobId: String)
}
