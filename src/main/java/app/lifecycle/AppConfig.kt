package app.lifecycle

/**
 * The app's links and product ids, and the keys that remote config hands out at run time.
 * The real links and addresses are not in the sources; these are placeholders of the same kind.
 */
object AppConfig {
    const val PRIVACY_POLICY_URL = "https://example.com/privacy"
    const val TERMS_OF_USE_URL = "https://example.com/terms"
    const val SUPPORT_EMAIL = "support@example.com"
    /** The remove-ads product in the store. */
    const val REMOVE_ADS_ID = "remove_ads"
    /** The premium product in the store: the VIP features. */
    const val PREMIUM_ID = "premium"

    /** AQI feed token, one picked at random from the configured list. */
    @JvmStatic
    var sessionKey: String? = null

    @JvmStatic
    var deviceKey: String? = null

    /** Native ad unit that overrides the one in resources when set. */
    @JvmStatic
    var accountKey: String? = null

    @JvmStatic
    var configToken: String? = null

    @JvmStatic
    var locationSettingsHintShown = false
}
