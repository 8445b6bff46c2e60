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

/**
 * Shows the phone-verification layouts. Each layout's visibility is bound to its own LiveData on
 * PhoneViewModel.
 */
public class PhoneVerificationBinding extends PhoneBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views with no bound expression, placed in bindings slots 3 to 7. title resolves through
        // com.hbb20.R, the others through the app's R.
        viewIds.put(R.id.title, 3);
        viewIds.put(com.taltarix.cashbook.R.id.successanimationView, 4);
        viewIds.put(com.taltarix.cashbook.R.id.animationView, 5);
        viewIds.put(com.taltarix.cashbook.R.id.view5, 6);
        viewIds.put(com.taltarix.cashbook.R.id.hint, 7);
    }

    /**
     * Bits: 0x1 thirdLayoutVisible, 0x2 firstLayoutVisible, 0x4 secondLayoutVisible, 0x8
     * phoneViewModel set, 0x10 set by x(). Starts at -1 until the constructor's x() call.
     */
    public long dirtyFlags = -1L;

    public PhoneVerificationBinding(i.l.e_2 bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.A(bindingComponent, rootView, 8, null, viewIds));
    }

    private PhoneVerificationBinding(i.l.e_2 bindingComponent, View rootView, Object[] bindings) {

        super(bindingComponent, rootView, 3,
                (LottieAnimationView) bindings[5],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[7],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[6]);

        firstLayout.setTag(null);
        secondLayout.setTag(null);
        thirdLayout.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        x();
    }

    /**
     * Local field order is third, first, second (0, 1, 2), not the layout order. The ids passed
     * with each LiveData in m() must keep this order.
     */
    @Override
    public boolean B(int localFieldId, Object observable, int i1) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModelThirdLayoutVisible((i.r.t_2) observable, i1);
            case 1 :
                return onChangePhoneViewModelFirstLayoutVisible((i.r.t_2) observable, i1);
            case 2 :
                return onChangePhoneViewModelSecondLayoutVisible((i.r.t_2) observable, i1);
        }
        return false;
    }

    private boolean onChangePhoneViewModelThirdLayoutVisible(i.r.t_2 u_phoneViewModelThirdLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneViewModelFirstLayoutVisible(i.r.t_2 u_phoneViewModelFirstLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneViewModelSecondLayoutVisible(i.r.t_2 u_phoneViewModelSecondLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites pending bits with 0x10, which is in every mask of m().
     */
    @Override
    public void x() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        E();
    }

    /**
     * Each mask pairs one LiveData bit with 0x8 and 0x10: 0x19 third, 0x1a first, 0x1c second. A
     * change to one LiveData updates only its own layout.
     */
    @Override
    public void m() {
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

        if ((dirtyFlags & 0x19L) != 0) {
            LiveData u_phoneViewModelThirdLayoutVisible = null;
            // With no view model, each LiveData and its boxed value stay null.
            if (phoneViewModel != null) {
                u_phoneViewModelThirdLayoutVisible = phoneViewModel.thirdLayoutVisible;
            }
            I(0, u_phoneViewModelThirdLayoutVisible);
            if (u_phoneViewModelThirdLayoutVisible != null) phoneViewModelThirdLayoutVisible1 = (Boolean) u_phoneViewModelThirdLayoutVisible.d();
            phoneViewModelThirdLayoutVisible = ViewDataBinding.G(phoneViewModelThirdLayoutVisible1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData u_phoneViewModelFirstLayoutVisible = null;
            if (phoneViewModel != null) {
                u_phoneViewModelFirstLayoutVisible = phoneViewModel.firstLayoutVisible;
            }
            I(1, u_phoneViewModelFirstLayoutVisible);
            if (u_phoneViewModelFirstLayoutVisible != null) phoneViewModelFirstLayoutVisible1 = (Boolean) u_phoneViewModelFirstLayoutVisible.d();
            phoneViewModelFirstLayoutVisible = ViewDataBinding.G(phoneViewModelFirstLayoutVisible1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData u_phoneViewModelSecondLayoutVisible = null;
            if (phoneViewModel != null) {
                u_phoneViewModelSecondLayoutVisible = phoneViewModel.secondLayoutVisible;
            }
            I(2, u_phoneViewModelSecondLayoutVisible);
            if (u_phoneViewModelSecondLayoutVisible != null) phoneViewModelSecondLayoutVisible1 = (Boolean) u_phoneViewModelSecondLayoutVisible.d();
            phoneViewModelSecondLayoutVisible = ViewDataBinding.G(phoneViewModelSecondLayoutVisible1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setVisibleOrGone(this.firstLayout, phoneViewModelFirstLayoutVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisibleOrGone(this.secondLayout, phoneViewModelSecondLayoutVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setVisibleOrGone(this.thirdLayout, phoneViewModelThirdLayoutVisible);
        }
    }

    /**
     * True while any bit is pending.
     */
    @Override
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 falls in all three masks, so a new model re-reads every visibility.
     */
    @Override
    public void setPhoneViewModel(PhoneViewModel PhoneViewModel) {
        this.phoneViewModel = PhoneViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        k(17);
        super.E();
    }
}
