package com.taltarix.cashbook.ui.alarm;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules that bind {@link AlarmViewModel} as a {@link ViewModel} and provide its key.
 */
public final class AlarmViewModel_HiltModules {
  private AlarmViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AlarmViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name, so it must change if AlarmViewModel is renamed or
     * moved.
     */
    public static String provide() {
      return "com.taltarix.cashbook.ui.alarm.AlarmViewModel";
    }
  }
}
