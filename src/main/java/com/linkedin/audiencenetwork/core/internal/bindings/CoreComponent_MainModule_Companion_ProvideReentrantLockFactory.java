/*
 * Supplies a java.util.concurrent ReentrantLock binding from the companion module method
 * provideReentrantLock; with no inputs and no fields, one factory instance created lazily in
 * InstanceHolder serves all callers.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class CoreComponent_MainModule_Companion_ProvideReentrantLockFactory implements Factory<ReentrantLock> {
  public static CoreComponent_MainModule_Companion_ProvideReentrantLockFactory create() {
    return CoreComponent_MainModule_Companion_ProvideReentrantLockFactory.InstanceHolder.instance();
  }

  public static ReentrantLock provideReentrantLock() {
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideReentrantLock());
  }

  @Override
  public ReentrantLock get() {
    return provideReentrantLock();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder, and so INSTANCE, once on the first create() call; the
     * lock itself is not held here and is obtained from the module method on each get().
     */
    private static final CoreComponent_MainModule_Companion_ProvideReentrantLockFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideReentrantLockFactory();

    static CoreComponent_MainModule_Companion_ProvideReentrantLockFactory instance() {
      return INSTANCE;
    }
  }
}
