package com.linkedin.audiencenetwork.core.telemetry

import kotlinx.serialization.Serializable

/**
 * One telemetry event, sent to the server as JSON.
 */
@Serializable
data class TelemetryEvent(
  val name: String,
  val severity: TelemetryEventSeverity,
)
