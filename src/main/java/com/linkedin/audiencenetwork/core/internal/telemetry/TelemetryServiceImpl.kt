package com.linkedin.audiencenetwork.core.internal.telemetry

import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

/**
 * Implementation for [TelemetryService].
 *
 * Telemetry events are buffered in local queue based on the [TelemetryEventSeverity].
 * [MAX_INFO_EVENTS_BUFFER] number of INFO events are accumulated, then dispatched all at once.
 * [MAX_WARNING_EVENTS_BUFFER] number of WARNING events are accumulated, then dispatched all at once.
 * [MAX_CRITICAL_EVENTS_BUFFER] number of CRITICAL events are accumulated, then dispatched all at once.
 */
internal class TelemetryServiceImpl(
  @ModuleType("CORE_MODULE") private val logger: Logger,
  coreService: CoreService,
  private val networkService: NetworkService,
  private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
  @CoroutineContextType("IO_COROUTINE_CONTEXT")
  private val ioCoroutineContext: CoroutineContext,
  private val lanSdkDataProvider: Provider<LanSdkDataProvider>,
  ) : TelemetryService {

  companion object {
    private const val TAG = "TelemetryServiceImpl"
    private const val MAX_INFO_EVENTS_BUFFER = 15
    private const val MAX_WARNING_EVENTS_BUFFER = 10
    private const val MAX_CRITICAL_EVENTS_BUFFER = 5
    private const val TELEMETRY_EVENTS_BASE_URL = "/lanSdkTelemetryEvents"
    private const val RESTLI_METHOD_PARAM = "X-RestLi-Method"
    private const val ACTION_METHOD_TYPE = "action"
    private const val KEY_ACTION = "action"
    private const val ACTION_SUBMIT = "submit"
    private const val LAN_SDK_CLIENT_KEY = "lanSdkClient"
    private const val EVENTS_KEY = "events"
  }

  /**
   * These capacities are only initial sizes. ArrayDeque grows, so a queue can hold more than its
   * maximum while requests keep failing.
   */
  private val infoEventsBufferQueue = ArrayDeque<JsonElement>(MAX_INFO_EVENTS_BUFFER)
  private val warningEventsBufferQueue = ArrayDeque<JsonElement>(MAX_WARNING_EVENTS_BUFFER)
  private val criticalEventsBufferQueue = ArrayDeque<JsonElement>(MAX_CRITICAL_EVENTS_BUFFER)

  init {
    // Any app component callback from coreService flushes all three queues, whatever their sizes.
    coreService.addAppComponentCallback {
      forceSendEvents()
    }
  }

  private fun logEvent(event: TelemetryEvent, forceSend: Boolean) {
    val msg = { "reportEvent(forceSend: $forceSend) called for $event" }
    when (event.severity) {
      TelemetryEventSeverity.INFO -> logger.info(TAG, msg)
      TelemetryEventSeverity.WARNING -> logger.warn(TAG, msg)
      TelemetryEventSeverity.CRITICAL -> logger.error(TAG, msg)
    }
  }

  private fun sendEvents(eventsBufferQueue: ArrayDeque<JsonElement>) {
    // The events are taken out of the queue here, so those reported while the request is in flight
    // wait for the next dispatch. An empty queue makes no request, so a flush with nothing buffered
    // sends nothing.
    val events = synchronized(eventsBufferQueue) {
      if (eventsBufferQueue.isEmpty()) {
        return
      }
      eventsBufferQueue.toList().also { eventsBufferQueue.clear() }
    }

    CoroutineScope(ioCoroutineContext).launch {
      // The client data is read when the coroutine runs, not when sendEvents is called.
      val lanSdkClientInJSONFormat = lanSdkDataProvider.get().getLanSdkClientInJSONFormat()
      // The events go as their list's string form: a bracketed, comma-separated list of the
      // serialized JSON objects.
      val telemetryEventsHttpRequest = HttpRequestGenerator.generate(
        method = HttpRequest.Method.POST,
        baseURL = TELEMETRY_EVENTS_BASE_URL,
        headers = mapOf(RESTLI_METHOD_PARAM to ACTION_METHOD_TYPE),
        contentType = "application/json",
        postParams = mapOf(
          KEY_ACTION to ACTION_SUBMIT
        ),
        payload = mapOf(
          LAN_SDK_CLIENT_KEY to lanSdkClientInJSONFormat,
          EVENTS_KEY to events.toString()
        ),
        liUncaughtExceptionHandler = liUncaughtExceptionHandler
      )

      networkService.execute(
        telemetryEventsHttpRequest,
        object : HttpResponseListener<JSONObject> {
          override fun onFailure(reason: String, httpStatusCode: Int) {
            logger.warn(TAG, {
              "Failed to send events to the server; reason: $reason, httpStatusCode: $httpStatusCode"
            })
            // The events go back to the head of the queue, so they are resent with the next
            // dispatch of this severity.
            synchronized(eventsBufferQueue) { eventsBufferQueue.addAll(0, events) }
          }

          override fun onSuccess(response: HttpResponse<JSONObject>) {
            logger.debug(TAG, {
              "onSuccess(response: $response)"
            })
          }
        },
        JSONObject::class.java
      )
    }
  }

  /**
   * Each severity is sent as its own request, in the order INFO, WARNING, CRITICAL. Empty queues
   * are skipped.
   */
  override fun forceSendEvents() {
    logger.debug(TAG, { "forceSendEvents() called" })

    logger.debug(TAG, { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
    sendEvents(infoEventsBufferQueue)

    logger.debug(TAG, { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
    sendEvents(warningEventsBufferQueue)

    logger.debug(TAG, { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
    sendEvents(criticalEventsBufferQueue)
  }

  override fun reportEvent(event: TelemetryEvent, forceSend: Boolean) {
    logEvent(event, forceSend)

    val jsonPayload = Json.encodeToJsonElement(TelemetryEvent.serializer(), event).jsonObject

    when (event.severity) {
      TelemetryEventSeverity.INFO -> {
        synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.add(jsonPayload) }
        // The size check runs after adding, so the 15th INFO event triggers a send. A failed send
        // puts its events back, so after a failure every later INFO event triggers another send.
        if (infoEventsBufferQueue.size >= MAX_INFO_EVENTS_BUFFER || forceSend) {
          logger.debug(TAG, { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
          sendEvents(infoEventsBufferQueue)
        }
      }
      TelemetryEventSeverity.WARNING -> {
        synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.add(jsonPayload) }
        if (warningEventsBufferQueue.size >= MAX_WARNING_EVENTS_BUFFER || forceSend) {
          logger.debug(TAG, { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
          sendEvents(warningEventsBufferQueue)
        }
      }
      TelemetryEventSeverity.CRITICAL -> {
        synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.add(jsonPayload) }
        if (criticalEventsBufferQueue.size >= MAX_CRITICAL_EVENTS_BUFFER || forceSend) {
          logger.debug(TAG, { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
          sendEvents(criticalEventsBufferQueue)
        }
      }
    }
  }

  override fun shutdown() {
    // Buffered events are dropped, not sent. The clearing runs in a launched coroutine, so the
    // queues may still hold events when this returns.
    CoroutineScope(ioCoroutineContext).launch {
      logger.debug(TAG, { "shutdown() called" })
      synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.clear() }
      synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.clear() }
      synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.clear() }
    }
  }
}
