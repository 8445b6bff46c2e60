/*
 * Builds AlarmRepositoryImpl objects for dependency injection. Each get() call pulls a fresh
 * AlarmDao and AlarmScheduler from the stored providers and passes them to the repository
 * constructor through newInstance.
 */
package com.taltarix.cashbook.data.alarm;

import com.taltarix.cashbook.data.alarm.local.AlarmDao;

import app.alarm.AlarmScheduler;

import javax.inject.Provider;

public final class AlarmRepositoryImpl_Factory implements Provider {
    public final Provider<AlarmDao> alarmDaoProvider;

    public final Provider<AlarmScheduler> alarmSchedulerProvider;

    public AlarmRepositoryImpl_Factory(Provider<AlarmDao> alarmDaoProvider, Provider<AlarmScheduler> alarmSchedulerProvider) {
        this.alarmDaoProvider = alarmDaoProvider;
        this.alarmSchedulerProvider = alarmSchedulerProvider;
    }

    public static AlarmRepositoryImpl_Factory create(Provider<AlarmDao> alarmDaoProvider, Provider<AlarmScheduler> alarmSchedulerProvider) {
        return new AlarmRepositoryImpl_Factory(alarmDaoProvider, alarmSchedulerProvider);
    }

    /**
     * Builds the repository directly from dependencies the caller already holds, with no providers
     * involved.
     */
    public static AlarmRepositoryImpl newInstance(AlarmDao dao, AlarmScheduler scheduler) {
        return new AlarmRepositoryImpl(dao, scheduler);
    }

    @Override
    public AlarmRepositoryImpl get() {
        return newInstance(this.alarmDaoProvider.get(), this.alarmSchedulerProvider.get());
    }
}
