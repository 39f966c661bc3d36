package com.linkedin.audiencenetwork.core.tracking

/**
 * Sends tracking data to the server.
 */
interface TrackingService
