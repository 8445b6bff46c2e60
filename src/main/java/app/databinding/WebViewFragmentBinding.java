/*
 * Declares the web page binding: typed references to the toolbar and the WebView, plus a view
 * model slot that a concrete subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.web.WebViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CashbookToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel runs; the back callback in WebViewBindingImpl checks it for null
   * before using it.
   */
  public WebViewModel mViewModel;

  public WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CashbookToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
