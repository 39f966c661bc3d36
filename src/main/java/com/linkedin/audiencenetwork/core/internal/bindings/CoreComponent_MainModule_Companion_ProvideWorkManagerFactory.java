/*
 * Supplies the androidx WorkManager binding from the application Context, a Logger and a
 * LogcatLoggingLevel. All three are resolved at each get() and passed to the companion module
 * method provideWorkManager.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;

import android.content.Context;

import androidx.work.WorkManager;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

  public CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideWorkManagerFactory create(
      Provider<Context> appContextProvider, Provider<Logger> loggerProvider,
      Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
    return new CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(appContextProvider, loggerProvider, logcatLoggingLevelProvider);
  }

  /**
   * Unlike every other factory alongside it, this returns the module method's result without
   * checkNotNullFromProvides, so a null WorkManager from that method reaches the consumer instead
   * of causing a NullPointerException here.
   */
  public static WorkManager provideWorkManager(Context appContext, Logger logger,
      LogcatLoggingLevel logcatLoggingLevel) {
    return CoreComponent.MainModule.Companion.provideWorkManager(appContext, logger, logcatLoggingLevel);
  }

  @Override
  public WorkManager get() {
    // The three providers are resolved in parameter order on every call and nothing is cached, so
    // each get() invokes the module method again.
    return provideWorkManager(appContextProvider.get(), loggerProvider.get(), logcatLoggingLevelProvider.get());
  }
}
