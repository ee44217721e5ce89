/*
 * Forwards each java.util.logging record's logger name, mapped level, message and throwable to
 * PlatformLogger. Flush and close do nothing.
 */
package qf

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogHandler : Handler() {
  override fun publish(record: LogRecord) {
    val recordName = record.loggerName
    val paintLevel = LogLevelMapper.b(record)
    val message = record.message
    PlatformLogger.a(recordName, paintLevel, message, record.thrown)
  }

  override fun flush() {}

  override fun close() {}
}
