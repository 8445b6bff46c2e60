/*
 * Declares the injection callback that Hilt_HelpVideosBottomSheet.inject() invokes on its
 * component.
 */
package com.taltarix.cashbook.ui.helpvideos;

public interface HelpVideosBottomSheet_GeneratedInjector {
  void injectHelpVideosBottomSheet(HelpVideosBottomSheet helpVideosBottomSheet);
}
