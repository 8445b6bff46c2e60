/*
 * Keeps an ItemSelectionHandler as a PinEntryHost; the constructor discards index, and
 * ItemSelectionHandler declares no methods.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.avatar.pin.PinEntryHost;

public final class ItemSelectionListener implements PinEntryHost {
    public final ItemSelectionHandler handler;


    public ItemSelectionListener(ItemSelectionHandler handler, int index) {
        this.handler = handler;
    }

    public interface ItemSelectionHandler {
    }
}
