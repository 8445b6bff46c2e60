/*
 * Pairs an ItemActionHandler with a fixed position as a ViewBindings.ChangeListener;
 * ItemActionHandler declares no methods of its own.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.avatar.ViewBindings;

public final class ItemActionListener implements ViewBindings.ChangeListener {
    public final ItemActionHandler handler;
    public final int position;


    public ItemActionListener(ItemActionHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ItemActionHandler {
    }
}
