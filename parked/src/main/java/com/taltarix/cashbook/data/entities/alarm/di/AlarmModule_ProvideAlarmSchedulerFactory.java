/*
 * Supplies AlarmScheduler objects by passing a Context from a stored source to an AlarmModule.
 * get() fetches the context and hands off to the static provideAlarmScheduler, which calls the
 * module and rejects a null result.
 */
package com.taltarix.cashbook.data.entities.alarm.di;

import android.content.Context;

import com.taltarix.cashbook.ui.alarm.AlarmScheduler;

import java.util.Objects;

import yh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmModule_ProvideAlarmSchedulerFactory implements a_2<AlarmScheduler> {
  private final AlarmModule module;

  private final a_2<Context> contextProvider;

  public AlarmModule_ProvideAlarmSchedulerFactory(AlarmModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmScheduler get() {
    // Each call builds a scheduler anew from a freshly fetched context; nothing is kept between
    // calls.
    return provideAlarmScheduler(module, contextProvider.get());
  }

  public static AlarmModule_ProvideAlarmSchedulerFactory create(AlarmModule module,
      a_2<Context> contextProvider) {
    return new AlarmModule_ProvideAlarmSchedulerFactory(module, contextProvider);
  }

  public static AlarmScheduler provideAlarmScheduler(AlarmModule instance, Context context) {
    AlarmScheduler scheduler = instance.provideAlarmScheduler(context);
    // A null scheduler from the module throws NullPointerException with this message.
    Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
