/*
 * Adapts CompoundButton check changes to a CheckedChangeHandler, tagging each event with the
 * position fixed at construction so one handler can tell several listeners apart.
 */
package app.ui.alarm.fullscreen.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeHandler handler;
    public final int position;


    public CheckedChangeListener(CheckedChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean z) {
        // Passes the button and its new checked state through unchanged.
        handler.onItemChecked(position, b, z);
    }

    public interface CheckedChangeHandler {

        void onItemChecked(int index, CompoundButton source, boolean isChecked);
    }
}
