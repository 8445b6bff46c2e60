/*
 * Abstract binding for a layout with a button, an image and a text, exposing a selected flag and a
 * click action for a subclass to bind. The constructor keeps only the button, and the image and
 * text views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.avatar.ViewBindings;

import com.google.android.material.button.MaterialButton;

public abstract class SelectAllButtonBinding extends ViewDataBinding {
    public Boolean selected;
    public ViewBindings.VoidAction actionHandler;
    public final MaterialButton button;

    public SelectAllButtonBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, MaterialButton materialButton, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.button = materialButton;
    }

    public abstract void setActionHandler(ViewBindings.VoidAction voidAction);

    public abstract void setSelected(Boolean bool);
}
