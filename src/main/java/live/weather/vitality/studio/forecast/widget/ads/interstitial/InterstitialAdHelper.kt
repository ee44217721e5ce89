package live.weather.vitality.studio.forecast.widget.ads.interstitial

/**
 * Shows a full-screen ad after a theme is applied, when one has been loaded. None is ever loaded
 * here: the app names no interstitial ad unit and the Google Mobile Ads stand-in has no fill, so
 * there is nothing to show.
 */
object InterstitialAdHelper {
    @JvmStatic
    fun show() {
    }

    @JvmStatic
    fun showAd() = show()
}
