/*
 * Holds two nested classes for the view model: BindsModule ties TotalBalanceUpdateViewModel to the
 * ViewModel type, and KeyModule returns a string key.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog;

import androidx.lifecycle.ViewModel;

public final class TotalBalanceUpdateViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(TotalBalanceUpdateViewModel totalBalanceUpdateViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            // This literal equals the view model's fully qualified class name. Moving or renaming
            // the class leaves the two out of step unless this string is changed too.
            return "com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog.TotalBalanceUpdateViewModel";
        }

        private KeyModule() {
        }
    }

    private TotalBalanceUpdateViewModel_HiltModules() {
    }
}
