/*
 * Binds the download-report type sheet: two MaterialButtons and two RadioButtons, each with a
 * debounced ViewClickListener whose id routes taps in onViewClicked. executeBindings observes
 * DownloadReportViewModel.reportType. It colors the radio button matching the type's index with
 * colorPrimary and the other with entryTitle. Radio taps send a CashRegisterReportTypeSelected
 * analytics event and write Details or Summary into mutableReportType. The two button taps post
 * Dismiss or Download on the view model's events LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.hilt.componentfragment.DownloadReportEvent;
import app.hilt.componentfragment.DownloadReportType;
import app.tracking.AnalyticsHelper;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import support.outline.Outlines;

public class ReportTypeBinding extends DownloadReportBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Maps the RadioGroup's view id to slot 5, the one slot mapBindings fills by id rather than by
     * tag.
     */
    public static final SparseIntArray reportTypeIds = new SparseIntArray();

    static {
        reportTypeIds.put(R.id.rdStatus, 5);
    }
    public final CardView cardView;
    public final ViewBindings.DebouncedClickListener firstClickListener;
    public final ViewBindings.DebouncedClickListener secondClickListener;
    public final ViewBindings.DebouncedClickListener thirdClickListener;
    public final ViewBindings.DebouncedClickListener fourthClickListener;
    /**
     * Bits: 0x1 reportType LiveData changed, 0x2 view model set, 0x4 full refresh from
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ReportTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, reportTypeIds));
    }

    private ReportTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        super(bindingComponent, rootView, 1,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[4],
                (RadioButton) bindings[2],
                (RadioButton) bindings[3],
                (RadioGroup) bindings[5]);

        firstButton.setTag(null);
        secondButton.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        firstRadioButton.setTag(null);
        secondRadioButton.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listener ids: 1 for firstButton, 4 for secondButton, 2 for firstRadioButton and 3 for
        // secondRadioButton. These ids are the sourceViewId cases in onViewClicked.
        firstClickListener = new ViewClickListener(this, 1);
        secondClickListener = new ViewClickListener(this, 4);
        thirdClickListener = new ViewClickListener(this, 2);
        fourthClickListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int i1) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportTypeState((LiveData<DownloadReportType>) observable, i1);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other ids return false.
     */
    private boolean onChangeReportTypeState(LiveData<DownloadReportType> ReportTypeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x7 and 0x4 masks, so the next pass recolors the radio buttons
            // and attaches all four listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        int firstReportTypeRadioButtonTextColor = 0;
        int secondReportTypeRadioButtonTextColor = 0;
        boolean firstButtonChecked = false;
        boolean secondButtonChecked = false;
        DownloadReportType State = null;
        long lastFlags;
        synchronized (this) {

            // Flags are copied and cleared under the lock, so bits set during the pass lead to
            // another pass.
            lastFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadReportViewModel viewModel = downloadReportViewModel;

        if ((lastFlags & 0x7L) != 0) {
            LiveData<DownloadReportType> reportTypeState = null;
            if (viewModel != null) {
                reportTypeState = viewModel.reportType;
            }
            updateLiveDataRegistration(0, reportTypeState);
            if (reportTypeState != null) State = reportTypeState.getValue();
            // The index defaults to 0 when there is no view model, LiveData or value, so
            // firstRadioButton is then colored as selected.
            int index = 0;
            if (State != null) {
                index = State.index;
            }
            firstButtonChecked = (index == 0);
            secondButtonChecked = (index == 1);
            if ((lastFlags & 0x7L) != 0) {
                lastFlags |= firstButtonChecked ? 0x10L : 0x8L;
            }
            if ((lastFlags & 0x7L) != 0) {
                lastFlags |= secondButtonChecked ? 0x40L : 0x20L;
            }
            // Example: index 1 gives firstRadioButton entryTitle and secondRadioButton
            // colorPrimary, and an index other than 0 or 1 gives both entryTitle. The colors are
            // applied under the same 0x7 mask further down.
            firstReportTypeRadioButtonTextColor = firstButtonChecked ? getColorFromResource(firstRadioButton, R.color.colorPrimary) : getColorFromResource(firstRadioButton, R.color.entryTitle);
            secondReportTypeRadioButtonTextColor = secondButtonChecked ? getColorFromResource(secondRadioButton, R.color.colorPrimary) : getColorFromResource(secondRadioButton, R.color.entryTitle);
        }
        if ((lastFlags & 0x4L) != 0) {
            // Runs only on a full refresh; the listeners are final, so ordinary passes don't
            // attach them again.
            ViewBindings.setDebouncedClickListener(this.firstButton, this.firstClickListener);
            ViewBindings.setDebouncedClickListener(this.secondButton, this.secondClickListener);
            ViewBindings.setDebouncedClickListener(this.firstRadioButton, this.thirdClickListener);
            ViewBindings.setDebouncedClickListener(this.secondRadioButton, this.fourthClickListener);
        }
        if ((lastFlags & 0x7L) != 0) {
            this.firstRadioButton.setTextColor(firstReportTypeRadioButtonTextColor);
            this.secondRadioButton.setTextColor(secondReportTypeRadioButtonTextColor);
        }
    }

    @Override
    public void setDownloadReportViewModel(DownloadReportViewModel DownloadReportViewModel) {
        this.downloadReportViewModel = DownloadReportViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
    public final void onViewClicked(int sourceViewId, View view) {
        try {
            switch (sourceViewId) {
                case 1: {
                    // Case 1 comes from firstButton and posts Dismiss on events; with no view
                    // model the tap does nothing.
                    DownloadReportViewModel viewModel = downloadReportViewModel;
                    if (viewModel != null) {
                        viewModel.events.setValue(new DownloadReportEvent.Dismiss());
                    }
                    break;
                }
                case 2: {
                    DownloadReportViewModel viewModel = downloadReportViewModel;
                    if (viewModel != null) {
                        // Cases 2 and 3 differ only in the reportType property and the type
                        // written. The properties object gets reportType plus whatever the
                        // Outlines helpers add from the preferences under the shop-name and
                        // user-name keys. It is sent with the event before the new type is set.
                        JSONObject properties = new JSONObject();
                        properties.put("reportType", "details");
                        Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties, "business/shop_name");
                        Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
                        AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
                        new JSONObject();
                        analyticsHelper.sendEvent("CashRegisterReportTypeSelected", properties, null);
                        viewModel.mutableReportType.setValue(DownloadReportType.Details.INSTANCE);
                    }
                    break;
                }
                case 3: {
                    DownloadReportViewModel viewModel = downloadReportViewModel;
                    if (viewModel != null) {
                        JSONObject properties = new JSONObject();
                        properties.put("reportType", "summary");
                        Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties, "business/shop_name");
                        Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
                        AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
                        new JSONObject();
                        analyticsHelper.sendEvent("CashRegisterReportTypeSelected", properties, null);
                        viewModel.mutableReportType.setValue(DownloadReportType.Summary.INSTANCE);
                    }
                    break;
                }
                case 4: {
                    DownloadReportViewModel viewModel = downloadReportViewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.MutableLiveData<DownloadReportEvent> events = viewModel.events;
                        // requireNonNull throws NullPointerException when reportType has no value
                        // yet, so Download is posted only with a concrete type.
                        DownloadReportType reportType = Objects.requireNonNull(viewModel.reportType.getValue());
                        events.setValue(new DownloadReportEvent.Download(reportType));
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // sneakyThrow throws e itself, so the JSONException from put leaves onViewClicked
            // unwrapped and the outer throw is never reached.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException. Because of erasure the cast does
        // nothing at run time, and the original checked exception is thrown as it is.
        throw (T) thrown;
    }
}
