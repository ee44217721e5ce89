package dialogs

import app.lifecycle.AppConfig
import live.weather.vitality.studio.forecast.widget.R

/**
 * Offers the premium (VIP) purchase: the longer forecasts and the radar's VIP layers.
 */
class FeedbackDialogFragment : ForFeatureRemoveAdDialog() {
    override val sku: String = AppConfig.PREMIUM_ID
    override val titleRes: Int = R.string.premium_title
    override val messageRes: Int = R.string.premium_message
}
