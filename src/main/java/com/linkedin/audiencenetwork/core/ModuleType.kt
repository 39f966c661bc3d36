package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Names the module whose instance a parameter takes, such as "CORE_MODULE".
 */
@Qualifier
annotation class ModuleType(val value: String)
