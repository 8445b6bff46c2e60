/*
 * Builds AlarmRepositoryImpl objects from two stored a_2 sources, one yielding an AlarmDao and one
 * an AlarmScheduler. Nothing is fetched at construction; each get() call pulls both values at that
 * moment and hands them to newInstance, which calls the repository constructor directly.
 */
package com.taltarix.cashbook.data.entities.alarm.repository;

import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao;
import com.taltarix.cashbook.ui.alarm.AlarmScheduler;

import yh.a_2;

public final class AlarmRepositoryImpl_Factory implements a_2 {
  private final a_2<AlarmDao> alarmDaoProvider;

  private final a_2<AlarmScheduler> alarmSchedulerProvider;

  public AlarmRepositoryImpl_Factory(a_2<AlarmDao> alarmDaoProvider,
      a_2<AlarmScheduler> alarmSchedulerProvider) {
    this.alarmDaoProvider = alarmDaoProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
  }

  @Override
  public AlarmRepositoryImpl get() {
    // A new repository is built on every call, and whether two repositories share a DAO or
    // scheduler depends only on what the two sources return.
    return newInstance(alarmDaoProvider.get(), alarmSchedulerProvider.get());
  }

  public static AlarmRepositoryImpl_Factory create(a_2<AlarmDao> alarmDaoProvider,
      a_2<AlarmScheduler> alarmSchedulerProvider) {
    return new AlarmRepositoryImpl_Factory(alarmDaoProvider, alarmSchedulerProvider);
  }

  public static AlarmRepositoryImpl newInstance(AlarmDao alarmDao, AlarmScheduler alarmScheduler) {
    return new AlarmRepositoryImpl(alarmDao, alarmScheduler);
  }
}
