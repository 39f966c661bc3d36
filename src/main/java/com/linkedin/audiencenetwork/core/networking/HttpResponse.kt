package com.linkedin.audiencenetwork.core.networking

/**
 * A successful HTTP response.
 */
data class HttpResponse<T>(
  val httpStatusCode: Int,
  val body: T,
)
