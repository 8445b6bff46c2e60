/*
 * Builds a DailyAlarmConfigImpl directly from a SharedPreferences. get resolves the preferences
 * provider and passes the value to the static newInstance, which calls the constructor, so every
 * get yields a new instance.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DailyAlarmConfigImpl_Factory implements Provider<DailyAlarmConfigImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DailyAlarmConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DailyAlarmConfigImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DailyAlarmConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DailyAlarmConfigImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Needs no provider, so code that already holds preferences can construct the config with this
   * call.
   */
  public static DailyAlarmConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new DailyAlarmConfigImpl(sharedPreferences);
  }
}
