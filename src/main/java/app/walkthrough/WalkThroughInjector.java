/*
 * Member-injection entry point that the walkthrough BaseFragment uses to inject
 * WalkThroughContainerFragment.
 */
package app.walkthrough;

import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment;

public interface WalkThroughInjector {
    void inject(WalkThroughContainerFragment fragment);
}
