/*
 * The rating dialog is built in onCreateDialog, so the fragment builds it again when it is
 * recreated. The positive button builds the store link from the running package name, and the
 * negative button has no listener, so it only closes the dialog.
 */
package app.rate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import live.weather.vitality.studio.forecast.widget.R
import live.weather.vitality.studio.forecast.widget.common.commonutil.CommonUtils

/** Asks the user to rate the app; "Rate now" opens the app's page on Google Play. */
class RateDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.rate_title)
        .setMessage(R.string.rate_message)
        .setPositiveButton(R.string.rate_now) { _, _ ->
            CommonUtils.openInBrowser(requireContext(), "https://play.google.com/store/apps/details?id=" + requireContext().packageName)
        }
        .setNegativeButton(R.string.string_s_no_thanks, null)
        .create()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Each call adds a new instance under the same tag, and nothing checks for one already
            // showing, so two calls show two dialogs.
            RateDialogFragment().show(fragmentManager, "RateDialogFragment")
        }
    }
}
