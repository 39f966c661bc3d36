package com.linkedin.audiencenetwork.core.internal.networking

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * [HttpInterceptor] that authenticates requests through the [AuthenticationService].
 */
internal class AuthHttpInterceptor(
  @ModuleType("CORE_MODULE") logger: Logger,
  authenticationServiceProvider: Provider<AuthenticationService>,
  @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
) : HttpInterceptor
