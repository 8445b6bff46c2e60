// Stand-in for StfalconImageViewer's dismiss listener (the library is not served here).
package com.stfalcon.imageviewer.listeners;

public interface OnDismissListener {
    void onDismiss();
}
