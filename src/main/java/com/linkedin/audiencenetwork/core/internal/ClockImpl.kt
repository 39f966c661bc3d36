package com.linkedin.audiencenetwork.core.internal

import com.linkedin.audiencenetwork.core.Clock

/**
 * Implementation for [Clock].
 */
internal class ClockImpl : Clock
