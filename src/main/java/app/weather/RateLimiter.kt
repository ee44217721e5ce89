/*
 * Throttles actions per key: tryAcquire grants a key at most once per interval, measured on the
 * uptime clock. remove forgets a key, so that key's next call is granted at once; a null key is
 * always refused.
 */
package app.weather

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import androidx.collection.ArrayMap

class RateLimiter<KEY>(interval: Long, timeUnit: TimeUnit) {

    private val lastTimes = ArrayMap<KEY, Long>()

    private val intervalMillis: Long = timeUnit.toMillis(interval)

    open fun currentTime(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    open fun remove(key: KEY) {
        lastTimes.remove(key)
    }

    @Synchronized
    open fun tryAcquire(key: KEY?): Boolean {
        key ?: return false
        val lastTime = lastTimes[key]
        val now = SystemClock.uptimeMillis()
        if (lastTime == null) {
            lastTimes[key] = now
            return true
        }
        // The comparison is strictly greater: with a 1000 ms interval, a call 1000 ms after the
        // last grant is refused and one at 1001 ms is allowed.
        return if (now - lastTime > intervalMillis) {
            lastTimes[key] = now
            true
        } else false
    }
}
