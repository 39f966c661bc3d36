/*
 * Supplies the KeyValueStore binding for the core layer from six dependencies: the application
 * Context, a Logger, an I/O CoroutineContext, the uncaught exception handler, a coroutine Mutex
 * and a Gson instance. Each get() resolves all six providers in constructor order and hands the
 * values to the companion module method provideCoreKeyValueStoreImpl, whose non-null result is
 * returned. The factory keeps only the providers and caches no store, so whether callers share one
 * store depends on how the providers and the component are set up.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;

import javax.inject.Provider;

import com.google.gson.Gson;

import kotlinx.coroutines.sync.Mutex;

public final class CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory implements Factory<KeyValueStore> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  /**
   * The Mutex is obtained through its provider like the other inputs; if that provider yields a
   * new Mutex per call, each store built here gets its own lock rather than one shared with other
   * users.
   */
  private final Provider<Mutex> mutexProvider;

  private final Provider<Gson> gsonProvider;

  public CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<Mutex> mutexProvider, Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
    this.mutexProvider = mutexProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory create(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<Mutex> mutexProvider, Provider<Gson> gsonProvider) {
    return new CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(appContextProvider, loggerProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerProvider, mutexProvider, gsonProvider);
  }

  public static KeyValueStore provideCoreKeyValueStoreImpl(Context appContext, Logger logger,
      CoroutineContext ioCoroutineContext,
      LiUncaughtExceptionHandler liUncaughtExceptionHandler, Mutex mutex, Gson gson) {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideCoreKeyValueStoreImpl(appContext, logger, ioCoroutineContext, liUncaughtExceptionHandler, mutex, gson));
  }

  @Override
  public KeyValueStore get() {
    // All six providers are resolved before the module method runs, so a failure in any provider
    // stops construction before a store is created.
    return provideCoreKeyValueStoreImpl(appContextProvider.get(), loggerProvider.get(), ioCoroutineContextProvider.get(), liUncaughtExceptionHandlerProvider.get(), mutexProvider.get(), gsonProvider.get());
  }
}
