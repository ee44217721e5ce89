package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.lifecycle.AppConfig
import billing.PurchaseServiceListener
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.billing.BillingRepository

/**
 * Offers the remove-ads purchase (subclasses offer another product). The dialog stays open while the purchase flow runs, and closes
 * once the product is bought or turns out to be owned already.
 */
open class ForFeatureRemoveAdDialog : AppCompatDialogFragment(), PurchaseServiceListener {
    open val sku: String = AppConfig.REMOVE_ADS_ID
    open val titleRes: Int = R.string.remove_ads_title
    open val messageRes: Int = R.string.remove_ads_message
    private lateinit var billingRepository: BillingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingRepository = BillingRepository(requireContext(), listOf(sku))
        billingRepository.addPurchaseListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(R.string.remove_ads_buy, null)
            .setNegativeButton(R.string.string_s_no_thanks, null)
            .create()
        // The buy button is set here so that a click does not close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                billingRepository.purchase(requireActivity(), sku)
            }
        }
        return dialog
    }

    override fun onProductPurchased(sku: String) {
        if (sku == this.sku) dismissAllowingStateLoss()
    }

    override fun onProductRestored(sku: String) {
        if (sku == this.sku) dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        billingRepository.release()
        super.onDestroy()
    }
}
