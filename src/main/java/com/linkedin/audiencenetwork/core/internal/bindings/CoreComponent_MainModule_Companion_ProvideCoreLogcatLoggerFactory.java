/*
 * Supplies the core Logger binding, built by the companion module method provideCoreLogcatLogger
 * from the application Context, a LogcatLoggingLevel, a String prefix tag and an I/O
 * CoroutineContext. get() resolves the four providers in that order at every call and returns the
 * module method's result after a null check. The HTTP interceptor, key-value store and WorkManager
 * factories each take a Logger provider, which this factory can back.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory implements Factory<Logger> {
  private final Provider<Context> appContextProvider;

  private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

  /**
   * The prefix tag arrives as a plain String provider, so it is told apart from other String
   * bindings, such as the client application id or SDK version, only by the binding the component
   * wires in here.
   */
  private final Provider<String> prefixTagProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  public CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(
      Provider<Context> appContextProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider, Provider<String> prefixTagProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    this.appContextProvider = appContextProvider;
    this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
    this.prefixTagProvider = prefixTagProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory create(
      Provider<Context> appContextProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider, Provider<String> prefixTagProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider);
  }

  public static Logger provideCoreLogcatLogger(Context appContext,
      LogcatLoggingLevel logcatLoggingLevel, String prefixTag,
      CoroutineContext ioCoroutineContext) {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideCoreLogcatLogger(appContext, logcatLoggingLevel, prefixTag, ioCoroutineContext));
  }

  @Override
  public Logger get() {
    return provideCoreLogcatLogger(appContextProvider.get(), logcatLoggingLevelProvider.get(), prefixTagProvider.get(), ioCoroutineContextProvider.get());
  }
}
