package com.linkedin.audiencenetwork.core.internal.tracking

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.tracking.TrackingService
import kotlin.coroutines.CoroutineContext

/**
 * Implementation for [TrackingService].
 */
internal class TrackingServiceImpl(
  networkService: NetworkService,
  @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
  liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
) : TrackingService
