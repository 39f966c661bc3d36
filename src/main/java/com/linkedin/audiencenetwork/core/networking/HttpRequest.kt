/*
 * Carries a finished request to NetworkService together with an uncaught-exception handler.
 */
package com.linkedin.audiencenetwork.core.networking

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler

/**
 * An HTTP request for the [NetworkService].
 */
data class HttpRequest(
  val method: Method,
  val url: String,
  val headers: Map<String, String>,
  val contentType: String,
  val body: String,
  val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
) {
  /**
   * POST is the only method.
   */
  enum class Method {
    POST,
  }
}
