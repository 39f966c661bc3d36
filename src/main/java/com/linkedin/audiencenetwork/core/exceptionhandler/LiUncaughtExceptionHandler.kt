package com.linkedin.audiencenetwork.core.exceptionhandler

/**
 * Handles exceptions that the SDK's code does not catch.
 */
interface LiUncaughtExceptionHandler : Thread.UncaughtExceptionHandler
