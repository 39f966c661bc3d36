/*
 * Supplies the String binding for a client application id, computed by the companion module method
 * from the application Context fetched at each get().
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

public final class CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory implements Factory<String> {
  private final Provider<Context> appContextProvider;

  public CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory create(
      Provider<Context> appContextProvider) {
    return new CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(appContextProvider);
  }

  public static String provideClientApplicationId(Context appContext) {
    // The id comes entirely from the module method given appContext; a null return makes
    // checkNotNullFromProvides throw NullPointerException, so consumers of this binding never
    // receive null from it.
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideClientApplicationId(appContext));
  }

  @Override
  public String get() {
    return provideClientApplicationId(appContextProvider.get());
  }
}
