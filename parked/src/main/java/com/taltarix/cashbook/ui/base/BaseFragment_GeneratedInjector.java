/*
 * Declares the one method a component uses to inject a BaseFragment.
 */
package com.taltarix.cashbook.ui.base;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
