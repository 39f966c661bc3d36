/*
 * Builds AccessTokenBuilder objects from a Logger and a Clock. create() stores the two providers,
 * and each get() resolves them and passes them to newInstance, which calls the constructor.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import dagger.internal.Factory;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.logging.Logger;

import javax.inject.Provider;

public final class AccessTokenBuilder_Factory implements Factory<AccessTokenBuilder> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Clock> clockProvider;

  public AccessTokenBuilder_Factory(Provider<Logger> loggerProvider, Provider<Clock> clockProvider) {
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AccessTokenBuilder get() {
    // The Logger is resolved before the Clock, matching the constructor's parameter order, and a
    // new builder is made on every call.
    return newInstance(loggerProvider.get(), clockProvider.get());
  }

  public static AccessTokenBuilder_Factory create(Provider<Logger> loggerProvider,
      Provider<Clock> clockProvider) {
    return new AccessTokenBuilder_Factory(loggerProvider, clockProvider);
  }

  public static AccessTokenBuilder newInstance(Logger logger, Clock clock) {
    return new AccessTokenBuilder(logger, clock);
  }
}
