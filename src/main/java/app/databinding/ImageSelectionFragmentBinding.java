/*
 * Declares the image selection binding: typed references to the recycler view and the status text,
 * and a view model slot whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM;

public abstract class ImageSelectionFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setViewModel runs; ImageSelectionBindingImpl reads it in executeBindings, and a
   * null value there leaves the status text empty.
   */
  public ImageSelectionFragmentVM mViewModel;

  public ImageSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable ImageSelectionFragmentVM viewModel);
}
