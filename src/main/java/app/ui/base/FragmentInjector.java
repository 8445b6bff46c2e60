/*
 * Cast target for the Hilt component when InjectableFragment injects a BaseFragment.
 */
package app.ui.base;

public interface FragmentInjector {
    void inject(BaseFragment baseFragment);
}
