/*
 * Keeps an ItemBindingHandler as a ViewBindings.CountryChangeListener; the index argument is
 * discarded, and the handler interface declares no methods.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.avatar.ViewBindings;

public final class ItemBindingListener implements ViewBindings.CountryChangeListener {
    public final ItemBindingHandler handler;


    public ItemBindingListener(ItemBindingHandler handler, int index) {
        this.handler = handler;
    }

    public interface ItemBindingHandler {
    }
}
