/*
 * Cast target for the Hilt component when InjectableDialog injects a ChangeBookFragment.
 */
package app.book.change;

public interface DialogInjector {

    void inject(ChangeBookFragment changeBookFragment);
}
