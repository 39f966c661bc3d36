/*
 * Supplies a Calendar binding by delegating to the companion module method provideCalendar; the
 * factory holds no state, so one shared instance from InstanceHolder serves every create() call.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class CoreComponent_MainModule_Companion_ProvideCalendarFactory implements Factory<Calendar> {
  public static CoreComponent_MainModule_Companion_ProvideCalendarFactory create() {
    return CoreComponent_MainModule_Companion_ProvideCalendarFactory.InstanceHolder.instance();
  }

  public static Calendar provideCalendar() {
    // Throws NullPointerException if the module method returns null; nothing is cached, so each
    // call runs the module method again.
    return Preconditions.checkNotNullFromProvides(CoreComponent.MainModule.Companion.provideCalendar());
  }

  @Override
  public Calendar get() {
    return provideCalendar();
  }

  private static final class InstanceHolder {
    private static final CoreComponent_MainModule_Companion_ProvideCalendarFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideCalendarFactory();

    static CoreComponent_MainModule_Companion_ProvideCalendarFactory instance() {
      return INSTANCE;
    }
  }
}
