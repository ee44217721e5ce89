/*
 * Helpers for the location permission, a view holder's context and list comparison, each with a
 * static JvmName twin so Java callers can pass the receiver as an argument.
 */
package app.weather

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Whether the app may read the fine or coarse location. */
fun Context.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * The permission check is true when either the fine or the coarse permission is granted.
 */
@JvmName("hasLocationPermissionOf")
fun hasLocationPermission(context: Context): Boolean = context.hasLocationPermission()

/** The context of the holder's item view. */
@get:JvmName("viewContextOf")
val RecyclerView.ViewHolder.viewContext: Context get() = itemView.context

/**
 * Without the JvmName on the property getter above, its JVM form getViewContext(ViewHolder) would
 * clash with this function; the same clash is why the function below is renamed.
 */
fun RecyclerView.ViewHolder.getViewContext(): Context = itemView.context

@JvmName("getViewContextOf")
fun getViewContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

/** Same elements in the same order. */
fun <T> List<T>?.isSameContent(other: List<T>?): Boolean = this.orEmpty() == other.orEmpty()

/**
 * Null counts as empty, so isSameContent(null, emptyList()) is true, while [1, 2] against [2, 1]
 * is false because order matters.
 */
@JvmName("isSameContentOf")
fun <T> isSameContent(first: List<T>?, second: List<T>?): Boolean = first.isSameContent(second)
