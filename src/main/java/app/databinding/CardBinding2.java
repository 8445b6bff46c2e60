/*
 * Abstract base for card bindings that holds a bindable attachment model; subclasses supply
 * setViewModel to store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.attachments.adapter.AttachmentModel;

public abstract class CardBinding2 extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public AttachmentModel viewModel;

    /**
     * The container card is accepted but not kept in a field; subclasses read it again from their
     * own bindings array.
     */
    public CardBinding2(final Object o, final View view, final int n, final MaterialCardView container) {
        super(o, view, n);
    }

    public abstract void setViewModel(@Nullable final AttachmentModel p0);
}
