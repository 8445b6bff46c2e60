/*
 * Single-method callback signalling that a fragment has finished; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.teldaro.internal.ui;

import androidx.annotation.Keep;

@Keep
public interface FragmentCallback {
  void didFinish();
}
