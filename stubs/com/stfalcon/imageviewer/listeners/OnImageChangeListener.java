// Stand-in for StfalconImageViewer's page change listener (the library is not served here).
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
