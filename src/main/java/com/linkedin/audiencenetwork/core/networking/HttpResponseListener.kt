/*
 * Outcomes arrive either as a typed response or as a reason plus a status code.
 */
package com.linkedin.audiencenetwork.core.networking

/**
 * Receives the outcome of an [HttpRequest].
 */
interface HttpResponseListener<T> {
  fun onSuccess(response: HttpResponse<T>)

  fun onFailure(reason: String, httpStatusCode: Int)
}
