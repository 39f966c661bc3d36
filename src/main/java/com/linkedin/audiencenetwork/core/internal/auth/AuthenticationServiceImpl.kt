package com.linkedin.audiencenetwork.core.internal.auth

import android.content.Context
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * Implementation for [AuthenticationService].
 */
internal class AuthenticationServiceImpl(
  appContext: Context,
  @ModuleType("CORE_MODULE") logger: Logger,
  liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
  @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
  @CoroutineContextType("MAIN_COROUTINE_CONTEXT") mainCoroutineContext: CoroutineContext,
  mutex: Mutex,
  keyValueStore: KeyValueStore,
  clientApiKey: String,
  networkService: NetworkService,
  accessTokenBuilder: AccessTokenBuilder,
  lanSdkDataProvider: Provider<LanSdkDataProvider>,
  telemetryService: TelemetryService,
  clock: Clock,
) : AuthenticationService
