/*
 * Injects a HomeFragment; HomeFragmentBase.injectIfNeeded casts its component here, at most once.
 */
package app.hilt.home;

import com.taltarix.cashbook.ui.maintabs.home.HomeFragment;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}
