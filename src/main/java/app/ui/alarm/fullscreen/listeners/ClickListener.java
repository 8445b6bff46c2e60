/*
 * Adapts View clicks to a ClickHandler, passing the position fixed at construction and the clicked
 * view, so one handler can serve several listeners.
 */
package app.ui.alarm.fullscreen.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;


    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        handler.onItemClicked(position, v);
    }

    public interface ClickHandler {

        void onItemClicked(int index, View source);
    }
}
