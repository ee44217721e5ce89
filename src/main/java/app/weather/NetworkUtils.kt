/*
 * Checks connectivity and Wi-Fi state and opens the matching system settings screen.
 * openNetworkSettings picks the Wi-Fi screen when Wi-Fi is off and the general wireless screen
 * otherwise. The connectivity check and both launch helpers catch exceptions and out-of-memory
 * errors instead of throwing.
 */
package app.weather

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings

object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // True only when an active network exists and reports itself available.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable
        } catch (e: Exception) {
            return false
        } catch (e: OutOfMemoryError) {
            // After an out-of-memory error the call falls through to the final return, so it still
            // reports false.
            System.gc()
        }

        return false
    }

    fun isWifiEnabled2(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    fun openNetworkSettings(context: Context) {
        if (!isWifiEnabled2(context)) {
            openWifiSettings(context)
        } else {
            openWirelessSettings(context)
        }
    }

    fun openWifiSettings(context: Context) {
        try {
            val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
            // A failure to start the activity is silently ignored, so the caller gets no signal
            // that nothing opened.
            context.startActivity(intent)
        } catch (e: Exception) {
        } catch (e1: OutOfMemoryError) {
            System.gc()
        }
    }

    fun openWirelessSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            context.startActivity(intent)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }
}
