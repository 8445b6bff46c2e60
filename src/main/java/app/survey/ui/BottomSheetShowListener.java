/*
 * Show listener that opens a bottom-sheet dialog at full height. When the dialog is shown, it
 * finds the sheet frame in the dialog's window and sets that frame's behavior state.
 */
package app.survey.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.teldaro.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog $dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.$dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        Window w = this.$dialog.getWindow();
        // A missing window, no view with this id, or a view that is not a FrameLayout leaves the
        // sheet as it is.
        View viewById = w != null ? w.findViewById(R.id.design_bottom_sheet) : null;
        if (!(viewById instanceof FrameLayout)) {
            viewById = null;
        }
        FrameLayout bottomSheet = (FrameLayout) viewById;
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its
            // peek height.
            behavior.setState(3);
        }
    }
}
