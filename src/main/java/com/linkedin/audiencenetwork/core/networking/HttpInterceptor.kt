package com.linkedin.audiencenetwork.core.networking

/**
 * Intercepts HTTP requests on their way to the server.
 */
interface HttpInterceptor
