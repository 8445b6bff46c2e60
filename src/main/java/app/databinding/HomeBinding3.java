/*
 * Holds view references for the home screen's binding subclass. The constructor receives every
 * view of the layout in slot order, keeps the buttons, summary layout, list, toolbar, balance
 * texts and two nested bindings as final fields, and drops the rest. Binding variables go through
 * the abstract setHasItems and setHomeViewModel, which a concrete subclass implements, and
 * mHasItems and mHomeViewModel are public fields for holding those values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

public abstract class HomeBinding3 extends ViewDataBinding {

    public final MaterialButton cashInButton;

    public final MaterialButton cashOutButton;

    public final MaterialButton reportButton;

    public final ConstraintLayout summaryLayout;

    /**
     * Neither variable field is assigned in this class, so both stay null until something else
     * sets them.
     */
    public Boolean mHasItems;

    public HomeViewModel mHomeViewModel;

    /**
     * Nested bindings of included layouts rather than plain views.
     */
    public final SummaryHeaderBinding listItemBinding;

    public final HomeSummaryBinding summaryBinding;

    public final RecyclerView recyclerView;

    public final CashbookToolbar toolbar;

    public final TextView balanceView;

    public final TextView incomeView;

    public final TextView expenseView;

    public final TextView emptyView;

    /**
     * The parameters follow the layout's slot order. The guidelines, the summary card and footer,
     * the two icons and the title texts are accepted only to keep that order and are not stored.
     */
    public HomeBinding3(Object bindingComponent, View root, int localFieldCount,
                        MaterialButton cashInButton,
                        MaterialButton cashOutButton,
                        MaterialButton reportButton,
                        TextView cashInHandTitle,
                        ConstraintLayout footerContainer,
                        ConstraintLayout summaryLayout,
                        CardView summaryCard,
                        SummaryHeaderBinding listItemBinding,
                        HomeSummaryBinding summaryBinding,
                        AppCompatImageView cashInHandIcon,
                        AppCompatImageView todayBalanceIcon,
                        RecyclerView recyclerView,
                        Guideline summaryGuideLine,
                        Guideline todayBalanceGuideLine,
                        Guideline todaySummaryGuideLine,
                        CashbookToolbar toolbar,
                        TextView balanceView,
                        TextView incomeView,
                        TextView todayEntriesTitle,
                        TextView todayTitle,
                        TextView todayTotalInTitle,
                        TextView expenseView,
                        TextView todayTotalOutTitle,
                        TextView emptyView) {
        // localFieldCount is the number of observed fields, passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.cashInButton = cashInButton;
        this.cashOutButton = cashOutButton;
        this.reportButton = reportButton;
        this.summaryLayout = summaryLayout;
        this.listItemBinding = listItemBinding;
        this.summaryBinding = summaryBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.balanceView = balanceView;
        this.incomeView = incomeView;
        this.expenseView = expenseView;
        this.emptyView = emptyView;
    }

    /**
     * Implemented by the concrete binding; this class holds no logic for storing either variable.
     */
    public abstract void setHasItems(Boolean hasItems);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

}
