package com.linkedin.audiencenetwork.core.auth

/**
 * Authenticates the SDK with the server.
 */
interface AuthenticationService
