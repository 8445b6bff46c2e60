/*
 * Cast target for the Hilt component when MainActivityBase injects a MainActivity.
 */
package app.di.main;

import com.taltarix.cashbook.ui.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);

}
