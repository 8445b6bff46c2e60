/*
 * Injects a HomeContainerFragment; HomeContainerFragmentBase.injectIfNeeded casts its component
 * here, once.
 */
package app.hilt.container;

import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment;

public interface HomeContainerInjector {
  void injectHomeContainer(HomeContainerFragment fragment);
}
