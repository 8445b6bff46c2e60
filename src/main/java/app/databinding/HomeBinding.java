/*
 * Abstract binding base that keeps a RecyclerView and five TextViews from its layout, along with
 * Transaction and HomeViewModel variables that subclasses assign through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.data.models.db.transaction.Transaction;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    public abstract void setTransaction(Transaction transaction);

    public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * Set to 0 in the static block below and not read anywhere in this class.
     */
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    // Views
    public final RecyclerView recyclerView;
    public final TextView openingText;
    public final TextView inText;
    public final TextView outText;
    public final TextView balanceText;
    public final TextView dateText;

    // Variables
    public Transaction transaction;

    public HomeViewModel viewModel;

    /**
     * Both Guideline arguments are accepted but not stored, and only the RecyclerView and the five
     * text views are kept as fields.
     */
    public HomeBinding(Object component, View root, int localFieldCount,
        Guideline startGuideline,
        Guideline endGuideline,
        RecyclerView recyclerView,
        TextView openingText,
        TextView inText,
        TextView outText,
        TextView balanceText,
        TextView dateText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.openingText = openingText;
        this.inText = inText;
        this.outText = outText;
        this.balanceText = balanceText;
        this.dateText = dateText;
    }
}
