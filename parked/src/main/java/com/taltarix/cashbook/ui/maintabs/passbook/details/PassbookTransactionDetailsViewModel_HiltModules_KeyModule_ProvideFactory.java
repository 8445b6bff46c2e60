/*
 * Returns the passbook details key string through one shared factory object. create() always
 * yields the same instance, and get() simply delegates to the static provide().
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details;

import java.util.Objects;

import yh.a_2;

public final class PassbookTransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {

    public static final class InstanceHolder {
        /**
         * The instance is built lazily the first time create() touches InstanceHolder, and the
         * JVM's class initialization builds it exactly once.
         */
        private static final PassbookTransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassbookTransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PassbookTransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = PassbookTransactionDetailsViewModel_HiltModules.KeyModule.provide();
        // KeyModule.provide returns a fixed literal, so this requireNonNull check never throws
        // with the code as written.
        Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
