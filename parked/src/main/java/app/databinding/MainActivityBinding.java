package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.taltarix.cashbook.ui.main.MainViewModel;

/**
 * Keeps the button view and the view model; the subclass implements setMainViewModel to bind it.
 */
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
}
