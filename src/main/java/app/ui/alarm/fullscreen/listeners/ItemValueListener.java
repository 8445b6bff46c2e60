/*
 * Pairs an ItemValueHandler with a fixed position as a ClickAction; ItemValueHandler declares no
 * methods of its own.
 */
package app.ui.alarm.fullscreen.listeners;

import app.ui.click.ClickAction;

public final class ItemValueListener implements ClickAction {
    public final ItemValueHandler handler;
    public final int position;


    public ItemValueListener(ItemValueHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ItemValueHandler {
    }
}
