/*
 * Checks how telemetry batches its events. Events queue per severity, and a queue is posted to the
 * recording fake when it reaches its threshold, when a send is forced, or when the app reports low
 * memory. It also checks failed and in-flight requests, and that shutdown drops what is buffered.
 * Each test builds a fresh fake and component, so the request list starts empty, and the request
 * bodies are parsed with kotlinx JSON independently of the component's Gson.
 */
package com.linkedin.audiencenetwork.core.internal.telemetry

import com.linkedin.audiencenetwork.core.CLIENT_VERSION
import com.linkedin.audiencenetwork.core.RecordingNetworkService
import com.linkedin.audiencenetwork.core.createComponent
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity.CRITICAL
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity.INFO
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity.WARNING
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryServiceImplTest {

  private val networkService = RecordingNetworkService()
  private val component = createComponent(networkService)
  private val telemetryService = component.telemetryService()

  /**
   * Names restart at 0 on each call, for example "CRITICAL-0". forceSend applies to every event in
   * the batch.
   */
  private fun report(severity: TelemetryEventSeverity, count: Int, forceSend: Boolean = false) =
    repeat(count) { telemetryService.reportEvent(TelemetryEvent("$severity-$it", severity), forceSend) }

  private fun body(request: HttpRequest): JsonObject = Json.parseToJsonElement(request.body).jsonObject

  /**
   * Fails with a NullPointerException if the body lacks an "events" array or an event lacks
   * "severity".
   */
  private fun severitiesOf(request: HttpRequest) =
    body(request)["events"]!!.jsonArray.map { it.jsonObject["severity"]!!.jsonPrimitive.content }

  @Test
  fun fifthCriticalEventSendsTheQueueToTheNetworkService() {
    // Five CRITICAL events reach the threshold, so exactly one request is expected.
    report(CRITICAL, 5)

    val request = networkService.requests.single()
    assertEquals(HttpRequest.Method.POST, request.method)
    assertEquals("/lanSdkTelemetryEvents?action=submit", request.url)
    assertEquals(mapOf("X-RestLi-Method" to "action"), request.headers)
    assertEquals("application/json", request.contentType)
    val body = body(request)
    val lanSdkClient = body["lanSdkClient"]!!.jsonObject
    assertEquals(component.clientApplicationId(), lanSdkClient["clientAppId"]!!.jsonPrimitive.content)
    assertEquals(CLIENT_VERSION, lanSdkClient["clientVersion"]!!.jsonPrimitive.content)
    assertEquals(component.lanSdkVersion(), lanSdkClient["lanSdkVersion"]!!.jsonPrimitive.content)
    val events = body["events"]!!.jsonArray.map {
      Json.decodeFromJsonElement(TelemetryEvent.serializer(), it)
    }
    // The events arrive in the order they were reported.
    assertEquals((0 until 5).map { TelemetryEvent("CRITICAL-$it", CRITICAL) }, events)
  }

  @Test
  fun eventsBelowTheThresholdWaitUnlessForced() {
    // Four CRITICAL, fourteen INFO and nine WARNING events all stay below their thresholds, so
    // nothing is sent.
    report(CRITICAL, 4)
    report(INFO, 14)
    report(WARNING, 9)
    assertTrue(networkService.requests.isEmpty())

    report(WARNING, 1, forceSend = true)
    // The forced WARNING joins the nine queued ones and the ten go out in one request, while the
    // CRITICAL and INFO queues stay unsent.
    assertEquals(listOf(List(10) { "WARNING" }), networkService.requests.map(::severitiesOf))
  }

  @Test
  fun forceSendEventsSendsEachNonEmptyQueueInSeverityOrder() {
    report(CRITICAL, 2)
    report(INFO, 1)

    // The INFO queue is sent before CRITICAL, and the empty WARNING queue sends no request.
    telemetryService.forceSendEvents()

    assertEquals(listOf(listOf("INFO"), listOf("CRITICAL", "CRITICAL")), networkService.requests.map(::severitiesOf))
  }

  @Test
  fun failedRequestKeepsItsEventsForTheNextSend() {
    // The first five events are posted and rejected with a 503 but stay queued. The sixth report
    // sends nothing, and the forced send then posts all six.
    networkService.succeed = false
    report(CRITICAL, 5)
    networkService.succeed = true
    report(CRITICAL, 1)
    telemetryService.forceSendEvents()

    assertEquals(listOf(5, 6), networkService.requests.map { severitiesOf(it).size })
  }

  @Test
  fun eventsReportedWhileARequestIsInFlightAreSentOnceAndKept() {
    // The first request stays unanswered while the sixth event is reported.
    networkService.hold = true
    report(CRITICAL, 5)
    report(CRITICAL, 1)
    // single() also checks that the sixth report sent nothing while the first request was in
    // flight. Answering success removes only the five events that were sent.
    networkService.held.single()()
    telemetryService.forceSendEvents()

    // The forced send posts only the event added meanwhile, so the five are not sent twice.
    assertEquals(listOf(5, 1), networkService.requests.map { severitiesOf(it).size })
  }

  @Test
  fun appComponentCallbackFlushesTheQueues() {
    report(WARNING, 3)

    // onLowMemory reaches the application's registered component callbacks, and the test expects
    // the service's callback to flush the WARNING queue.
    RuntimeEnvironment.getApplication().onLowMemory()

    assertEquals(listOf(List(3) { "WARNING" }), networkService.requests.map(::severitiesOf))
  }

  @Test
  fun shutdownDropsBufferedEvents() {
    report(INFO, 3)
    report(CRITICAL, 2)

    // After shutdown, forceSendEvents posts nothing, so the five buffered events are gone.
    telemetryService.shutdown()
    telemetryService.forceSendEvents()

    assertTrue(networkService.requests.isEmpty())
  }
}
