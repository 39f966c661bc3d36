/*
 * Supplies a String binding for the SDK version from the companion module method
 * provideLanSdkVersion, which takes no inputs, so the stateless factory is shared through
 * InstanceHolder.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory implements Factory<String> {
  public static CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory create() {
    return CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.InstanceHolder.instance();
  }

  public static String provideLanSdkVersion() {
    // A null version string makes checkNotNullFromProvides throw NullPointerException; the module
    // method is called again on every call.
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideLanSdkVersion());
  }

  @Override
  public String get() {
    return provideLanSdkVersion();
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory();

    static CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory instance() {
      return INSTANCE;
    }
  }
}
