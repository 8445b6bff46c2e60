/*
 * Builds an OldEntryNudgeConfigImpl from a SharedPreferences. get resolves the preferences
 * provider each time and hands the value to the static newInstance, which runs the constructor, so
 * repeated calls produce separate instances.
 */
package com.taltarix.cashbook.data.sharedpref;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class OldEntryNudgeConfigImpl_Factory implements Provider<OldEntryNudgeConfigImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OldEntryNudgeConfigImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OldEntryNudgeConfigImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static OldEntryNudgeConfigImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OldEntryNudgeConfigImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Constructs directly from a preferences value, bypassing any provider.
   */
  public static OldEntryNudgeConfigImpl newInstance(SharedPreferences sharedPreferences) {
    return new OldEntryNudgeConfigImpl(sharedPreferences);
  }
}
