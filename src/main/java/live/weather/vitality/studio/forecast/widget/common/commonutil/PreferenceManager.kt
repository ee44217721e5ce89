/*
 * Wraps one privately opened SharedPreferences file: each put opens an editor, makes one change
 * and commits or applies it. getInstance keeps one wrapper per file name, shared by every caller
 * of that name.
 */
package live.weather.vitality.studio.forecast.widget.common.commonutil

import android.content.Context
import android.content.SharedPreferences
import live.weather.vitality.studio.forecast.widget.base.CustomApplication

/**
 * One SharedPreferences file. A write with commit = true is written before the call returns,
 * any other write is applied in the background.
 */
class PreferenceManager private constructor(name: String) {

    /**
     * Needs CustomApplication.onCreate to have run first, since getAppContext reads a lateinit
     * instance and throws before it is set.
     */
    val preferences: SharedPreferences =
        CustomApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Getters return defValue for an absent key; a key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = preferences.getFloat(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)
    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun putInt(key: String, value: Int, commit: Boolean = false) = save(commit) { putInt(key, value) }
    fun putLong(key: String, value: Long, commit: Boolean = false) = save(commit) { putLong(key, value) }
    fun putFloat(key: String, value: Float, commit: Boolean = false) = save(commit) { putFloat(key, value) }
    fun putBoolean(key: String, value: Boolean, commit: Boolean = false) = save(commit) { putBoolean(key, value) }
    fun putString(key: String, value: String?, commit: Boolean = false) = save(commit) { putString(key, value) }
    fun remove(key: String, commit: Boolean = false) = save(commit) { remove(key) }

    private fun save(commit: Boolean, change: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        editor.change()
        // commit writes to disk on the calling thread and its success result is dropped; apply
        // returns at once, and both make the value readable immediately.
        if (commit) editor.commit() else editor.apply()
    }

    companion object {
        /** The file that the app's settings live in (DataStoreManager.PREFS_NAME). */
        private const val DEFAULT_NAME = "SharedPreferencesUtilKey"
        private val instances = HashMap<String, PreferenceManager>()

        /**
         * Synchronized on the companion, so concurrent first calls for one name build one wrapper;
         * JvmOverloads gives Java a no-argument form.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(name: String = DEFAULT_NAME): PreferenceManager =
            instances.getOrPut(name) { PreferenceManager(name) }
    }
}
