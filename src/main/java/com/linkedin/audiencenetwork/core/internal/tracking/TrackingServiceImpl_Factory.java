/*
 * Holds three providers and turns their current values into a new TrackingServiceImpl on each
 * get(). create mirrors the constructor, and newInstance builds directly from values.
 */
package com.linkedin.audiencenetwork.core.internal.tracking;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.networking.NetworkService;

import javax.inject.Provider;

/**
 * Builds a TrackingServiceImpl from the network service, the IO coroutine context and the
 * uncaught-exception handler. Each get() returns a new instance.
 */
public final class TrackingServiceImpl_Factory implements Factory<TrackingServiceImpl> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  public TrackingServiceImpl_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider) {
    // Stores providers only, so nothing is resolved until get() is called.
    this.networkServiceProvider = networkServiceProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
  }

  @Override
  public TrackingServiceImpl get() {
    // Resolves the network service, the IO context and the handler, in that order, on every call.
    // Whether instances share them follows from what the providers return.
    return newInstance(networkServiceProvider.get(), ioCoroutineContextProvider.get(), liUncaughtExceptionHandlerProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static TrackingServiceImpl_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider) {
    return new TrackingServiceImpl_Factory(networkServiceProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerProvider);
  }

  /**
   * For callers that already hold the three values and need no providers.
   */
  public static TrackingServiceImpl newInstance(NetworkService networkService,
      CoroutineContext ioCoroutineContext, LiUncaughtExceptionHandler liUncaughtExceptionHandler) {
    return new TrackingServiceImpl(networkService, ioCoroutineContext, liUncaughtExceptionHandler);
  }
}
