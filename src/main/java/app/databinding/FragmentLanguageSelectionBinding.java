package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;

/**
 * Binds fragment_language_selection: the sheet, its card and the language list, all found by id.
 * The view model is held for the fragment; no view reads it.
 */
public class FragmentLanguageSelectionBinding extends LanguageSelectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.languageBottomSheet, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.rvLanguages, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public FragmentLanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (CardView) bindings[2], (RecyclerView) bindings[3],
                (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 11 is the id of the languageViewModel variable
        if (11 == variableId) {
            setLanguageViewModel((LanguageSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLanguageViewModel(LanguageSelectionViewModel languageViewModel) {
        this.mLanguageViewModel = languageViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound to an expression.
            mDirtyFlags = 0;
        }
    }
}
