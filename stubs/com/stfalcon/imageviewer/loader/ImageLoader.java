// Stand-in for StfalconImageViewer's image loader (the library is not served here): the caller puts
// one image into the given view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
