package app.weather

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_MILLIS = 500L

/** A click listener that ignores clicks coming sooner than half a second after the last one it ran. */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= DEBOUNCE_MILLIS) {
            last = now
            action(it)
        }
    }
}

@JvmName("setDebouncedClickListenerOn")
fun setDebouncedClickListener(view: View, action: (View) -> Unit) = view.setDebouncedClickListener(action)
