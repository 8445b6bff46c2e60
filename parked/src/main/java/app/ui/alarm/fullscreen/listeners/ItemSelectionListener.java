package app.ui.alarm.fullscreen.listeners;

import app.core.main.feature.view.pin.PinAction;

public final class ItemSelectionListener implements PinAction {
    public final ItemSelectionHandler handler;


    /**
     * Only the handler is kept; the index argument is not stored.
     */
    public ItemSelectionListener(ItemSelectionHandler handler, int index) {
        this.handler = handler;
    }

    public interface ItemSelectionHandler {
    }
}
