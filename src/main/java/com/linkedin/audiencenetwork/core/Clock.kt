package com.linkedin.audiencenetwork.core

/**
 * The source of the current time.
 */
interface Clock
