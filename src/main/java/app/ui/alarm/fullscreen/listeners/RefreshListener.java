/*
 * Adapts SwipeRefreshLayout refresh events to a RefreshHandler by forwarding onRefresh straight to
 * it; the constructor's index is not stored, so no position is passed on.
 */
package app.ui.alarm.fullscreen.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler handler;


    public RefreshListener(RefreshHandler handler, int index) {
        this.handler = handler;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh();
    }

    public interface RefreshHandler {

        void onRefresh();
    }
}
