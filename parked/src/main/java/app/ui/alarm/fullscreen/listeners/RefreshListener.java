package app.ui.alarm.fullscreen.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.h {
    public final RefreshHandler handler;


    /**
     * Only the handler is kept; the index argument is not stored.
     */
    public RefreshListener(RefreshHandler handler, int index) {
        this.handler = handler;
    }

    public interface RefreshHandler {
    }
}
