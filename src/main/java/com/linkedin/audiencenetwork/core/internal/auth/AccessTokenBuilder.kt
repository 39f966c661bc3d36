package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.logging.Logger

/**
 * Builds the access tokens of the [AuthenticationServiceImpl].
 */
internal class AccessTokenBuilder(
  @ModuleType("CORE_MODULE") logger: Logger,
  clock: Clock,
)
