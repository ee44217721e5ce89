package app.util

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after a delay. */
object DelayedRunner {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}

/** Runs this on the main thread after [delayMillis]. */
fun Runnable.runDelayed(delayMillis: Long) = DelayedRunner.runDelayed(this, delayMillis)

fun (() -> Unit).runDelayed(delayMillis: Long) = DelayedRunner.runDelayed(Runnable(this), delayMillis)
