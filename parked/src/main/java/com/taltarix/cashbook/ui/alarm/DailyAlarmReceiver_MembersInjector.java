/*
 * Fills the three dependency fields of a DailyAlarmReceiver: alarmRepo, analyticsHelper and
 * abRepository. injectMembers draws one value from each stored provider and writes it through the
 * static inject methods, which set the receiver's fields directly and so need them visible from
 * this package. The static setters can also set a single field without building the injector.
 */
package com.taltarix.cashbook.ui.alarm;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;
import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository;

import analytics.AnalyticsHelper;

import injector.MembersInjector;

import inject.Provider;

public final class DailyAlarmReceiver_MembersInjector implements MembersInjector<DailyAlarmReceiver> {
  private final Provider<AlarmRepository> alarmRepoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ABRepository> abRepositoryProvider;

  public DailyAlarmReceiver_MembersInjector(Provider<AlarmRepository> alarmRepoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ABRepository> abRepositoryProvider) {
    this.alarmRepoProvider = alarmRepoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.abRepositoryProvider = abRepositoryProvider;
  }

  public static MembersInjector<DailyAlarmReceiver> create(
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ABRepository> abRepositoryProvider) {
    return new DailyAlarmReceiver_MembersInjector(alarmRepoProvider, analyticsHelperProvider, abRepositoryProvider);
  }

  @Override
  public void injectMembers(DailyAlarmReceiver instance) {
    // Fields are set in this fixed order; if a provider throws, the fields after it keep their
    // earlier values.
    injectAlarmRepo(instance, alarmRepoProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAbRepository(instance, abRepositoryProvider.get());
  }

  public static void injectAlarmRepo(DailyAlarmReceiver instance, AlarmRepository alarmRepo) {
    // The value is stored as given, with no null check.
    instance.alarmRepo = alarmRepo;
  }

  public static void injectAnalyticsHelper(DailyAlarmReceiver instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAbRepository(DailyAlarmReceiver instance, ABRepository abRepository) {
    instance.abRepository = abRepository;
  }
}
