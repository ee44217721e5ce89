/*
 * Stores objects and lists as Gson JSON strings in a private shared-preferences file named
 * SaveUtils, keyed by the caller's string. Writes go through apply(), so they land in memory at
 * once and reach disk asynchronously. Reads return null when the key is absent.
 */
package app.weather

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import live.weather.vitality.studio.forecast.widget.base.CustomApplication

object SaveUtils {
    private const val prefsName = "SaveUtils"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(prefsName, 0)
    }

    private fun getEditor(context: Context): SharedPreferences.Editor {
        return getPrefs(context).edit()
    }

    fun <T> putObject(str: String, obj: T) {
        getEditor(CustomApplication.getAppContext()).putString(str, Gson().toJson(obj)).apply()
    }

    fun <T> getObject(str: String, clazz: Class<T>): T? {
        val string = getPrefs(CustomApplication.getAppContext()).getString(str, null)
        if (string != null) {
            return Gson().fromJson(string, clazz)
        }
        return null
    }

    /**
     * clazz must be an array class such as Foo[] so Gson can rebuild the element type. Malformed
     * JSON is logged and yields null.
     */
    fun <T> getList(str: String, clazz: Class<Array<T>>): List<T>? {
        val string = getPrefs(CustomApplication.getAppContext()).getString(str, null)
        if (string != null) {
            try {
                return listOf(*Gson().fromJson(string, clazz))
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun <T> putList(str: String, list: List<T>) {
        getEditor(CustomApplication.getAppContext()).putString(str, Gson().toJson(list as Any)).apply()
    }
}
