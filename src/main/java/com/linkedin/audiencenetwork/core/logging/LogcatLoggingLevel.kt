/*
 * Ordered by Log priority, DEBUG 3 through ERROR 6, so LogcatLogger compares priorities as
 * numbers.
 */
package com.linkedin.audiencenetwork.core.logging

import android.util.Log

/**
 * The lowest level written to Logcat, each with its [android.util.Log] priority.
 */
enum class LogcatLoggingLevel(val priority: Int) {
  DEBUG(Log.DEBUG),
  INFO(Log.INFO),
  WARN(Log.WARN),
  ERROR(Log.ERROR),
}
