/*
 * Supplies a kotlinx coroutines Mutex binding by delegating to the companion module method
 * provideMutex, with one stateless factory shared through InstanceHolder.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.sync.Mutex;

public final class CoreComponent_MainModule_Companion_ProvideMutexFactory implements Factory<Mutex> {
  public static CoreComponent_MainModule_Companion_ProvideMutexFactory create() {
    return CoreComponent_MainModule_Companion_ProvideMutexFactory.InstanceHolder.instance();
  }

  public static Mutex provideMutex() {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideMutex());
  }

  @Override
  public Mutex get() {
    // Each get() calls the module method again; this factory keeps no Mutex, so sharing one lock
    // among consumers relies on the module method or component scoping.
    return provideMutex();
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideMutexFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideMutexFactory();

    static CoreComponent_MainModule_Companion_ProvideMutexFactory instance() {
      return INSTANCE;
    }
  }
}
