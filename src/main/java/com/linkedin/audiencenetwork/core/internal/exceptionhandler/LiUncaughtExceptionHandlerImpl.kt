/*
 * Sends every uncaught throwable to the core logger at error level, with the thread's name and the
 * full stack trace, and lets a constructor flag decide whether handling stops there.
 */
package com.linkedin.audiencenetwork.core.internal.exceptionhandler

import android.content.Context
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger

/**
 * Implementation for [LiUncaughtExceptionHandler]. Logs the throwable as an error, then rethrows
 * it unless [handleSdkCrashesGracefully].
 */
internal class LiUncaughtExceptionHandlerImpl(
  appContext: Context,
  @ModuleType("CORE_MODULE") private val logger: Logger,
  private val handleSdkCrashesGracefully: Boolean,
) : LiUncaughtExceptionHandler {

  companion object {
    private const val TAG = "LiUncaughtExceptionHandlerImpl"
  }

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    logger.error(TAG, { "Uncaught exception in thread ${thread.name}: ${throwable.stackTraceToString()}" })
    // With the flag false, the same throwable leaves uncaughtException, so its caller sees it
    // again.
    if (!handleSdkCrashesGracefully) {
      throw throwable
    }
  }
}
