/*
 * Declares the abstract binding for a single row text view kept in rowTextView; subclasses
 * implement setText to bind a string, and mText is a public field of that type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextView rowTextView;
    public String mText;

    static {
        ZERO = 0;
    }

    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rowTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowTextView = rowTextView;
    }

    public abstract void setText(String text);

}
