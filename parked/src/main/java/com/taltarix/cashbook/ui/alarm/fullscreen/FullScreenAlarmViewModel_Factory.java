/*
 * Builds FullScreenAlarmViewModel instances from three held sources: an alarm repository, an
 * analytics helper and a shared preferences helper. get() pulls one value from each, in that
 * order, and passes them to newInstance. Every call therefore constructs a fresh view model from
 * whatever the sources return at that moment. create() is only a static alias for the constructor.
 */
package com.taltarix.cashbook.ui.alarm.fullscreen;

import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class FullScreenAlarmViewModel_Factory implements a_2<FullScreenAlarmViewModel> {
  private final a_2<AlarmRepository> alarmRepoProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public FullScreenAlarmViewModel_Factory(a_2<AlarmRepository> alarmRepoProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.alarmRepoProvider = alarmRepoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public FullScreenAlarmViewModel get() {
    return newInstance(alarmRepoProvider.get(), analyticsHelperProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static FullScreenAlarmViewModel_Factory create(a_2<AlarmRepository> alarmRepoProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new FullScreenAlarmViewModel_Factory(alarmRepoProvider, analyticsHelperProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Arguments follow the view model constructor's order: repository, analytics, preferences.
   * Callers already holding all three can use this and skip the sources.
   */
  public static FullScreenAlarmViewModel newInstance(AlarmRepository alarmRepo,
      AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper) {
    return new FullScreenAlarmViewModel(alarmRepo, analyticsHelper, sharedPreferencesHelper);
  }
}
