/*
 * Injects a FragmentImageViewer; ImageViewerFragmentBase.injectIfNeeded casts its component here,
 * once.
 */
package app.attachments.viewer;

import com.taltarix.cashbook.ui.attachments.imageviewer.FragmentImageViewer;

public interface FragmentImageViewerInjector {
  void injectImageViewer(FragmentImageViewer fragment);
}
