package com.linkedin.audiencenetwork.core.internal

import android.content.Context
import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler

/**
 * Implementation for [CapabilitiesHelper].
 */
internal class CapabilitiesHelperImpl(
  appContext: Context,
  exceptionHandler: LiUncaughtExceptionHandler,
) : CapabilitiesHelper
