package allergy

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's dialog fragments, which also serve as pages (the allergy detail pages): the
 * no-op surtic hook and closing the host activity.
 */
abstract class DayFilterDialogFragment : AppCompatDialogFragment() {

    open fun surtic() {
    }

    fun finishActivity() {
        activity?.finish()
    }
}
