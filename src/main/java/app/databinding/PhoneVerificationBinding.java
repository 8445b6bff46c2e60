/*
 * Binds the phone-verification screen, where three ConstraintLayouts are shown or hidden by three
 * Boolean LiveData on PhoneViewModel. setPhoneViewModel and invalidateAll set bits that re-read
 * and re-register all three LiveData. Each LiveData callback sets only its own bit, so
 * executeBindings refreshes just that layout. Local field ids 0, 1 and 2 pair with the third-,
 * first- and second-layout LiveData in both onFieldChange and executeBindings, and the
 * constructor's field count of 3 covers them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.R;
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel;

import app.ui.avatar.ViewBindings;

public class PhoneVerificationBinding extends PhoneBinding {
    /**
     * Maps the ids of untagged views to binding slots 3 to 7, so mapBindings can place them after
     * the three tagged layouts in slots 0 to 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 3);
        viewIds.put(com.taltarix.cashbook.R.id.successanimationView, 4);
        viewIds.put(com.taltarix.cashbook.R.id.animationView, 5);
        viewIds.put(com.taltarix.cashbook.R.id.view5, 6);
        viewIds.put(com.taltarix.cashbook.R.id.hint, 7);
    }

    /**
     * Bits: 0x1 third-layout LiveData, 0x2 first-layout LiveData, 0x4 second-layout LiveData, 0x8
     * view model set, 0x10 full refresh from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PhoneVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIds));
    }

    private PhoneVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        super(bindingComponent, rootView, 3,
                (LottieAnimationView) bindings[5],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[7],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[6]);

        // Only the three layouts carried binding tags, so only their tags are reset; the views
        // found through viewIds keep theirs.
        firstLayout.setTag(null);
        secondLayout.setTag(null);
        thirdLayout.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int i1) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModelThirdLayoutVisible((androidx.lifecycle.LiveData) observable, i1);
            case 1 :
                return onChangePhoneViewModelFirstLayoutVisible((androidx.lifecycle.LiveData) observable, i1);
            case 2 :
                return onChangePhoneViewModelSecondLayoutVisible((androidx.lifecycle.LiveData) observable, i1);
        }
        return false;
    }

    private boolean onChangePhoneViewModelThirdLayoutVisible(androidx.lifecycle.LiveData u_phoneViewModelThirdLayoutVisible, int fieldId) {
        // The three handlers share one shape: fieldId 0 sets that layout's bit and returns true,
        // and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneViewModelFirstLayoutVisible(androidx.lifecycle.LiveData u_phoneViewModelFirstLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneViewModelSecondLayoutVisible(androidx.lifecycle.LiveData u_phoneViewModelSecondLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in all three masks (0x19, 0x1a, 0x1c), so the pass that follows refreshes
            // every layout.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean phoneViewModelThirdLayoutVisible = false;
        boolean phoneViewModelSecondLayoutVisible = false;
        boolean phoneViewModelFirstLayoutVisible = false;
        PhoneViewModel phoneViewModel = null;
        Boolean phoneViewModelThirdLayoutVisible1 = null;
        Boolean phoneViewModelSecondLayoutVisible1 = null;
        Boolean phoneViewModelFirstLayoutVisible1 = null;
        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        phoneViewModel = this.phoneViewModel;

        // Mask 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a change to
        // thirdLayoutVisible. Example: if only firstLayoutVisible changes, dirtyFlags is 0x2,
        // which matches 0x1a alone, so only firstLayout is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData u_phoneViewModelThirdLayoutVisible = null;
            if (phoneViewModel != null) {
                u_phoneViewModelThirdLayoutVisible = phoneViewModel.thirdLayoutVisible;
            }
            updateLiveDataRegistration(0, u_phoneViewModelThirdLayoutVisible);
            if (u_phoneViewModelThirdLayoutVisible != null) phoneViewModelThirdLayoutVisible1 = (Boolean) u_phoneViewModelThirdLayoutVisible.getValue();
            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value leaves this flag false.
            phoneViewModelThirdLayoutVisible = ViewDataBinding.safeUnbox(phoneViewModelThirdLayoutVisible1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData u_phoneViewModelFirstLayoutVisible = null;
            if (phoneViewModel != null) {
                u_phoneViewModelFirstLayoutVisible = phoneViewModel.firstLayoutVisible;
            }
            updateLiveDataRegistration(1, u_phoneViewModelFirstLayoutVisible);
            if (u_phoneViewModelFirstLayoutVisible != null) phoneViewModelFirstLayoutVisible1 = (Boolean) u_phoneViewModelFirstLayoutVisible.getValue();
            phoneViewModelFirstLayoutVisible = ViewDataBinding.safeUnbox(phoneViewModelFirstLayoutVisible1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData u_phoneViewModelSecondLayoutVisible = null;
            if (phoneViewModel != null) {
                u_phoneViewModelSecondLayoutVisible = phoneViewModel.secondLayoutVisible;
            }
            updateLiveDataRegistration(2, u_phoneViewModelSecondLayoutVisible);
            if (u_phoneViewModelSecondLayoutVisible != null) phoneViewModelSecondLayoutVisible1 = (Boolean) u_phoneViewModelSecondLayoutVisible.getValue();
            phoneViewModelSecondLayoutVisible = ViewDataBinding.safeUnbox(phoneViewModelSecondLayoutVisible1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each view update uses the same mask that computed its value, so a layout whose bits
            // are clear keeps its current visibility.
            ViewBindings.setVisibleOrGone(this.firstLayout, phoneViewModelFirstLayoutVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisibleOrGone(this.secondLayout, phoneViewModelSecondLayoutVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setVisibleOrGone(this.thirdLayout, phoneViewModelThirdLayoutVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPhoneViewModel(PhoneViewModel PhoneViewModel) {
        this.phoneViewModel = PhoneViewModel;
        synchronized (this) {
            // Bit 0x8 falls in every mask, so a new view model re-reads and re-registers all three
            // LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
