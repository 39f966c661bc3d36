package com.linkedin.audiencenetwork.core

/**
 * The core module's service.
 */
interface CoreService {
  /**
   * Runs [callback] on every app component callback: configuration change, low memory and trim
   * memory.
   */
  fun addAppComponentCallback(callback: () -> Unit)
}
