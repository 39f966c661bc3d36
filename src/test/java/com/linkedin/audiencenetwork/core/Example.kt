/*
 * Drives the core component the way an app would and prints each result instead of asserting. It
 * builds the component on the Robolectric application with a network fake that prints every
 * request, reads the component's identity values, and reports telemetry so that the batching shows
 * up as printed requests. It then does a put, get and remove round trip in the key-value store,
 * once in shared preferences and once in a file.
 */
package com.linkedin.audiencenetwork.core

import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.internal.bindings.DaggerCoreComponent
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Does an app's part: builds the core component, reports telemetry and uses the key-value store,
 * printing what comes back. Run it with `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

  /** The app's network service: prints each request and answers success. */
  private val printingNetworkService = object : NetworkService {
    // Answers synchronously, so the caller's listener runs before execute returns and the printed
    // request and its answer stay in call order.
    override fun <T> execute(
      httpRequest: HttpRequest,
      httpResponseListener: HttpResponseListener<T>,
      responseClass: Class<T>,
    ) {
      println("network service got ${httpRequest.method} ${httpRequest.url} ${httpRequest.headers} " +
        "(${httpRequest.contentType})\n  body: ${httpRequest.body}")
      // The response body is a new default instance of the requested class, so that class needs a
      // no-argument constructor that reflection can call, or newInstance throws.
      httpResponseListener.onSuccess(HttpResponse(200, responseClass.getDeclaredConstructor().newInstance()))
    }
  }

  /**
   * A data class prints as "Settings(volume=7, muted=false)", which makes it easy to see that the
   * value read back matches the one stored.
   */
  data class Settings(val volume: Int, val muted: Boolean)

  @Test
  fun run() = runBlocking {
    /**
     * Sends Robolectric's captured Log calls to stdout, so the SDK's own logs appear between the
     * printlns.
     */
    ShadowLog.stream = System.out
    /**
     * The positional arguments follow createComponent: application, client version, API key,
     * network service, three coroutine contexts, logging level, graceful crash handling, Gson and
     * prefix tag. Unconfined runs coroutine work in the calling thread until its first suspension,
     * which keeps the output in order.
     */
    val component = DaggerCoreComponent.factory().create(
      RuntimeEnvironment.getApplication(), "2.3.4", "example-api-key", printingNetworkService,
      Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined,
      LogcatLoggingLevel.DEBUG, true, Gson(), "ExampleApp-",
    )
    /**
     * DaggerCoreComponentTest expects this to be the application's package name.
     */
    println("client application id: ${component.clientApplicationId()}")
    println("client version: ${component.clientVersion()}")
    println("LAN SDK version: ${component.lanSdkVersion()}")
    println("logging level: ${component.logcatLoggingLevel()}")
    println("prefix tag: ${component.prefixTag()}")

    val telemetryService = component.telemetryService()
    /**
     * Six CRITICAL reports give one request with events 0 to 4, and crash-5 stays queued.
     * forceSendEvents then posts the INFO queue (start-0, start-1) before the CRITICAL queue
     * (crash-5).
     */
    println("-- reporting 6 CRITICAL events: the 5th sends its queue")
    repeat(6) { telemetryService.reportEvent(TelemetryEvent("crash-$it", TelemetryEventSeverity.CRITICAL), false) }
    println("-- reporting 2 INFO events, then forceSendEvents() sends what is left")
    repeat(2) { telemetryService.reportEvent(TelemetryEvent("start-$it", TelemetryEventSeverity.INFO), false) }
    telemetryService.forceSendEvents()

    val keyValueStore = component.keyValueStore()
    println("put user name in shared preferences: ${keyValueStore.put("userName", "Ada")}")
    /**
     * inFile = true stores the value in a file, while the call above uses shared preferences by
     * default. Each put prints true when the store accepts the value.
     */
    println("put settings in a file: ${keyValueStore.put("settings", Settings(7, false), inFile = true)}")
    println("get user name: ${keyValueStore.get("userName", String::class.java)}")
    println("get settings: ${keyValueStore.get("settings", Settings::class.java)}")
    println("remove user name: ${keyValueStore.remove("userName")}")
    println("remove settings: ${keyValueStore.remove("settings")}")
    /**
     * Both reads after removal print null rather than throwing.
     */
    println("get user name after removal: ${keyValueStore.get("userName", String::class.java)}")
    println("get settings after removal: ${keyValueStore.get("settings", Settings::class.java)}")
  }
}
