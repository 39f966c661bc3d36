/*
 * Builds CoreServiceImpl objects from eight stored providers. Calling create() or the constructor
 * only keeps the providers, so nothing is resolved until get() runs. Each get() then resolves
 * every provider in constructor order and passes the values straight to newInstance, which calls
 * the CoreServiceImpl constructor. No state is held beyond the providers.
 */
package com.linkedin.audiencenetwork.core.internal;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

import android.content.Context;
import android.net.ConnectivityManager;

import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class CoreServiceImpl_Factory implements Factory<CoreServiceImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The default, IO and main coroutine-context providers share one type, so the compiler cannot
   * catch a swap. Only their position in each argument list decides which context CoreServiceImpl
   * uses for which role.
   */
  private final Provider<CoroutineContext> defaultCoroutineContextProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<CoroutineContext> mainCoroutineContextProvider;

  private final Provider<Mutex> mutexProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CapabilitiesHelper> capabilitiesHelperProvider;

  public CoreServiceImpl_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<CoroutineContext> defaultCoroutineContextProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CapabilitiesHelper> capabilitiesHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.defaultCoroutineContextProvider = defaultCoroutineContextProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.mainCoroutineContextProvider = mainCoroutineContextProvider;
    this.mutexProvider = mutexProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.capabilitiesHelperProvider = capabilitiesHelperProvider;
  }

  @Override
  public CoreServiceImpl get() {
    // Arguments are resolved left to right in constructor parameter order. Every call resolves all
    // eight providers again and builds a new service instance.
    return newInstance(appContextProvider.get(), loggerProvider.get(),
        defaultCoroutineContextProvider.get(), ioCoroutineContextProvider.get(),
        mainCoroutineContextProvider.get(), mutexProvider.get(), connectivityManagerProvider.get(),
        capabilitiesHelperProvider.get());
  }

  public static CoreServiceImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<CoroutineContext> defaultCoroutineContextProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CapabilitiesHelper> capabilitiesHelperProvider) {
    // This static entry point only wraps the providers in a new factory, so two calls give two
    // independent factories over the same providers.
    return new CoreServiceImpl_Factory(appContextProvider, loggerProvider,
        defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider,
        mutexProvider, connectivityManagerProvider, capabilitiesHelperProvider);
  }

  /**
   * Callers that already hold resolved values can build the service directly, bypassing the
   * providers. Because three parameters are CoroutineContext, the argument order must match the
   * constructor exactly.
   */
  public static CoreServiceImpl newInstance(Context appContext, Logger logger,
      CoroutineContext defaultCoroutineContext, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex, ConnectivityManager connectivityManager,
      CapabilitiesHelper capabilitiesHelper) {
    return new CoreServiceImpl(appContext, logger, defaultCoroutineContext, ioCoroutineContext,
        mainCoroutineContext, mutex, connectivityManager, capabilitiesHelper);
  }
}
