/*
 * Supplies a PowerManager binding: get() reads the application Context from its provider and
 * passes it to the companion module method, returning the result once it is checked for null.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.os.PowerManager;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvidePowerManagerFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(appContextProvider);
  }

  public static PowerManager providePowerManager(Context appContext) {
    // A null from the module method becomes a NullPointerException here, so injecting a
    // PowerManager fails loudly instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.providePowerManager(appContext));
  }

  @Override
  public PowerManager get() {
    return providePowerManager(appContextProvider.get());
  }
}
