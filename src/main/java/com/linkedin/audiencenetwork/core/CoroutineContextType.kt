package com.linkedin.audiencenetwork.core

import javax.inject.Qualifier

/**
 * Names which coroutine context a parameter takes: "DEFAULT_COROUTINE_CONTEXT",
 * "MAIN_COROUTINE_CONTEXT" or "IO_COROUTINE_CONTEXT".
 */
@Qualifier
annotation class CoroutineContextType(val value: String)
