/*
 * Cast target for the Hilt component when InjectableActivity injects an ImageSelectionFragment.
 */
package app.imageselection;

public interface ActivityInjector {

    void inject(ImageSelectionFragment imageSelectionFragment);
}
