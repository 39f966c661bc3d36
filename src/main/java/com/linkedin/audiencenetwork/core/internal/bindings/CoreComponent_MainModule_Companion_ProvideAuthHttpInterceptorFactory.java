/*
 * Builds the HttpInterceptor binding for dependency injection: get() reads the stored providers
 * and hands their values to the companion module method
 * CoreComponent.MainModule.Companion.provideAuthHttpInterceptor. The logger and the coroutine
 * context are resolved at each get(). The AuthenticationService provider is passed on unresolved,
 * so creating the interceptor does not by itself obtain an authentication service.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory implements Factory<HttpInterceptor> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  public CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(
      Provider<Logger> loggerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    this.loggerProvider = loggerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory create(
      Provider<Logger> loggerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider
  ) {
    return new CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory(loggerProvider, authenticationServiceProvider, ioCoroutineContextProvider);
  }

  /**
   * Static entry point that needs no factory instance. If the module method returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of returning it.
   */
  public static HttpInterceptor provideAuthHttpInterceptor(Logger logger,
      Provider<AuthenticationService> authenticationServiceProvider,
      CoroutineContext ioCoroutineContext) {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideAuthHttpInterceptor(logger, authenticationServiceProvider, ioCoroutineContext));
  }

  @Override
  public HttpInterceptor get() {
    // Each call resolves the logger and context providers once and caches nothing here, so any
    // reuse of instances depends on the providers and the module method, not on this factory.
    return provideAuthHttpInterceptor(loggerProvider.get(), authenticationServiceProvider, ioCoroutineContextProvider.get());
  }
}
