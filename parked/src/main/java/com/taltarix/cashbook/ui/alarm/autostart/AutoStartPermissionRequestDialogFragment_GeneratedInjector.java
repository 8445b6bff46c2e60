/*
 * Interface that Hilt_AutoStartPermissionRequestDialogFragment casts its component to, then calls
 * once to inject the fragment.
 */
package com.taltarix.cashbook.ui.alarm.autostart;

public interface AutoStartPermissionRequestDialogFragment_GeneratedInjector {
  void injectAutoStartPermissionRequestDialogFragment(
      AutoStartPermissionRequestDialogFragment autoStartPermissionRequestDialogFragment);
}
