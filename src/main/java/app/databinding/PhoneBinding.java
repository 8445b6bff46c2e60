/*
 * Abstract data-binding base for a phone authentication layout. It keeps three constraint layouts
 * from the inflated views and declares the PhoneViewModel setter that a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel;

public abstract class PhoneBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public PhoneViewModel phoneViewModel;

    public PhoneBinding(Object component, View root, int variableCount, LottieAnimationView firstAnimationAction, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, TextView useDifferentPhoneText, LottieAnimationView secondAnimationAction, TextView txtRegistrationInfo, View view) {
        super(component, root, variableCount);
        // Of all the constructor arguments, only the three ConstraintLayout views are kept as
        // fields, in the order passed.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    public abstract void setPhoneViewModel(PhoneViewModel phoneViewModel);
}
