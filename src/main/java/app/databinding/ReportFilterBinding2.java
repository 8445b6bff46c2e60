/*
 * Binds a report filter card, with six radio options and an apply button, to
 * ReportFilterViewModel. Clicks reach onViewClicked with a fixed id: id 1 sends a dismiss event,
 * and ids 2 to 7 post filter indexes 0 to 5. The view model's state LiveData is observed. When it
 * or the view model changes, a dirty bit is set, and executeBindings checks the option whose
 * position equals the state's index, colouring it with the primary colour and the rest with the
 * title colour. dirtyFlags, guarded by synchronized(this), carries these reasons from setters and
 * observer callbacks to the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.hilt.componentfragment.alt.ReportFilterEvent;
import app.hilt.componentfragment.alt.ReportFilterType;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel;

public class ReportFilterBinding2 extends ReportFilterBinding implements ViewClickListener.ViewClickHandler {
    /**
     * Only the radio group is located by id, at slot 8; slots 0 to 7 come from the layout's
     * binding tags, with slot 0 the card root.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    /**
     * Bits: 0x1 means the state LiveData changed, 0x2 the view model was replaced, and 0x4 a full
     * rebind; the field starts at -1 until invalidateAll narrows it.
     */
    public long dirtyFlags;

    public final CardView cardView;

    public final ViewBindings.DebouncedClickListener clickListenerFive;
    public final ViewBindings.DebouncedClickListener clickListenerFour;
    public final RadioButton firstRadioButton;
    public final ViewBindings.DebouncedClickListener clickListenerOne;
    public final RadioButton fourthRadioButton;
    public final RadioButton thirdRadioButton;
    public final RadioButton fifthRadioButton;
    public final RadioButton secondRadioButton;
    public final ViewBindings.DebouncedClickListener clickListenerSeven;
    public final ViewBindings.DebouncedClickListener clickListenerSix;
    public final ViewBindings.DebouncedClickListener clickListenerThree;
    public final ViewBindings.DebouncedClickListener clickListenerTwo;

    static {
        viewIdIndexMap.put(R.id.rdStatus, 8);
    }

    public ReportFilterBinding2(DataBindingComponent bindingComponent, View node) {
        // Nine slots: the card, the apply button, six radio buttons and the radio group at index
        // 8.
        this(bindingComponent, node, bindViews(bindingComponent, node, 9, viewIdIndexMap));
    }

    private ReportFilterBinding2(Object bindingComponent, View node,
                                 Object[] bindings) {
        // The superclass receives the apply button, the radio button at slot 7 and the group at
        // slot 8; the 1 matches the single observed LiveData slot.
        super(bindingComponent, node, 1
                , (MaterialButton) bindings[1]
                , (RadioButton) bindings[7]
                , (RadioGroup) bindings[8]
        );
        this.dirtyFlags = -1L;
        this.applyButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstRadioButton = (RadioButton) bindings[2];
        this.firstRadioButton.setTag(null);
        this.secondRadioButton = (RadioButton) bindings[3];
        this.secondRadioButton.setTag(null);
        this.thirdRadioButton = (RadioButton) bindings[4];
        this.thirdRadioButton.setTag(null);
        this.fourthRadioButton = (RadioButton) bindings[5];
        this.fourthRadioButton.setTag(null);
        this.fifthRadioButton = (RadioButton) bindings[6];
        this.fifthRadioButton.setTag(null);
        this.selectedRadio.setTag(null);
        node.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids match the cases in onViewClicked. Id 1 goes to the apply button and ids 2 to 7
        // go to the options in order, so firstRadioButton posts 0 and selectedRadio posts 5.
        this.clickListenerSix = new ViewClickListener(this, 6);
        this.clickListenerFour = new ViewClickListener(this, 4);
        this.clickListenerTwo = new ViewClickListener(this, 2);
        this.clickListenerSeven = new ViewClickListener(this, 7);
        this.clickListenerFive = new ViewClickListener(this, 5);
        this.clickListenerThree = new ViewClickListener(this, 3);
        this.clickListenerOne = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0, the state LiveData, is observed; any other slot returns false, so
                // no rebind is requested.
                return onChangeState((LiveData<ReportFilterType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(LiveData<ReportFilterType> stateLiveData, int fieldId) {
        // A change of the whole value (field 0) sets bit 0x1, and returning true tells the library
        // to schedule executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ReportFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 forces the state chain to be re-read, since a new view model brings its own
            // state LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View argView) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before setViewModel, or after the model is cleared, is dropped.
                if (viewModelJavaLangObjectNull) {
                    // The apply button's id 1 pushes a Dismissed event into the view model's event
                    // LiveData instead of posting a filter index.
                    viewModel.mutableEvents4
                            .setValue(new ReportFilterEvent.Dismissed());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id n posts filter n minus 2, so here firstRadioButton's click posts 0.
                    viewModel.postFilterSelected(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // For example, clicking secondRadioButton posts 1. If the view model then sets
                    // a state with index 1, onChangeState marks bit 0x1 and the next pass checks
                    // secondRadioButton.
                    viewModel.postFilterSelected(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postFilterSelected(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postFilterSelected(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postFilterSelected(4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ReportFilterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // selectedRadio's click posts 5, the last index compared in executeBindings.
                    viewModel.postFilterSelected(5);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model even if the setter runs
        // meanwhile.
        ReportFilterViewModel viewModel = this.viewModel;
        ReportFilterType viewModelStateValue = null;
        LiveData<ReportFilterType> viewModelState = null;
        int stateIndex = 0;
        boolean isIndex5 = false;
        boolean isIndex4 = false;
        boolean isIndex2 = false;
        boolean isIndex3 = false;
        boolean isIndex0 = false;
        boolean isIndex1 = false;
        int textColor5 = 0;
        int textColor4 = 0;
        int textColor2 = 0;
        int textColor3 = 0;
        int textColor0 = 0;
        int textColor1 = 0;
        // Mask 0x7 means state changed, view model set or full invalidation, and all three need
        // the index recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Re-registering on every pass moves the observer to the current view model's
            // LiveData, or drops it when there is none.
            updateLiveDataRegistration(0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateValue = viewModelState.getValue();
            }

            // With no view model, state or value, the index stays 0, so firstRadioButton ends up
            // checked.
            if (viewModelStateValue != null) {
                // read viewModel.state.value.index
                stateIndex = viewModelStateValue.getIndex();
            }

            // At most one flag is true, and an index outside 0 to 5 leaves all six options
            // unchecked and in the title colour.
            isIndex5 = (stateIndex) == (5);
            isIndex4 = (stateIndex) == (4);
            isIndex2 = (stateIndex) == (2);
            isIndex3 = (stateIndex) == (3);
            isIndex0 = (stateIndex) == (0);
            isIndex1 = (stateIndex) == (1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (isIndex5) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (isIndex4) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (isIndex2) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (isIndex3) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (isIndex0) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (isIndex1) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }

            // the selected option is drawn in the primary colour, the others in the title colour
            textColor5 = ((isIndex5) ? (ViewDataBinding.getColorFromResource(this.selectedRadio, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.selectedRadio, R.color.entryTitle)));
            // For example, state index 4 gives fifthRadioButton colorPrimary and the other five
            // entryTitle.
            textColor4 = ((isIndex4) ? (ViewDataBinding.getColorFromResource(this.fifthRadioButton, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.fifthRadioButton, R.color.entryTitle)));
            textColor2 = ((isIndex2) ? (ViewDataBinding.getColorFromResource(this.thirdRadioButton, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.thirdRadioButton, R.color.entryTitle)));
            textColor3 = ((isIndex3) ? (ViewDataBinding.getColorFromResource(this.fourthRadioButton, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.fourthRadioButton, R.color.entryTitle)));
            textColor0 = ((isIndex0) ? (ViewDataBinding.getColorFromResource(this.firstRadioButton, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.firstRadioButton, R.color.entryTitle)));
            textColor1 = ((isIndex1) ? (ViewDataBinding.getColorFromResource(this.secondRadioButton, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(this.secondRadioButton, R.color.entryTitle)));
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after a
        // full invalidation, not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setDebouncedClickListener(this.applyButton, this.clickListenerOne);
            ViewBindings.setDebouncedClickListener(this.firstRadioButton, this.clickListenerTwo);
            ViewBindings.setDebouncedClickListener(this.secondRadioButton, this.clickListenerThree);
            ViewBindings.setDebouncedClickListener(this.thirdRadioButton, this.clickListenerFour);
            ViewBindings.setDebouncedClickListener(this.fourthRadioButton, this.clickListenerFive);
            ViewBindings.setDebouncedClickListener(this.fifthRadioButton, this.clickListenerSix);
            ViewBindings.setDebouncedClickListener(this.selectedRadio, this.clickListenerSeven);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Checked state and colour come from the same flag for each option, so the highlighted
            // text always matches the checked button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, isIndex0);
            this.firstRadioButton.setTextColor(textColor0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, isIndex1);
            this.secondRadioButton.setTextColor(textColor1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, isIndex2);
            this.thirdRadioButton.setTextColor(textColor2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthRadioButton, isIndex3);
            this.fourthRadioButton.setTextColor(textColor3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthRadioButton, isIndex4);
            this.fifthRadioButton.setTextColor(textColor4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedRadio, isIndex5);
            this.selectedRadio.setTextColor(textColor5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including one set by an observer between passes, reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 loses no work, because each branch tests 0x4 or the mask 0x7 that
            // contains it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Passes null for included layouts, so only tagged views and the id map fill the numBindings
     * slots.
     */
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }
}
