/*
 * Checks that the uncaught-exception handler logs each throwable at ERROR under the prefixed class
 * tag. It also checks that only a component built without graceful crash handling rethrows the
 * same object.
 */
package com.linkedin.audiencenetwork.core.internal.exceptionhandler

import android.util.Log
import com.linkedin.audiencenetwork.core.PREFIX_TAG
import com.linkedin.audiencenetwork.core.createComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LiUncaughtExceptionHandlerImplTest {

  /**
   * The tag must be PREFIX_TAG plus the handler's class name, and entries at other levels are
   * ignored.
   */
  private fun errorLogs() =
    ShadowLog.getLogsForTag(PREFIX_TAG + "LiUncaughtExceptionHandlerImpl").filter { it.type == Log.ERROR }

  @Test
  fun logsTheThrowableThenRethrowsItUnlessCrashesAreHandledGracefully() {
    val crash = IllegalStateException("sdk crash")

    // The graceful handler must return normally, since any throw here fails the test.
    createComponent(handleSdkCrashesGracefully = true).liUncaughtExceptionHandler()
      .uncaughtException(Thread.currentThread(), crash)
    val handler = createComponent(handleSdkCrashesGracefully = false).liUncaughtExceptionHandler()
    assertSame(crash, assertThrows(IllegalStateException::class.java) {
      handler.uncaughtException(Thread.currentThread(), crash)
    })

    // Both handlers logged, so the one that rethrows also logs the crash.
    assertEquals(2, errorLogs().size)
    assertTrue(errorLogs().all { it.msg.contains("sdk crash") })
  }
}
