/*
 * Cast target for the Hilt component when CreateBookFragmentBase injects a CreateBookFragment.
 */
package app.book.create;

import com.taltarix.cashbook.ui.book.create.CreateBookFragment;

public interface CreateBookInjector {
    void inject(CreateBookFragment baseFragment);
}
