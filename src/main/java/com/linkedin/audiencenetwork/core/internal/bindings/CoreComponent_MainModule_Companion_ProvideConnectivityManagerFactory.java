/*
 * Supplies a ConnectivityManager binding: get() reads the application Context from its provider
 * and passes it to the companion module method, whose result is checked for null.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(appContextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context appContext) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // that case fails at injection time rather than at a later use site.
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideConnectivityManager(appContext));
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(appContextProvider.get());
  }
}
