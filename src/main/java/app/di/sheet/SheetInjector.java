/*
 * Cast target for the Hilt component when InjectableSheet injects a BookNameEditFragment.
 */
package app.di.sheet;

public interface SheetInjector {

    void inject(BookNameEditFragment BookNameEditFragment);
}
