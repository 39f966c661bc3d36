/*
 * Provides a network fake that records requests, plus one factory that builds the core component
 * with fixed test values. Because the factory's default argument creates a new fake, each call
 * gets its own request list. A test that passes in its own fake can change succeed and hold
 * between calls to script failures or requests left in flight.
 */
package com.linkedin.audiencenetwork.core

import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.internal.bindings.CoreComponent
import com.linkedin.audiencenetwork.core.internal.bindings.DaggerCoreComponent
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/**
 * The tests' [NetworkService]: records each request, then answers success, or failure while
 * [succeed] is false. While [hold] is true the answers wait in [held] until a test calls them.
 */
internal class RecordingNetworkService : NetworkService {
  /**
   * Every request in arrival order, including those that failed or are still held.
   */
  val requests = mutableListOf<HttpRequest>()
  var succeed = true
  var hold = false
  /**
   * Each closure reads succeed when it is called, not when its request arrived.
   */
  val held = mutableListOf<() -> Unit>()

  override fun <T> execute(
    httpRequest: HttpRequest,
    httpResponseListener: HttpResponseListener<T>,
    responseClass: Class<T>,
  ) {
    requests.add(httpRequest)
    val answer = {
      if (succeed) {
        httpResponseListener.onSuccess(HttpResponse(200, responseClass.getDeclaredConstructor().newInstance()))
      } else {
        httpResponseListener.onFailure("Service Unavailable", 503)
      }
    }
    // Without hold, the listener has run by the time execute returns.
    if (hold) held.add(answer) else answer()
  }
}

/**
 * The telemetry test expects this value as clientVersion in the request body.
 */
internal const val CLIENT_VERSION = "2.3.4"
/**
 * Log tags are this prefix followed by the class tag, and the tests look up ShadowLog entries
 * under that combined tag.
 */
internal const val PREFIX_TAG = "LanSdkTest-"

/**
 * Builds the component as an app does, on the Robolectric application, with
 * [Dispatchers.Unconfined] as every coroutine context.
 */
internal fun createComponent(
  networkService: NetworkService = RecordingNetworkService(),
  logcatLoggingLevel: LogcatLoggingLevel = LogcatLoggingLevel.DEBUG,
  handleSdkCrashesGracefully: Boolean = true,
): CoreComponent = DaggerCoreComponent.factory().create(
  RuntimeEnvironment.getApplication(), CLIENT_VERSION, "test-api-key", networkService,
  Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined,
  logcatLoggingLevel, handleSdkCrashesGracefully, Gson(), PREFIX_TAG,
)
