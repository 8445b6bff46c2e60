package app.ui.alarm.fullscreen.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler handler;


    /**
     * Only the handler is kept; the index argument is not stored.
     */
    public RefreshListener(RefreshHandler handler, int index) {
        this.handler = handler;
    }

    /**
     * Every refresh reaches the handler as index 1.
     */
    @Override
    public final void onRefresh() {
        handler.onRefreshed(1);
    }

    public interface RefreshHandler {

        void onRefreshed(int index);
    }
}
