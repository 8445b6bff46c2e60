package app.ui.alarm.fullscreen.listeners;

import app.core.main.feature.click.ItemCallback;

/**
 * Holds a handler and position for an ItemCallback.
 */
public final class ItemCallbackListener implements ItemCallback {
    public final ItemCallbackHandler handler;
    public final int position;


    public ItemCallbackListener(ItemCallbackHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ItemCallbackHandler {
    }
}
