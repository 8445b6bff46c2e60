/*
 * Declares the abstract binding for a single MaterialCardView item; subclasses implement setItem
 * to bind an AttachmentModel, and card is a public field of that type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.attachments.adapter.AttachmentModel;

public abstract class CardBinding extends ViewDataBinding {
    public static final int ZERO;
    public AttachmentModel card;

    static {
        ZERO = 0;
    }

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cmCard) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(AttachmentModel item);
}
