package com.linkedin.audiencenetwork.core.networking

/**
 * Executes HTTP requests. The app hands its implementation to the core component's factory.
 */
interface NetworkService {
  /**
   * Executes [httpRequest] and tells [httpResponseListener] the outcome, with a body of
   * [responseClass].
   */
  fun <T> execute(
    httpRequest: HttpRequest,
    httpResponseListener: HttpResponseListener<T>,
    responseClass: Class<T>,
  )
}
