/*
 * Builds CapabilitiesHelperImpl objects for Dagger's object graph. The constructor or create()
 * stores providers for the app Context and the uncaught exception handler. Each get() resolves
 * both and hands them to newInstance, which runs the constructor.
 */
package com.linkedin.audiencenetwork.core.internal;

import dagger.internal.Factory;

import android.content.Context;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;

import javax.inject.Provider;

public final class CapabilitiesHelperImpl_Factory implements Factory<CapabilitiesHelperImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider;

  public CapabilitiesHelperImpl_Factory(Provider<Context> appContextProvider,
      Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public CapabilitiesHelperImpl get() {
    // Both providers are queried on every call, so each get() returns a new helper. Whether the
    // Context and handler it receives are shared depends on how those providers are scoped.
    return newInstance(appContextProvider.get(), exceptionHandlerProvider.get());
  }

  public static CapabilitiesHelperImpl_Factory create(Provider<Context> appContextProvider,
      Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    return new CapabilitiesHelperImpl_Factory(appContextProvider, exceptionHandlerProvider);
  }

  public static CapabilitiesHelperImpl newInstance(Context appContext,
      LiUncaughtExceptionHandler exceptionHandler) {
    return new CapabilitiesHelperImpl(appContext, exceptionHandler);
  }
}
