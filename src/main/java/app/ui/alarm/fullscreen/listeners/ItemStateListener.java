/*
 * Keeps an ItemStateHandler as a SettingsAction; index is dropped, and the handler interface
 * declares no methods.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.click.SettingsAction;

public final class ItemStateListener implements SettingsAction {
    public final ItemStateHandler handler;


    public ItemStateListener(ItemStateHandler handler, int index) {
        this.handler = handler;
    }

    public interface ItemStateHandler {
    }
}
