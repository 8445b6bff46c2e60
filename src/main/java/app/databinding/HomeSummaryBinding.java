package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the overlay shown over an empty home list (view_home_empty_list_overlay). It has
 * no variables; only the illustration is kept as a field.
 */
public abstract class HomeSummaryBinding extends ViewDataBinding {
    public final AppCompatImageView illustration;

    public HomeSummaryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView illustration, AppCompatImageView ivClose, AppCompatImageView overlayBackground,
            Guideline overlayGuideLine, TextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.illustration = illustration;
    }
}
