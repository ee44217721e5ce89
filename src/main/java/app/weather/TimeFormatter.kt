/*
 * Turns epoch-millisecond timestamps into display strings for times, weekdays and dates, following
 * the user's 12/24-hour and day/month order settings from DataStoreManager. Most time methods
 * reuse one lazily built SimpleDateFormat and set its time zone and pattern on every call, since
 * an earlier call may have left different ones. A null zone means the device default.
 * formatWithPattern builds a fresh formatter each time instead.
 */
package app.weather

import app.settings.DataStoreManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeFormatter {

    const val hour12 = "h"
    const val hourAmPm = "hh a"
    const val amPm = "a"

    const val hourMinute24 = "HH:mm"
    const val hourMinute12 = "h:mm"
    const val hourMinuteAmPm = "h:mm a"

    const val monthDay = "M/dd"
    const val dayMonth = "dd/M"

    val formatter: SimpleDateFormat by lazy {
        SimpleDateFormat("", Locale.getDefault())
    }

    fun is12HourFormat(): Boolean {
        val timeFormatType =
            DataStoreManager.getTimeUnit()
        // A stored time unit of 0 selects the 12-hour style; any other value selects 24-hour.
        return timeFormatType == 0
    }

    fun formatSmartTime(time: Long, zone: TimeZone? = null): String {
        formatter.timeZone = zone ?: TimeZone.getDefault()

        return if (is12HourFormat()) {
            try {
                // Gives hour and minute without an am/pm marker, so 14:05 becomes 2:05. If the
                // pattern cannot be applied, the 24-hour form is used.
                formatter.applyLocalizedPattern(hourMinute12)
                formatter.format(time)
            } catch (e: Exception) {
                formatter.applyLocalizedPattern(hourMinute24)
                formatter.format(time)
            }
        } else {
            formatter.applyLocalizedPattern(hourMinute24)
            formatter.format(time)
        }
    }

    fun formatWeekdayShort(time: Long, zone: TimeZone?): String {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Setting the zone after the millis keeps the same instant and recomputes the weekday
            // in that zone.
            calendar.timeZone = zone ?: TimeZone.getDefault()

            return calendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.SHORT,
                Locale.getDefault()
            )
        } catch (e: Exception) {
        }
        // Any failure yields an empty string rather than an exception.
        return ""
    }

    fun formatWeekdayLong(time: Long, zone: TimeZone?): String {
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.timeZone = zone ?: TimeZone.getDefault()

            return calendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                Locale.getDefault()
            )
        } catch (e: Exception) {
        }
        return ""
    }

    fun formatWithPattern(ts: Long, pattern: String, zone: TimeZone?): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ts
        // Without a zone, the new formatter keeps the device default zone.
        if (zone != null) {
            formatter.timeZone = zone
        }
        return formatter.format(calendar.time)
    }

    fun formatDate(time: Long, zone: TimeZone?): String {
        // Date unit 0 puts the day first, so 5 March becomes 05/3; any other unit gives 3/05.
        val format = if (DataStoreManager.getDateUnit() == 0) dayMonth else monthDay
        return formatWithPattern(time, format, zone)
    }

    fun formatAmPm(time: Long, zone: TimeZone?): String {
        if (zone == null) {
            formatter.timeZone = TimeZone.getDefault()
        } else {
            formatter.timeZone = zone
        }
        formatter.applyLocalizedPattern(amPm)
        return formatter.format(time)
    }

    fun formatClock(time: Long, zone: TimeZone? = null): String {
        formatter.timeZone = zone ?: TimeZone.getDefault()
        formatter.applyLocalizedPattern(hourMinute24)
        return formatter.format(time)
    }

    fun formatHourMinute(time: Long, zone: TimeZone? = null): String {
        formatter.timeZone = zone ?: TimeZone.getDefault()
        formatter.applyLocalizedPattern(hourMinute24)
        return formatter.format(time)
    }
}
