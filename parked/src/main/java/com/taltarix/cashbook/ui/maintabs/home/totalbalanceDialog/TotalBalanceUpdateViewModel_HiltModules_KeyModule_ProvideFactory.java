/*
 * Exposes KeyModule's string key through one shared instance. get() and the static provide() both
 * return that same value, and create() always hands back the same object.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog;

import java.util.Objects;

import yh.a_2;

public final class TotalBalanceUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {

    public static final class InstanceHolder {
        /**
         * The holder class delays creating the instance until create() first touches
         * InstanceHolder, and class-initialization rules ensure it is created only once.
         */
        private static final TotalBalanceUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TotalBalanceUpdateViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TotalBalanceUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = TotalBalanceUpdateViewModel_HiltModules.KeyModule.provide();
        // KeyModule.provide returns a constant literal, so this null check cannot fail as the code
        // stands.
        Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
