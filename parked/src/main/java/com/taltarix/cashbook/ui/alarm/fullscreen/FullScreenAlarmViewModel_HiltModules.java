/*
 * Pairs two holders for the full-screen alarm view model: one declares it as bindable to
 * ViewModel, the other returns its fully qualified class name as the string key.
 */
package com.taltarix.cashbook.ui.alarm.fullscreen;

import androidx.lifecycle.ViewModel;

public final class FullScreenAlarmViewModel_HiltModules {
  private FullScreenAlarmViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FullScreenAlarmViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel";
    }
  }
}
