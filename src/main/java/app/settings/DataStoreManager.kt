/*
 * Keeps app settings in one PreferenceManager store opened under PREFS_NAME and exposes each as a
 * get/set pair, many also as LiveData. For cached settings, a private MutableLiveData per setting
 * holds an in-memory copy. Getters read that copy first and fall back to the stored key. Setters
 * skip unchanged values, otherwise update the LiveData and then write the key. Nested objects
 * handle the city list and selected location, rating state and the launch count, all through
 * getPrefs(). initDefaults fills unset unit settings from the device locale and clock setting, and
 * the tail of the object adds property and alias names that route to the same functions.
 */
package app.settings

import android.annotation.SuppressLint
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.weather.FeatureFlags
import java.util.Locale
import live.weather.vitality.studio.forecast.widget.base.CustomApplication
import live.weather.vitality.studio.forecast.widget.common.commonutil.PreferenceManager

/**
 * Centralized settings manager that stores user preferences in SharedPreferences.
 */
object DataStoreManager {

    /**
     * Name passed to PreferenceManager.getInstance; every key below lives in this one store.
     */
    const val PREFS_NAME = "SharedPreferencesUtilKey"
    /**
     * Created the first time the object is touched and held for the life of the process; the
     * nested objects reach it through getPrefs().
     */
    @SuppressLint("StaticFieldLeak")
    private val prefs: PreferenceManager = PreferenceManager.getInstance(PREFS_NAME)
    /**
     * Each of these holds the in-memory copy of one setting. A null value means the setting has
     * not been loaded yet or was set to null, and the matching getter then reads the stored key
     * instead.
     */
    private val selectedLocationLive = MutableLiveData<String>()
    private val temperatureUnitLive = MutableLiveData<Int>()
    private val weedUnitLive = MutableLiveData<Int>()
    private val allergyTypeLive = MutableLiveData<String>()
    private val pressureUnitLive = MutableLiveData<Int>()
    private val notifyLive = MutableLiveData<Boolean>()
    private val briefingLive = MutableLiveData<Boolean>()
    const val NO_VALUE = "-1"
    const val WIDGET_LOCATION_KEY = "shared_perference_widget_location"
    const val WIDGET_REFRESH_KEY = "shared_perference_widget_refresh"
    const val REMOVE_LOCATION_KEY = "shared_perference_remove_location"
    const val LAST_LOCATION_KEY = "shared_perference_last_location_key"
    const val BG_TYPE_KEY = "shared_perference_bg_type"
    const val BG_KEY = "shared_perference_bg"
    const val ICON_TYPE_KEY = "shared_perference_icon_type"
    const val ALLERGY_TYPE_KEY = "shared_perference_allerg_type"
    const val VIP_TYPE_KEY = "shared_perference_show_default_dialog"
    const val NOTIFY_KEY = "shared_perference_notify"
    const val NOTIFY_CHOSEN_KEY = "shared_perference_notify_choosed"
    const val VP_POSITION_KEY = "shared_perference_vp_position_key"
    const val VIP_BASE_SET_KEY = "shared_perference_vip_base_set"
    const val DARK_THEME_KEY = "shared_perference_dark_theme"
    const val BRIEFING_KEY = "sp_briefing"
    const val VIP_TYPE_LOCAL_KEY = "shared_perference_vip_type_local"
    const val VIP_TWO_TYPE_LOCAL_KEY = "shared_perference_vip_two_type_local"
    const val TEMPERATURE_UNIT_KEY = "shared_perference_temprature_unit"
    const val WEED_UNIT_KEY = "shared_perference_weed_unit"
    const val PRESSURE_UNIT_KEY = "shared_perference_pressure_unit"
    const val CUSTOM_LOCATION_KEY = "shared_perference_location_coustom"
    const val LAST_CLICK_CLOSE_TIME_KEY = "last_click_close_time"
    const val DATE_UNIT_KEY = "shared_perference_date_unit"
    const val TIME_UNIT_KEY = "shared_perference_time_unit"
    const val PRECIP_UNIT_KEY = "shared_perference_precip_unit"
    const val VISIBILITY_UNIT_KEY = "shared_perference_visibilty_unit"
    const val RADAR_TYPE_UNIT_KEY = "KEY_RADAR_TYPE_UNIT"
    const val EXIT_DIALOG_KEY = "KEY_EXIT_DIALOG"
    const val DAY_HOLDER_TYPE_KEY = "shared_perference_day_holder_type"

    const val RADAR_OVERLAY_KEY = "KEY_RADAR_OVERLAY"

    /**
     * Gives the nested objects and outside callers the same store. Once a setting's LiveData copy
     * is loaded, its getter no longer reads the store, so writes made directly through this to
     * that key are not seen by the getter.
     */
    fun getPrefs(): PreferenceManager = prefs

    // 🔹 LocationStore
    object LocationStore {
        const val SELECT_LOCATION_KEY = "KEY_SELECT_LOCATION"
        const val CITY_LIST_KEY = "KEY_CITY_LIST"

        fun getSelectedLocation(): String? = getPrefs().getString(SELECT_LOCATION_KEY, null)

        /**
         * Touches only the stored key; the outer selected-location LiveData and the view pager
         * position change only through DataStoreManager.setSelectedLocation.
         */
        fun setSelectedLocation(location: String?) {
            if (location == null) {
                // Null removes the key rather than storing a value, so a later read returns the
                // null default.
                getPrefs().remove(SELECT_LOCATION_KEY)
            } else {
                getPrefs().putString(SELECT_LOCATION_KEY, location)
            }
        }

        /**
         * A missing key gives an empty list. The result is a fresh mutable copy, so edits to it
         * persist only when passed back to saveCities.
         */
        fun getCities(): MutableList<String> {
            val value = getPrefs().getString(CITY_LIST_KEY, null)
            return DataStoreManager.parseLocationList(value).toMutableList()
        }

        /**
         * Stores the whole list in one write. Entries must not contain a comma, because getCities
         * would then split one entry into two.
         */
        fun saveCities(list: List<String>) {
            // Joined with the same separator that parseLocationList splits on
            val joined = list.joinToString(",")
            getPrefs().putString(CITY_LIST_KEY, joined)
        }

        fun addCity(city: String): Boolean {
            val list = getCities()
            // A duplicate is rejected without writing; true only when the city was appended and
            // the list saved.
            if (list.contains(city)) return false
            list.add(city)
            saveCities(list)
            return true
        }

        fun removeCity(city: String): Boolean {
            val list = getCities()
            // List.remove drops only the first equal entry, and the store is rewritten only when
            // something was removed.
            val removed = list.remove(city)
            if (removed) {
                saveCities(list)
            }
            return removed
        }

        fun clearCities(): Boolean {
            val list = getCities()
            // Returns false without writing when the list is already empty. Otherwise it stores an
            // empty string, which getCities reads back as an empty list.
            if (list.isEmpty()) return false
            saveCities(mutableListOf())
            return true
        }
    }


    fun getSelectedLocation(): String? {
        // The cached value wins; the stored key is read only while the LiveData value is null.
        return selectedLocationLive.getValue() ?: LocationStore.getSelectedLocation()
    }

    fun setSelectedLocation(location: String?) {
        // Setting the same location again neither writes nor notifies observers. On a change, the
        // store is written before the LiveData is set.
        if (location != getSelectedLocation()) {
            LocationStore.setSelectedLocation(location)
            selectedLocationLive.setValue(location)
        }
        // Always ensure view pager position follows the selected location,
        // even if the value did not change relative to the LiveData cache.
        setVpPosition(location)
    }

    fun getSelectedLocationLive(): LiveData<String> {
        val live = selectedLocationLive
        // Seeds the LiveData from the store on the first request. If nothing is stored it stays
        // null and the seeding is retried on the next call. Every getXLive function below follows
        // this pattern.
        if (live.getValue() == null) {
            live.setValue(getSelectedLocation())
        }
        return live
    }

    /**
     * Two independent completion flags under different keys: setting one leaves the other
     * unchanged, and both read false until written.
     */
    object RateUsStore {
        const val FIVE_STAR_TIME_KEY = "shared_perference_five_star_time"
        const val RATE_US_FINISH_KEY = "shared_perference_rate_us_finish"
        const val RATE_US_FINISH_LEGACY_KEY = "sp_rate_us_finish"

        fun isRateUsFinished(): Boolean = getPrefs().getBoolean(RATE_US_FINISH_KEY, false)

        fun setRateUsFinished(value: Boolean) {
            getPrefs().putBoolean(RATE_US_FINISH_KEY, value)
        }

        fun isRateUsFinishedLegacy(): Boolean = getPrefs().getBoolean(RATE_US_FINISH_LEGACY_KEY, false)

        fun setRateUsFinishedLegacy(value: Boolean) {
            getPrefs().putBoolean(RATE_US_FINISH_LEGACY_KEY, value)
        }

        /**
         * 0 means no time has been stored yet.
         */
        fun getFiveStarTime(): Long = getPrefs().getLong(FIVE_STAR_TIME_KEY, 0L)

        fun setFiveStarTime(timestamp: Long) {
            getPrefs().putLong(FIVE_STAR_TIME_KEY, timestamp)
        }
    }

    object LaunchCounter {
        const val LAUNCH_COUNT_KEY = "shared_perference_main_activity"

        /**
         * Reads and writes the store directly with no cached copy: a count of 0 becomes 1 after
         * the first call, and each later call adds one.
         */
        fun incrementLaunchCount() {
            val current = getLaunchCount()
            getPrefs().putInt(LAUNCH_COUNT_KEY, current + 1)
        }

        fun getLaunchCount(): Int = getPrefs().getInt(LAUNCH_COUNT_KEY, 0)
        /**
         * Without the JvmName this getter would compile to getLaunchCount and clash with the
         * function above.
         */
        val launchCount: Int @JvmName("launchCount") get() = getLaunchCount()
    }

    fun getRadarOverlay(): String? = getPrefs().getString(RADAR_OVERLAY_KEY, null)

    /**
     * Null removes the key, so getRadarOverlay then returns its null default.
     */
    fun setRadarOverlay(value: String?) {
        if (value != null) {
            getPrefs().putString(RADAR_OVERLAY_KEY, value)
        } else {
            getPrefs().remove(RADAR_OVERLAY_KEY)
        }
    }

    /**
     * Only settings still at their -1 default are filled, so stored choices survive repeated
     * calls. Pressure and radar type default to 0 and are never touched here.
     */
    fun initDefaults() {
        if (getTemperatureUnit() == -1) {
            // Decided by country: en_US gives 1, while en_GB gives 0 because its country is GB.
            setTemperatureUnit(if (Locale.getDefault().country == Locale.US.country) 1 else 0)
        }

        if (getWeedUnit() == -1) {
            setWeedUnit(
                when {
                    // Decided by language: an English locale gives 1, Russian gives 2, and German,
                    // for example, gives 0.
                    Locale.getDefault().language.contains(Locale.ENGLISH.language) -> 1
                    "ru".equals(Locale.getDefault().language, ignoreCase = true) -> 2
                    else -> 0
                }
            )
        }

        if (getVisibilityUnit() == -1) {
            // Uses the same English test as the weed unit: English gives 1, any other language 0.
            setVisibilityUnit(if (Locale.getDefault().language.contains(Locale.ENGLISH.language)) 1 else 0)
        }

        if (getDateUnit() == -1) {
            val locale = Locale.getDefault()
            val unit = when {
                // Locale.US must match both language and country. So en_US gives 1, en_GB falls
                // through to the English branch and gives 0, and a language not listed, such as
                // de, gives 2.
                locale == Locale.US -> 1
                "ru".equals(locale.language, ignoreCase = true) -> 0
                locale.language == Locale.ENGLISH.language -> 0
                locale.language == Locale.FRANCE.language -> 0
                locale.language == Locale.ITALY.language -> 0
                "fi".equals(locale.language, ignoreCase = true) -> 0
                "no".equals(locale.language, ignoreCase = true) -> 0
                "es".equals(locale.language, ignoreCase = true) -> 0
                "th".equals(locale.language, ignoreCase = true) -> 0
                else -> 2
            }
            setDateUnit(unit)
        }

        // Country us stores 2 first, and the second check then finds a value and does nothing;
        // every other country gets 1. A Throwable is printed, and the unit can then remain at -1.
        try {
            val country = Locale.getDefault().country
            if (country.equals("us", ignoreCase = true)) {
                if (getPrecipUnit() == -1) {
                    setPrecipUnit(2)
                }
            }
            if (getPrecipUnit() == -1) {
                setPrecipUnit(1)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (getTimeUnit() == -1) {
            // This follows the system clock setting: 1 for 24-hour, 0 for 12-hour. It needs
            // CustomApplication.getAppContext() to be available when it runs.
            setTimeUnit(if (DateFormat.is24HourFormat(CustomApplication.getAppContext())) 1 else 0)
        }
    }

    /**
     * Returns -1 until initDefaults or a setter stores a value. The literal key equals
     * TEMPERATURE_UNIT_KEY.
     */
    fun getTemperatureUnit(): Int {
        val cached = temperatureUnitLive.getValue()
        return cached ?: prefs.getInt("shared_perference_temprature_unit", -1)
    }

    fun getTemperatureUnitLive(): LiveData<Int> {
        val live = temperatureUnitLive
        if (live.getValue() == null) {
            live.setValue(getTemperatureUnit())
        }
        return live
    }

    /**
     * Equal values are skipped. Otherwise the LiveData is set first, notifying observers, and then
     * the key is written. Like any LiveData.setValue call, this has to run on the main thread.
     */
    fun setTemperatureUnit(unit: Int) {
        if (unit != getTemperatureUnit()) {
            temperatureUnitLive.setValue(unit)
            prefs.putInt("shared_perference_temprature_unit", unit)
        }
    }

    /**
     * Same cache-then-store pattern as the temperature unit, with -1 meaning unset.
     */
    fun getWeedUnit(): Int {
        val cached = weedUnitLive.getValue()
        return cached ?: prefs.getInt("shared_perference_weed_unit", -1)
    }

    fun getWeedUnitLive(): LiveData<Int> {
        val live = weedUnitLive
        if (live.getValue() == null) {
            live.setValue(getWeedUnit())
        }
        return live
    }

    fun setWeedUnit(unit: Int) {
        if (unit != getWeedUnit()) {
            weedUnitLive.setValue(unit)
            prefs.putInt("shared_perference_weed_unit", unit)
        }
    }

    /**
     * Falls back to navigation_allergy_grass when nothing is stored.
     */
    fun getAllergyType(): String? {
        val cached = allergyTypeLive.getValue()
        return cached ?: prefs.getString(
            ALLERGY_TYPE_KEY,
            "navigation_allergy_grass"
        )
    }

    fun getAllergyTypeLive(): LiveData<String> {
        val live = allergyTypeLive
        if (live.getValue() == null) {
            live.setValue(getAllergyType())
        }
        return live
    }

    /**
     * A null type is passed to putString as it is, and the LiveData becomes null, so the next read
     * goes back to the store.
     */
    fun setAllergyType(type: String?) {
        if (type != getAllergyType()) {
            allergyTypeLive.setValue(type)
            prefs.putString(ALLERGY_TYPE_KEY, type)
        }
    }

    /**
     * Defaults to 0, not -1, so initDefaults leaves it alone.
     */
    fun getPressureUnit(): Int {
        val cached = pressureUnitLive.getValue()
        return cached ?: prefs.getInt("shared_perference_pressure_unit", 0)
    }

    fun getPressureUnitLive(): LiveData<Int> {
        val live = pressureUnitLive
        if (live.getValue() == null) {
            live.setValue(getPressureUnit())
        }
        return live
    }

    fun setPressureUnit(unit: Int) {
        if (unit != getPressureUnit()) {
            pressureUnitLive.setValue(unit)
            prefs.putInt("shared_perference_pressure_unit", unit)
        }
    }

    /**
     * Defaults to true, so notifications count as on until they are turned off.
     */
    fun getNotify(): Boolean {
        val cached = notifyLive.getValue()
        return cached ?: prefs.getBoolean(NOTIFY_KEY, true)
    }

    fun getNotifyLive(): LiveData<Boolean> {
        val live = notifyLive
        if (live.getValue() == null) {
            live.setValue(getNotify())
        }
        return live
    }

    fun setNotify(notify: Boolean) {
        if (notify != getNotify()) {
            notifyLive.setValue(notify)
            prefs.putBoolean(NOTIFY_KEY, notify)
        }
    }

    /**
     * Defaults to true like the notify flag, but under its own key, BRIEFING_KEY.
     */
    fun getBriefing(): Boolean {
        val cached = briefingLive.getValue()
        return cached ?: prefs.getBoolean(BRIEFING_KEY, true)
    }

    fun getBriefingLive(): LiveData<Boolean> {
        val live = briefingLive
        if (live.getValue() == null) {
            live.setValue(getBriefing())
        }
        return live
    }

    fun setBriefing(notify: Boolean) {
        if (notify != getBriefing()) {
            briefingLive.setValue(notify)
            prefs.putBoolean(BRIEFING_KEY, notify)
        }
    }

    /**
     * timeUnitLive is declared further down. Object initialization finishes before any caller can
     * run this, so it is set by then.
     */
    fun getTimeUnit(): Int = timeUnitLive.getValue()
        ?: prefs.getInt("shared_perference_time_unit", -1)

    fun getTimeUnitLive(): LiveData<Int> {
        val live = timeUnitLive
        if (live.getValue() == null) {
            live.setValue(getTimeUnit())
        }
        return live
    }

    fun setTimeUnit(unit: Int) {
        if (unit != getTimeUnit()) {
            timeUnitLive.setValue(unit)
            prefs.putInt("shared_perference_time_unit", unit)
        }
    }

    /**
     * Stays -1 until set; initDefaults picks 1, 0 or 2 from the locale.
     */
    fun getDateUnit(): Int = dateUnitLive.getValue()
        ?: prefs.getInt("shared_perference_date_unit", -1)

    fun getDateUnitLive(): LiveData<Int> {
        val live = dateUnitLive
        if (live.getValue() == null) {
            live.setValue(getDateUnit())
        }
        return live
    }

    fun setDateUnit(unit: Int) {
        if (unit != getDateUnit()) {
            dateUnitLive.setValue(unit)
            prefs.putInt("shared_perference_date_unit", unit)
        }
    }

    /**
     * Stays -1 until set; initDefaults stores 2 for US and 1 elsewhere.
     */
    fun getPrecipUnit(): Int = precipUnitLive.getValue()
        ?: prefs.getInt("shared_perference_precip_unit", -1)

    fun getPrecipUnitLive(): LiveData<Int> {
        val live = precipUnitLive
        if (live.getValue() == null) {
            live.setValue(getPrecipUnit())
        }
        return live
    }

    fun setPrecipUnit(unit: Int) {
        if (unit != getPrecipUnit()) {
            precipUnitLive.setValue(unit)
            prefs.putInt("shared_perference_precip_unit", unit)
        }
    }

    /**
     * Stays -1 until set. Also read below as getDistanceUnit and alertLevel.
     */
    fun getVisibilityUnit(): Int = visibilityUnitLive.getValue()
        ?: prefs.getInt("shared_perference_visibilty_unit", -1)

    fun getVisibilityUnitLive(): LiveData<Int> {
        val live = visibilityUnitLive
        if (live.getValue() == null) {
            live.setValue(getVisibilityUnit())
        }
        return live
    }

    fun setVisibilityUnit(unit: Int) {
        if (unit != getVisibilityUnit()) {
            visibilityUnitLive.setValue(unit)
            prefs.putInt("shared_perference_visibilty_unit", unit)
        }
    }

    /**
     * Defaults to 0; the literal key equals RADAR_TYPE_UNIT_KEY.
     */
    fun getRadarTypeUnit(): Int = radarTypeUnitLive.getValue()
        ?: prefs.getInt("KEY_RADAR_TYPE_UNIT", 0)

    fun getRadarTypeUnitLive(): LiveData<Int> {
        val live = radarTypeUnitLive
        if (live.getValue() == null) {
            live.setValue(getRadarTypeUnit())
        }
        return live
    }

    fun setRadarTypeUnit(unit: Int) {
        if (unit != getRadarTypeUnit()) {
            radarTypeUnitLive.setValue(unit)
            prefs.putInt("KEY_RADAR_TYPE_UNIT", unit)
        }
    }

    /**
     * Has no LiveData copy: every call reads the store, with default true.
     */
    fun getExitDialog(): Boolean = prefs.getBoolean("KEY_EXIT_DIALOG", true)

    fun setExitDialog(value: Boolean) {
        prefs.putBoolean("KEY_EXIT_DIALOG", value)
    }

    /**
     * Defaults to false; toggleBg flips whatever this returns.
     */
    fun getBg(): Boolean {
        val value = bgLive.getValue()
        return value ?: prefs.getBoolean(BG_KEY, false)
    }

    fun getBgLive(): LiveData<Boolean> {
        val live = bgLive
        if (live.getValue() == null) {
            live.setValue(getBg())
        }
        return live
    }

    fun setBg(value: Boolean) {
        if (value != getBg()) {
            bgLive.setValue(value)
            prefs.putBoolean(BG_KEY, value)
        }
    }

    /**
     * Goes through setBg, and the flipped value always differs, so each call writes and notifies
     * getBgLive observers.
     */
    fun toggleBg() { setBg(!getBg()) }

    fun getIconType(): Int {
        val value = iconTypeLive.getValue()
        return value ?: prefs.getInt(ICON_TYPE_KEY, 1)
    }

    fun getIconTypeLive(): LiveData<Int> {
        val live = iconTypeLive
        if (live.getValue() == null) {
            live.setValue(getIconType())
        }
        return live
    }

    /**
     * Unlike the unit setters, this does not compare first: every call writes and notifies
     * observers, even when the value is unchanged.
     */
    fun setIconType(value: Int) {
        iconTypeLive.setValue(value)
        prefs.putInt(ICON_TYPE_KEY, value)
    }

    fun getBgType(): Int {
        val value = bgTypeLive.getValue()
        return value ?: prefs.getInt(BG_TYPE_KEY, 0)
    }

    fun getBgTypeLive(): LiveData<Int> {
        val live = bgTypeLive
        if (live.getValue() == null) {
            live.setValue(getBgType())
        }
        return live
    }

    /**
     * Also writes and notifies on every call. The same value also feeds widgetStyle and
     * bgTypeChanged.
     */
    fun setBgType(value: Int) {
        bgTypeLive.setValue(value)
        prefs.putInt(BG_TYPE_KEY, value)
    }

    /**
     * Defaults to 0; the literal key equals DAY_HOLDER_TYPE_KEY.
     */
    fun getDayHolderType(): Int {
        val value = dayHolderTypeLive.getValue()
        return value ?: prefs.getInt("shared_perference_day_holder_type", 0)
    }

    fun getDayHolderTypeLive(): LiveData<Int> {
        val live = dayHolderTypeLive
        if (live.getValue() == null) {
            live.setValue(getDayHolderType())
        }
        return live
    }

    fun setDayHolderType(value: Int) {
        dayHolderTypeLive.setValue(value)
        prefs.putInt("shared_perference_day_holder_type", value)
    }

    /**
     * A plain stored flag with no LiveData copy, default false.
     */
    fun getWidgetRefresh(): Boolean = prefs.getBoolean(WIDGET_REFRESH_KEY, false)

    fun setWidgetRefresh(value: Boolean) {
        prefs.putBoolean(WIDGET_REFRESH_KEY, value)
    }

    /**
     * Each widget gets its own key, because the id is appended to the prefix: widget 12 reads
     * shared_perference_widget_location12.
     */
    fun getWidgetLocation(widgetId: Int): String? = prefs.getString(WIDGET_LOCATION_KEY + widgetId, null)

    fun setWidgetLocation(widgetId: Int, location: String?) {
        prefs.putString(WIDGET_LOCATION_KEY + widgetId, location)
    }

    fun getLastLocation(): String? = prefs.getString(LAST_LOCATION_KEY, null)

    /**
     * Null removes the key. The located location is kept here, separate from the selected one.
     */
    fun setLastLocation(value: String?) {
        if (value != null) {
            prefs.putString(LAST_LOCATION_KEY, value)
        } else {
            prefs.remove(LAST_LOCATION_KEY)
        }
    }

    /**
     * Never null: a missing key reads as false.
     */
    fun getRemoveLocation(): Boolean = prefs.getBoolean(REMOVE_LOCATION_KEY, false)

    /**
     * Null removes the key, which then reads back as false, the same as storing false.
     */
    fun setRemoveLocation(value: Boolean?) {
        if (value != null) {
            prefs.putBoolean(REMOVE_LOCATION_KEY, value)
        } else {
            prefs.remove(REMOVE_LOCATION_KEY)
        }
    }

    /**
     * Goes through setNotify, which always writes here because the flipped value differs from the
     * current one.
     */
    fun toggleNotify() { setNotify(!getNotify()) }

    fun toggleBriefing() { setBriefing(!getBriefing()) }

    /** Splits a comma separated string into a list, dropping trailing empty entries. */
    fun parseLocationList(raw: String?): List<String> {
        // Null and the empty string both give an empty list.
        if (raw.isNullOrEmpty()) return emptyList()
        // Only trailing empty entries are dropped. For example, a,b, gives [a, b], a,,b keeps the
        // empty middle entry, and a lone comma gives an empty list.
        val parts = raw.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return listOf(*parts)
    }

    /** Joins a list of locations into a semicolon separated string. */
    fun joinLocations(list: List<String>?): String {
        // Null or an empty list gives the empty string.
        if (list.isNullOrEmpty()) return ""
        val builder = StringBuilder()
        // The separator goes only between entries, so [a, b, c] gives a;b;c with no trailing
        // separator. This format differs from the comma-joined one that parseLocationList reads.
        list.forEachIndexed { index, value ->
            builder.append(value)
            if (index != list.size - 1) {
                builder.append(";")
            }
        }
        return builder.toString()
    }

    /**
     * The location string is appended to the key prefix, so each location has its own flag. True
     * means saveCustomLocation has not been called for that location, and any exception from the
     * read yields false.
     */
    fun getCustomLocation(location: String): Boolean {
        return try {
            prefs.getBoolean("shared_perference_location_coustom$location", true)
        } catch (e: Exception) {
            false
        }
    }

    fun saveCustomLocation(location: String?) {
        // Null or empty locations are ignored, so the bare prefix is never written as a key.
        if (location == null || location.isEmpty()) return
        prefs.putBoolean("shared_perference_location_coustom$location", false)
    }

    /**
     * Cached like the selected location; returns null when nothing is stored.
     */
    fun getVpPosition(): String? {
        val cached = vpPositionLive.getValue()
        return cached ?: prefs.getString(VP_POSITION_KEY, null)
    }

    fun getVpPositionLive(): LiveData<String> {
        val live = vpPositionLive
        if (live.getValue() == null) {
            live.setValue(getVpPosition())
        }
        return live
    }

    /**
     * Equal values are skipped. Null clears both the LiveData and the stored key. Each
     * setSelectedLocation call ends here with the same location.
     */
    fun setVpPosition(location: String?) {
        if (getVpPosition() != location) {
            vpPositionLive.setValue(location)
            if (location == null) {
                prefs.remove(VP_POSITION_KEY)
            } else {
                prefs.putString(VP_POSITION_KEY, location)
            }
        }
    }

    /**
     * Stored under VIP_TYPE_KEY with default false; it has no LiveData copy.
     */
    fun getShowDefaultDialog(): Boolean = prefs.getBoolean(VIP_TYPE_KEY, false)

    fun setShowDefaultDialog(value: Boolean) {
        prefs.putBoolean(VIP_TYPE_KEY, value)
    }

    fun getWindy(): Int = prefs.getInt("windy", 0)

    fun setWindy(value: Int) {
        prefs.putInt("windy", value)
    }

    fun getDarkStyle(): Int = prefs.getInt("darkstky", 0)

    fun setDarkStyle(value: Int) {
        prefs.putInt("darkstky", value)
    }

    fun getNotifyChosen(): Int = prefs.getInt(NOTIFY_CHOSEN_KEY, 0)

    fun setNotifyChosen(value: Int) {
        prefs.putInt(NOTIFY_CHOSEN_KEY, value)
    }

    /**
     * These back the cached getters above. Each starts with a null value until its getXLive
     * function or its setter fills it.
     */
    private val timeUnitLive = MutableLiveData<Int>()
    private val dateUnitLive = MutableLiveData<Int>()
    private val precipUnitLive = MutableLiveData<Int>()
    private val visibilityUnitLive = MutableLiveData<Int>()
    private val radarTypeUnitLive = MutableLiveData<Int>()
    private val bgLive = MutableLiveData<Boolean>()
    private val iconTypeLive = MutableLiveData<Int>()
    private val bgTypeLive = MutableLiveData<Int>()
    private val dayHolderTypeLive = MutableLiveData<Int>()
    private val vpPositionLive = MutableLiveData<String>()

    // MARK: Map extras ----------------------------------------------------
    const val MAP_SWITCH_KEY = "KEY_MAP_SWITCH"
    /**
     * A plain stored int, default 0, with no LiveData copy.
     */
    fun getMapSwitch(): Int = prefs.getInt(MAP_SWITCH_KEY, 0)
    fun setMapSwitch(value: Int) { prefs.putInt(MAP_SWITCH_KEY, value) }

    // MARK: Property forms -------------------------------------------------
    // Kotlin callers read these settings as properties. Each accessor gets its own JVM name, so it
    // does not clash with the getX()/setX() function of the same setting above.
    val temperatureUnit: Int @JvmName("temperatureUnit") get() = getTemperatureUnit()
    val weedUnit: Int @JvmName("weedUnit") get() = getWeedUnit()
    /** The wind speed unit, stored as the weed unit. */
    val windUnit: Int get() = getWeedUnit()
    val pressureUnit: Int @JvmName("pressureUnit") get() = getPressureUnit()
    val precipUnit: Int @JvmName("precipUnit") get() = getPrecipUnit()
    val visibilityUnit: Int @JvmName("visibilityUnit") get() = getVisibilityUnit()
    val timeUnit: Int @JvmName("timeUnit") get() = getTimeUnit()
    val dateUnit: Int @JvmName("dateUnit") get() = getDateUnit()
    val allergyType: String? @JvmName("allergyType") get() = getAllergyType()
    /**
     * The setter goes through setNotify, so an unchanged value is skipped and observers are
     * notified only on a change.
     */
    var notify: Boolean
        @JvmName("notify") get() = getNotify()
        @JvmName("notify") set(value) = setNotify(value)
    var notifyChosen: Int
        @JvmName("notifyChosen") get() = getNotifyChosen()
        @JvmName("notifyChosen") set(value) = setNotifyChosen(value)
    val widgetRefresh: Boolean @JvmName("widgetRefresh") get() = getWidgetRefresh()

    /**
     * The setter goes through setBgType, so it writes and notifies even when the value is
     * unchanged.
     */
    var bgType: Int
        @JvmName("bgType") get() = getBgType()
        @JvmName("bgType") set(value) = setBgType(value)

    var iconType: Int
        @JvmName("iconType") get() = getIconType()
        @JvmName("iconType") set(value) = setIconType(value)

    var selectedLocation: String?
        @JvmName("selectedLocation") get() = getSelectedLocation()
        /**
         * Setting goes through setSelectedLocation, so the view pager position follows as well.
         */
        @JvmName("selectedLocation") set(value) = setSelectedLocation(value)

    var lastLocation: String?
        @JvmName("lastLocation") get() = getLastLocation()
        @JvmName("lastLocation") set(value) = setLastLocation(value)

    var removeLocation: Boolean?
        @JvmName("removeLocation") get() = getRemoveLocation()
        /**
         * Declared nullable so that null can clear the key. Reading never yields null, because
         * getRemoveLocation defaults to false.
         */
        @JvmName("removeLocation") set(value) = setRemoveLocation(value)

    /** The widget and background theme are one setting: the background type. */
    val widgetStyle: Int get() = getBgType()

    /** The remove-location flag; callers locate only while it is false. */
    val autoLocate: Boolean? get() = getRemoveLocation()

    /** The VIP features bought. */
    val isPremium: Boolean get() = FeatureFlags.loadVipFeature()

    // MARK: Other names of the same settings -------------------------------
    fun getDistanceUnit(): Int = getVisibilityUnit()
    /**
     * Each alias returns the same value or the same LiveData instance as the function it calls, so
     * observers of either name see the same updates.
     */
    fun getHourSystem(): Int = getTimeUnit()
    fun getDateFormat(): Int = getDateUnit()
    fun getSelectedLocationLiveData(): LiveData<String> = getSelectedLocationLive()
    fun getVpPositionLiveData(): LiveData<String> = getVpPositionLive()

    fun observeTemperatureUnit(): LiveData<Int> = getTemperatureUnitLive()
    fun observeNotificationEnabled(): LiveData<Boolean> = getNotifyLive()
    fun observeWindUnit(): LiveData<Int> = getWeedUnitLive()
    fun observePressureUnit(): LiveData<Int> = getPressureUnitLive()
    fun observePrecipitationUnit(): LiveData<Int> = getPrecipUnitLive()
    fun observeVisibilityUnit(): LiveData<Int> = getVisibilityUnitLive()
    fun observeTimeFormat(): LiveData<Int> = getTimeUnitLive()
    fun observeDateFormat(): LiveData<Int> = getDateUnitLive()
    fun observeIconStyle(): LiveData<Int> = getIconTypeLive()
    fun timeFormat(): LiveData<Int> = getTimeUnitLive()

    /** The precipitation holder's selection follows the precipitation unit. */
    val selectedIndex: Int get() = getPrecipUnit()
    /**
     * These event names are the precipitation, time and date unit LiveData under other names; a
     * change to the date unit, for example, fires refreshEvent.
     */
    val selectedIndexEvent: LiveData<Int> get() = getPrecipUnitLive()
    val unitChangeEvent: LiveData<Int> get() = getTimeUnitLive()
    val refreshEvent: LiveData<Int> get() = getDateUnitLive()

    /** Background theme changes, and whether the background image is hidden (BG_KEY). */
    fun bgTypeChanged(): LiveData<Int> = getBgTypeLive()
    /**
     * Night mode is the BG_KEY flag, default false.
     */
    fun isNightMode(): Boolean = getBg()
    fun nightModeData(): LiveData<Boolean> = getBgLive()

    /** The location the user picked; the located one is kept as the last location. */
    fun defaultLocationKey(): String? = getSelectedLocation()
    fun getCurrentLocationKey(): String? = getSelectedLocation()
    fun confirmLocation(key: String?) = setSelectedLocation(key)
    fun locatedLocationKey(): String? = getLastLocation()
    fun setLocatedLocationKey(key: String?) = setLastLocation(key)

    /** Locating runs while the located location has not been removed. */
    fun isAutoLocateEnabled(): Boolean = getRemoveLocation() == false
    /**
     * getRemoveLocation never returns null, so this is always the negation of isAutoLocateEnabled:
     * with the key unset, auto-locate is true and fixed is false.
     */
    fun isLocationFixed(): Boolean = getRemoveLocation() != false

    // The settings screen's names: the hour system is the time unit, the alert level the visibility unit.
    val hourUnit: Int get() = getTimeUnit()
    val alertLevel: Int get() = getVisibilityUnit()
    val radarTypeUnit: Int @JvmName("radarTypeUnit") get() = getRadarTypeUnit()
}
