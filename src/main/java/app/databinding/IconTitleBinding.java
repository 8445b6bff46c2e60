/*
 * Declares the abstract binding for a row with an icon and a title, both kept in final fields for
 * subclasses to update. Subclasses implement setItem to bind a ChangeBookModel, and mItem is a
 * public field of that type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.book.change.ChangeBookModel;

public abstract class IconTitleBinding extends ViewDataBinding {
    public static final int ZERO;
    public ChangeBookModel mItem;
    public final AppCompatImageView icon;
    public final TextView title;

    static {
        ZERO = 0;
    }

    public IconTitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView separator,
            AppCompatImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(ChangeBookModel item);
}
