package dialogs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Location permission gate. With fine or coarse location granted the action runs at once;
 * otherwise both are requested (the result goes to the activity) and onDenied runs.
 */
object PermissionHelper {
    const val REQUEST_CODE_LOCATION = 18
    private val LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun runWithPermission(activity: Activity, onGranted: () -> Unit = {}, onDenied: () -> Unit = {}) {
        if (LOCATION.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_CODE_LOCATION)
            onDenied()
        }
    }

    fun request(activity: Activity, onGranted: () -> Unit = {}, onDenied: () -> Unit = {}) =
        runWithPermission(activity, onGranted, onDenied)

    fun requestPermission(activity: Activity) = runWithPermission(activity)

    fun checkPermissions(activity: Activity) = runWithPermission(activity)
}
