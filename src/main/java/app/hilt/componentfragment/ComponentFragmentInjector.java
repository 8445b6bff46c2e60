/*
 * Injects a DownloadReportFragment; ComponentFragmentBase.injectOnce casts its component here,
 * once.
 */
package app.hilt.componentfragment;

public interface ComponentFragmentInjector {
  void injectFragmentBase(DownloadReportFragment fragment);
}
