package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the reports loading placeholder (view_report_shimmer). It holds the loading flag;
 * setLoading is left to the concrete class.
 */
public abstract class ShimmerBindingBase extends ViewDataBinding {
    public final View btnIn;
    public final View btnOut;
    public final ConstraintLayout clFooterContainer;
    public Boolean loading;

    public ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount, View btnIn, View btnOut,
            ConstraintLayout clFooterContainer, View v1, View v10, View v11, View v12, View v13, View v14, View v15,
            View v2, View v5, View v6, View v7, View v8, View v9) {
        super(bindingComponent, root, localFieldCount);
        this.btnIn = btnIn;
        this.btnOut = btnOut;
        this.clFooterContainer = clFooterContainer;
    }

    public abstract void setLoading(Boolean loading);
}
