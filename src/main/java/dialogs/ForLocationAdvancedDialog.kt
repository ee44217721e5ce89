package dialogs

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.ActivityCompat
import live.weather.vitality.studio.forecast.widget.R

/**
 * The settings screen's advanced location entry: asks to allow location in the background too,
 * and on OK requests ACCESS_BACKGROUND_LOCATION (a permission of its own from API 29). The
 * settings screen reads the grant again when it resumes.
 */
class ForLocationAdvancedDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
            .setTitle(R.string.string_need_permission)
            .setMessage(R.string.string_s_allow_access_permission)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestBackgroundLocation() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private fun requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= 29) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_CODE
            )
        }
    }

    companion object {
        private const val REQUEST_CODE = 19
    }
}
