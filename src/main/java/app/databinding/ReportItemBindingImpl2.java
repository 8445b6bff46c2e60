/*
 * Binds one row of the reports list: a day's date label and its in, out and net totals, with the
 * whole row clickable. The item view state supplies the date as a plain field. It supplies the
 * three totals and an amount type as LiveData, which executeBindings registers as local fields 0
 * to 3 so that each one can mark its own dirty bit. A change to one LiveData re-reads and redraws
 * only the view that depends on it. A new item or full invalidation refreshes all of them. A
 * click, debounced through ViewBindings, sends an analytics event through the reports view model
 * and posts a navigation event for the row's date.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.pin.AmountType;
import app.pin.AmountTypeKt;
import app.report.filter.ReportsAdapter;
import app.report.filter.ReportsEvent;
import app.report.filter.ReportsDestination;

import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

import org.json.JSONObject;

public class ReportItemBindingImpl2 extends ReportsBinding3 implements ViewClickListener.ViewClickHandler {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView totalInText;
    @NonNull
    public final TextView totalOutText;
    @NonNull
    public final TextView netTotalText;
    // listeners
    @Nullable
    public final ViewBindings.DebouncedClickListener clickListener;

    public ReportItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no ID map: all five views are found through their layout tags and fill
        // slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ReportItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each LiveData the item exposes: totalOutText, totalType,
        // netTotalText and totalInText.
        super(bindingComponent, root, 4);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.totalInText = (TextView) bindings[2];
        this.totalInText.setTag(null);
        this.totalOutText = (TextView) bindings[3];
        this.totalOutText.setTag(null);
        this.netTotalText = (TextView) bindings[4];
        this.netTotalText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized (this) {
            __dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // variables
        ReportsAdapter.DailyEntityViewState reportModel = reportsItemModel;

        LiveData<String> reportModelTotalInText = null;
        String reportModelTotalInTextGet = null;
        LiveData<AmountType> reportModelTotalType = null;
        AmountType reportModelTotalTypeGet = null;
        LiveData<String> reportModelTotalOutText = null;
        String reportModelTotalOutTextGet = null;
        LiveData<String> reportModelNetTotalText = null;
        String reportModelNetTotalTextGet = null;
        String transformTotalInText = null;
        String transformNetTotalText = null;
        String transformReportModelDateLabel = null;
        String transformTotalOutText = null;

        // 0x5f covers every bit except reportsViewModel (0x20), so replacing only the view model
        // recomputes nothing here; the view model is read only on click.
        if ((__dirtyFlags & 0x5fL) != 0) {
            // 0x51 is totalOutText (0x1), the item (0x10) or invalidation (0x40). For example,
            // after setReportModel, 0x10 & 0x51 is nonzero and this block runs, while a change to
            // totalInText alone (0x8) skips it.
            if ((__dirtyFlags & 0x51L) != 0) {
                if (reportModel != null) {
                    // read report.totalOutText
                    reportModelTotalOutText = reportModel.totalOutText;
                }
                // Registering before reading means later updates of this LiveData call
                // onFieldChange with slot 0; a null item passes null and drops any earlier
                // observation.
                updateLiveDataRegistration(0, reportModelTotalOutText);
                if (reportModelTotalOutText != null) {
                    // read report.totalOutText.getValue()
                    reportModelTotalOutTextGet = reportModelTotalOutText.getValue();
                }

                transformTotalOutText = reportModelTotalOutTextGet;
            }
            if ((__dirtyFlags & 0x52L) != 0) {
                if (reportModel != null) {
                    // read report.totalType
                    reportModelTotalType = reportModel.totalType;
                }
                // Slot 1 matches onChangeReportModelTotalType, which sets 0x2.
                updateLiveDataRegistration(1, reportModelTotalType);
                if (reportModelTotalType != null) {
                    // read report.totalType.getValue()
                    reportModelTotalTypeGet = reportModelTotalType.getValue();
                }
            }
            if ((__dirtyFlags & 0x54L) != 0) {
                if (reportModel != null) {
                    // read report.netTotalText
                    reportModelNetTotalText = reportModel.netTotalText;
                }
                updateLiveDataRegistration(2, reportModelNetTotalText);
                if (reportModelNetTotalText != null) {
                    // read report.netTotalText.getValue()
                    reportModelNetTotalTextGet = reportModelNetTotalText.getValue();
                }

                transformNetTotalText = reportModelNetTotalTextGet;
            }
            if ((__dirtyFlags & 0x58L) != 0) {
                if (reportModel != null) {
                    // read report.totalInText
                    reportModelTotalInText = reportModel.totalInText;
                }
                updateLiveDataRegistration(3, reportModelTotalInText);
                if (reportModelTotalInText != null) {
                    // read report.totalInText.getValue()
                    reportModelTotalInTextGet = reportModelTotalInText.getValue();
                }

                transformTotalInText = reportModelTotalInTextGet;
            }
            // dateLabel is a plain field, not LiveData, so it refreshes only when the item is
            // replaced or everything is invalidated.
            if ((__dirtyFlags & 0x50L) != 0) {
                // read report.dateLabel
                transformReportModelDateLabel = ((reportModel) != null) ? reportModel.dateLabel : null;
            }
        }
        // Only invalidateAll sets 0x40, so the click listener and the fixed IN and OUT amount
        // types are applied on the first pass and again only after full invalidation.
        if ((__dirtyFlags & 0x40L) != 0) {
            ViewBindings.setDebouncedClickListener(this.rootLayout, this.clickListener);
            AmountTypeKt.setAmountType(this.totalInText, AmountType.IN);
            AmountTypeKt.setAmountType(this.totalOutText, AmountType.OUT);
        }
        if ((__dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, transformReportModelDateLabel);
        }
        if ((__dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInText, transformTotalInText);
        }
        if ((__dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOutText, transformTotalOutText);
        }
        if ((__dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netTotalText, transformNetTotalText);
        }
        // Runs after the net total text is set. When only the type changes (0x2), just the amount
        // type of netTotalText is updated and its text is left as it is.
        if ((__dirtyFlags & 0x52L) != 0) {
            AmountTypeKt.setAmountType(this.netTotalText, reportModelTotalTypeGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x40, which every mask in executeBindings includes, so the next pass
            // refreshes all views.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other
        // slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeReportModelTotalOutText((LiveData<String>) object, fieldId);
            case 1:
                return onChangeReportModelTotalType((LiveData<AmountType>) object, fieldId);
            case 2:
                return onChangeReportModelNetTotalText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeReportModelTotalInText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReportModelTotalOutText(LiveData<String> ReportModelTotalOutText, int fieldId) {
        // fieldId 0 signals a new LiveData value; the bit set here matches that LiveData's mask in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportModelTotalType(LiveData<AmountType> ReportModelTotalType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportModelNetTotalText(LiveData<String> ReportModelNetTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportModelTotalInText(LiveData<String> ReportModelTotalInText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setReportModel(@Nullable ReportsAdapter.DailyEntityViewState Model) {
        this.reportsItemModel = Model;
        synchronized (this) {
            // 0x10 falls in every text mask, so a new item rebinds the date and all three totals
            // on the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setReportsViewModel(@Nullable ReportsViewModel ViewModel) {
        this.reportsViewModel = ViewModel;
        synchronized (this) {
            // 0x20 appears in no mask of executeBindings, so this bit only makes
            // hasPendingBindings true until the next pass clears it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // reportModel
        ReportsAdapter.DailyEntityViewState reportModel = reportsItemModel;
        // reportModel.dailyEntity
        TransactionDailyEntity reportModelDailyEntity = null;
        // reportsViewModel
        ReportsViewModel reportsViewModel = this.reportsViewModel;
        // reportsViewModel != null
        boolean reportsViewModelJavaLangObjectNull = false;
        // reportModel != null
        boolean reportModelJavaLangObjectNull = false;

        // Both the view model and the item must be present; otherwise the click does nothing.
        reportsViewModelJavaLangObjectNull = (reportsViewModel) != (null);
        reportModelJavaLangObjectNull = (reportModel) != (null);
        if (reportsViewModelJavaLangObjectNull) {
            if (reportModelJavaLangObjectNull) {
                reportModelDailyEntity = reportModel.dailyEntity;

                // track the click, then open the reports of that date
                JSONObject object = new JSONObject();
                support.outline.Outlines.putPrefString(reportsViewModel.preferences, "business/shop_name", "k", object, "business/shop_name");
                support.outline.Outlines.putPrefValue(reportsViewModel.preferences, "user_name", "k", object, "user_name");
                support.outline.Outlines.putPrefValue(reportsViewModel.preferences, "date", "k", object, "date");
                AnalyticsHelper analyticsHelper = reportsViewModel.analyticsHelper;
                new JSONObject();
                analyticsHelper.sendEvent("CBReportItemDateClicked", object, null);
                // Navigation goes through the view model's reportsEvent LiveData, not through the
                // row, and carries the date of this row's daily entity. LiveData.setValue must run
                // on the main thread, which a click handler does.
                reportsViewModel.reportsEvent.setValue(new ReportsEvent.Navigate(
                        new ReportsDestination.ReportsHomeItem(reportModelDailyEntity.getDate())));
            }
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportModel.totalOutText
        flag 1 (0x2L): reportModel.totalType
        flag 2 (0x4L): reportModel.netTotalText
        flag 3 (0x8L): reportModel.totalInText
        flag 4 (0x10L): reportModel
        flag 5 (0x20L): reportsViewModel
        flag 6 (0x40L): all bindings invalidated
    flag mapping end*/
}
