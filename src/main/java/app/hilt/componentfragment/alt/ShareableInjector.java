/*
 * Injects a ReportFilterFragment; ComponentFragmentAltBase.injectOnce casts its component here,
 * once.
 */
package app.hilt.componentfragment.alt;

public interface ShareableInjector {
  void injectShareable(ReportFilterFragment fragment);
}
