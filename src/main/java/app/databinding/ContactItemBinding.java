/*
 * Abstract binding base that keeps a LinearLayout container view and a SwitchStyleHolder item
 * variable, which a concrete subclass binds through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.hilt.transaction.add.SwitchStyleHolder;

public abstract class ContactItemBinding extends ViewDataBinding {

    public SwitchStyleHolder item;

    public final LinearLayout container;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding and keeps the
     * container view that has already been inflated.
     */
    public ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(SwitchStyleHolder item);


}
