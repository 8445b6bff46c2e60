/*
 * Abstract binding for the home screen layout. It holds the main and home view models and the
 * included details binding, and leaves the two setters for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

public abstract class HomeBinding2 extends ViewDataBinding {
    public HomeViewModel homeViewModel;
    public MainViewModel mainViewModel;
    /**
     * The included details layout's binding, received from the constructor and never replaced.
     */
    public final HomeBinding3 homeDetailsBinding;

    public HomeBinding2(Object bindingComponent, View view, int localFieldCount, HomeBinding3 homeBinding3) {
        super(bindingComponent, view, localFieldCount);
        this.homeDetailsBinding = homeBinding3;
    }

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
