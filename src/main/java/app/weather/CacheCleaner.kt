package app.weather

import android.content.Context

/** Empties the app's cache directory. */
object CacheCleaner {
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
