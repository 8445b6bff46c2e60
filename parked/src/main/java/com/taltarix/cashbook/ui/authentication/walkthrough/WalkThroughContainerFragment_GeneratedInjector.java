/*
 * Contract through which the fragment's Hilt component injects fields into a
 * WalkThroughContainerFragment.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

public interface WalkThroughContainerFragment_GeneratedInjector {
  void injectWalkThroughContainerFragment(WalkThroughContainerFragment unsafeCasted);
}
