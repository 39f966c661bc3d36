/*
 * Each level takes the same two arguments, so an implementation can route all four through one
 * filter, as LogcatLogger does.
 */
package com.linkedin.audiencenetwork.core.logging

/**
 * Writes log messages. A message is built by calling [message] only when it is written.
 */
interface Logger {
  fun debug(tag: String, message: () -> String)

  fun info(tag: String, message: () -> String)

  fun warn(tag: String, message: () -> String)

  fun error(tag: String, message: () -> String)
}
