/*
 * Base binding for the main activity layout that keeps a button view and a public main view model
 * field. Setting the view model is left to setMainViewModel in a subclass, and a static factory
 * inflates the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public MainViewModel mainViewModel;

  public final Button button;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FragmentContainerView navHostFragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  /** Inflates activity_main and binds it through DataBindingUtil, as MainActivity does. */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated unattached and the caller
    // decides where it goes.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
