/*
 * Declares the single hook that fills a HomeContainerFragment's dependencies.
 */
package com.taltarix.cashbook.ui.maintabs.container;

public interface HomeContainerFragment_GeneratedInjector {
  void injectHomeContainerFragment(HomeContainerFragment homeContainerFragment);
}
