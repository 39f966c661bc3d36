/*
 * Three levels in declaration order: INFO, WARNING, CRITICAL.
 */
package com.linkedin.audiencenetwork.core.telemetry

/**
 * The severity of a [TelemetryEvent]. Each severity is buffered and sent on its own.
 */
enum class TelemetryEventSeverity {
  INFO,
  WARNING,
  CRITICAL,
}
