/*
 * Pairs a ViewClickHandler with a fixed position as a ViewBindings.DebouncedClickListener;
 * FragmentFullScreenAlarmBinding creates one with itself as handler and position 1.
 */
package app.ui.alarm.fullscreen.listeners;

import android.view.View;

import app.ui.avatar.ViewBindings;

public final class ViewClickListener implements ViewBindings.DebouncedClickListener {
    public final ViewClickHandler handler;
    public final int position;


    public ViewClickListener(ViewClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ViewClickHandler {

        void onViewClicked(int index, View source);
    }
}
