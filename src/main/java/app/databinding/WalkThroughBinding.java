/*
 * Abstract binding for a walkthrough page whose image view shows the illustration for the
 * walkthrough view model's page. The subclass implements the setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel;

public abstract class WalkThroughBinding extends ViewDataBinding {
    public WalkThroughViewModel walkThroughViewModel;
    public final AppCompatImageView imageView;

    public WalkThroughBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    public abstract void setWalkThroughViewModel(WalkThroughViewModel walkThroughViewModel);
}
