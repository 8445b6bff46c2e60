/*
 * Groups BindsModule, which ties PassbookTransactionDetailsViewModel to the ViewModel type, and
 * KeyModule, which returns that class's name as a string key.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details;

import androidx.lifecycle.ViewModel;

public final class PassbookTransactionDetailsViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(PassbookTransactionDetailsViewModel passbookTransactionDetailsViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            // Must stay identical to the view model's fully qualified class name. Moving the class
            // or changing its package without updating this string breaks the match.
            return "com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel";
        }

        private KeyModule() {
        }
    }

    private PassbookTransactionDetailsViewModel_HiltModules() {
    }
}
