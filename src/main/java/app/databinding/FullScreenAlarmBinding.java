/*
 * Abstract base binding that keeps references to the close button, icon, title and subtitle text
 * views and an included footer binding, plus a field for the view model; a subclass supplies
 * setViewModel and the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel;

public abstract class FullScreenAlarmBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AddTransactionFooterBinding includedBinding;
    public final ImageView iconImage;

    /**
     * Starts null; nothing in this class assigns it.
     */
    public FullScreenAlarmViewModel viewModel;

    public FullScreenAlarmBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout layout,
            TextView subtitleText,
            ImageView iconImage,
            ImageView imageView,
            ImageView imageView2,
            AddTransactionFooterBinding includedBinding,
            AppCompatImageView closeButton,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView titleText
    ) {
        // The base class receives only the component, root and local field count; of the views
        // passed in, five are kept in fields.
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.includedBinding = includedBinding;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(FullScreenAlarmViewModel viewModel);

}
