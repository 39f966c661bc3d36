/*
 * Checks that a logger set to WARN writes WARN and ERROR under the prefixed tag and never builds
 * the message for lower levels.
 */
package com.linkedin.audiencenetwork.core.internal.logging

import android.util.Log
import com.linkedin.audiencenetwork.core.PREFIX_TAG
import com.linkedin.audiencenetwork.core.createComponent
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogcatLoggerTest {

  @Test
  fun writesUnderThePrefixTagFromTheLevelUpAndBuildsNoMessageBelowIt() {
    val logger = createComponent(logcatLoggingLevel = LogcatLoggingLevel.WARN).logcatLogger()

    // These lambdas throw, so if the logger evaluated a message below WARN the test would fail
    // right here.
    logger.debug("Tag", { throw AssertionError("a DEBUG message was built") })
    logger.info("Tag", { throw AssertionError("an INFO message was built") })
    logger.warn("Tag", { "warned" })
    logger.error("Tag", { "failed" })

    val logs = ShadowLog.getLogsForTag(PREFIX_TAG + "Tag").map { it.type to it.msg }
    // Pairs of type and message are compared in order, so an extra or reordered entry also fails.
    assertEquals(listOf(Log.WARN to "warned", Log.ERROR to "failed"), logs)
  }
}
