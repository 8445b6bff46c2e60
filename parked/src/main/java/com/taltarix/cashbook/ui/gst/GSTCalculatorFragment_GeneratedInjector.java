/*
 * Declares the injection callback that Hilt_GSTCalculatorFragment.inject() invokes on its
 * component.
 */
package com.taltarix.cashbook.ui.gst;

public interface GSTCalculatorFragment_GeneratedInjector {
  void injectGSTCalculatorFragment(GSTCalculatorFragment gSTCalculatorFragment);
}
