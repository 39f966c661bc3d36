/*
 * Supplies a kotlinx coroutines Semaphore binding by delegating to the companion module method
 * provideSemaphore; its permit count is set there, not in this factory.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import kotlinx.coroutines.sync.Semaphore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreComponent_MainModule_Companion_ProvideSemaphoreFactory implements Factory<Semaphore> {
  public static CoreComponent_MainModule_Companion_ProvideSemaphoreFactory create() {
    return CoreComponent_MainModule_Companion_ProvideSemaphoreFactory.InstanceHolder.instance();
  }

  public static Semaphore provideSemaphore() {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideSemaphore());
  }

  @Override
  public Semaphore get() {
    return provideSemaphore();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create() call that initializes InstanceHolder; the factory has no
     * fields, so one instance is enough for every caller.
     */
    private static final CoreComponent_MainModule_Companion_ProvideSemaphoreFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideSemaphoreFactory();

    static CoreComponent_MainModule_Companion_ProvideSemaphoreFactory instance() {
      return INSTANCE;
    }
  }
}
