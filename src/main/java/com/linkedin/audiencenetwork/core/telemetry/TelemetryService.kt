package com.linkedin.audiencenetwork.core.telemetry

/**
 * Reports telemetry events to the server.
 */
interface TelemetryService {
  /**
   * Buffers [event]; [forceSend] sends the buffer of its severity at once.
   */
  fun reportEvent(event: TelemetryEvent, forceSend: Boolean)

  /**
   * Sends every buffered event.
   */
  fun forceSendEvents()

  /**
   * Drops every buffered event.
   */
  fun shutdown()
}
