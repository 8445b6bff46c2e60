/*
 * Creates AlarmViewModel instances from four providers: AlarmRepository, AnalyticsHelper,
 * SharedPreferencesHelper and DailyAlarmConfig. Each get() asks every provider for a value, in
 * that order, and passes them to the static newInstance, which calls the AlarmViewModel
 * constructor directly. No null check is applied, since a constructor cannot return null. create
 * is a static shortcut for the constructor, so a caller can hold the factory and defer building
 * the view model until get().
 */
package com.taltarix.cashbook.ui.alarm;

import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository;
import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import inject.Provider;

public final class AlarmViewModel_Factory implements Provider {
  private final Provider<AlarmRepository> alarmRepoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<DailyAlarmConfig> dailyAlarmConfigProvider;

  public AlarmViewModel_Factory(Provider<AlarmRepository> alarmRepoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DailyAlarmConfig> dailyAlarmConfigProvider) {
    this.alarmRepoProvider = alarmRepoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.dailyAlarmConfigProvider = dailyAlarmConfigProvider;
  }

  @Override
  public AlarmViewModel get() {
    // A new AlarmViewModel is built on every call; the factory keeps no reference to it.
    return newInstance(alarmRepoProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get(), dailyAlarmConfigProvider.get());
  }

  public static AlarmViewModel_Factory create(Provider<AlarmRepository> alarmRepoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DailyAlarmConfig> dailyAlarmConfigProvider) {
    return new AlarmViewModel_Factory(alarmRepoProvider, analyticsHelperProvider, sharedPreferencesHelperProvider, dailyAlarmConfigProvider);
  }

  /**
   * Takes already obtained dependencies, so a view model can be built without any providers.
   */
  public static AlarmViewModel newInstance(AlarmRepository alarmRepo,
      AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper,
      DailyAlarmConfig dailyAlarmConfig) {
    return new AlarmViewModel(alarmRepo, analyticsHelper, sharedPreferencesHelper, dailyAlarmConfig);
  }
}
