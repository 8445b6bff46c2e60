package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltarix.cashbook.R;

import app.book.change.ChangeBookModel;
import app.ui.alarm.fullscreen.listeners.ClickListener;

/**
 * Binds cell_book, one row of the book picker: the book's name, a mark on the selected book, and a
 * tap that calls the row's onItemSelected.
 */
public class CellBookBinding extends IconTitleBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public CellBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CellBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the id of the item variable
        if (5 == variableId) {
            setItem((ChangeBookModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ChangeBookModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeBookModel item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = item != null ? item.getBook().getBusinessName() : null;
            boolean selected = item != null && item.isSelected();
            TextViewBindingAdapter.setText(this.title, name);
            this.icon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /** Does nothing while no item is bound. */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        ChangeBookModel item = mItem;
        if (item != null) {
            item.getOnItemSelected().invoke();
        }
    }
}
