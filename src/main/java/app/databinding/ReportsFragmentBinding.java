/*
 * Declares the abstract base for a reports screen binding. The constructor accepts every view of
 * the layout but keeps nine of them as public fields. It also holds two bindable variables, an
 * empty-state flag and a ReportsViewModel, whose setters a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

public abstract class ReportsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnWhatsAppReports;
    @NonNull
    public final MaterialButton btnShareReports;
    @NonNull
    public final MaterialButton btnSelectPeriod;
    @NonNull
    public final RecyclerView entryList;
    @NonNull
    public final TextView entryText;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final TextView entryCount;
    @NonNull
    public final TextView totalIn;
    @NonNull
    public final TextView totalOut;
    /**
     * Holds whatever the subclass setters store; both stay null until set.
     */
    public Boolean mEmptyStateVisible;
    public ReportsViewModel mViewModel;
    /**
     * The cards, image views, separator, headings, filtered text, empty container and total
     * containers are accepted but not stored, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ReportsFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton btnWhatsAppReports, final MaterialButton btnShareReports, final MaterialButton btnSelectPeriod, final CardView btnWhatsAppExportCl, final CardView btnShareCl, final CardView btnSelectPeriodCl, final View vSeperatorDetails, final ImageView ivReportsFilter, final ImageView ivCashOut, final ImageView ivCashIn, final RecyclerView entryList, final ConstraintLayout clEmptyContainer,
                                  final TextView filteredText, final TextView emptyTitle, final TextView entryText, final TextView entryListHeading, final TextView entryCount, final TextView totalInHeading, final TextView totalIn, final TextView totalOutHeading, final TextView totalOut, final ConstraintLayout totalInContainer, final ConstraintLayout totalOutContainer) {
        super(bindingComponent, root, localFieldCount);
        this.btnWhatsAppReports = btnWhatsAppReports;
        this.btnShareReports = btnShareReports;
        this.btnSelectPeriod = btnSelectPeriod;
        this.entryList = entryList;
        this.emptyTitle = emptyTitle;
        this.entryText = entryText;
        this.entryCount = entryCount;
        this.totalIn = totalIn;
        this.totalOut = totalOut;
    }

    /**
     * Marked nullable, so an implementation must accept a null flag.
     */
    public abstract void setEmptyStateVisible(@Nullable Boolean emptyState);

    /**
     * Also nullable; an implementation has to cope with the view model being cleared.
     */
    public abstract void setViewModel(@Nullable ReportsViewModel reportViewModel);
}
