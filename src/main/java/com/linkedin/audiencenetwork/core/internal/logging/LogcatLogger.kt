/*
 * Checks each log call against one threshold and passes the calls that meet it to android.util.Log
 * with a prefixed tag.
 */
package com.linkedin.audiencenetwork.core.internal.logging

import android.util.Log
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger

/**
 * [Logger] that writes to Logcat under [prefixTag] + tag, from [logcatLoggingLevel] up.
 */
internal class LogcatLogger(
  private val logcatLoggingLevel: LogcatLoggingLevel,
  private val prefixTag: String,
) : Logger {

  /**
   * All four levels go through log and differ only in the level they pass.
   */
  override fun debug(tag: String, message: () -> String) = log(LogcatLoggingLevel.DEBUG, tag, message)

  override fun info(tag: String, message: () -> String) = log(LogcatLoggingLevel.INFO, tag, message)

  override fun warn(tag: String, message: () -> String) = log(LogcatLoggingLevel.WARN, tag, message)

  override fun error(tag: String, message: () -> String) = log(LogcatLoggingLevel.ERROR, tag, message)

  private fun log(level: LogcatLoggingLevel, tag: String, message: () -> String) {
    // Below the level the message is not built at all.
    if (level.priority >= logcatLoggingLevel.priority) {
      // With threshold WARN (priority 5), warn and error (6) print, while debug (3) and info (4)
      // are dropped. A prefix P and a tag Net give the Logcat tag PNet.
      Log.println(level.priority, prefixTag + tag, message())
    }
  }
}
