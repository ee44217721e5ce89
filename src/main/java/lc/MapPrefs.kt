package lc

import app.settings.DataStoreManager

/**
 * What the radar web map remembers: the overlay chosen in its menu (by its place in the menu) and
 * the temperature unit it shows (0 Celsius, otherwise Fahrenheit).
 */
object MapPrefs {
    fun temperatureUnit(): Int = DataStoreManager.getTemperatureUnit()

    fun overlayIndex(): Int = DataStoreManager.getPrefs().getInt(DataStoreManager.RADAR_TYPE_UNIT_KEY, 0)

    fun setOverlayIndex(index: Int) = DataStoreManager.getPrefs().putInt(DataStoreManager.RADAR_TYPE_UNIT_KEY, index)
}
