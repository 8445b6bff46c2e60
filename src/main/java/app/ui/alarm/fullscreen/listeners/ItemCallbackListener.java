/*
 * Both fields are fixed at construction, so each instance stands for one position;
 * ItemCallbackHandler declares no methods of its own.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.click.ClickCallback;

/**
 * Holds a handler and position for a ClickCallback.
 */
public final class ItemCallbackListener implements ClickCallback {
    public final ItemCallbackHandler handler;
    public final int position;


    public ItemCallbackListener(ItemCallbackHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ItemCallbackHandler {
    }
}
