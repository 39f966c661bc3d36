package com.linkedin.audiencenetwork.core

/**
 * Tells what the device and the app can do.
 */
interface CapabilitiesHelper
