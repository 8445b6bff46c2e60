/*
 * Declares the one call that injects a MainActivity's members.
 */
package com.taltarix.cashbook.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
