/*
 * Declares the binding for a transaction details screen. It keeps a header layout, a RecyclerView
 * and the app toolbar, and subclasses supply the TransactionDetailsViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel;

public abstract class TransactionDetailsBinding extends ViewDataBinding {

  public final LinearLayout header;

  public final RecyclerView recyclerView;

  public final CashbookToolbar toolbar;

  public TransactionDetailsViewModel viewModel;

  /**
   * The first LinearLayout becomes the header, and the RecyclerView and toolbar are stored
   * alongside it.
   */
  public TransactionDetailsBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView2, CashbookToolbar cashbookToolbar, TextView textView) {
    super(obj, view, i);
    this.header = linearLayout;
    this.recyclerView = recyclerView2;
    this.toolbar = cashbookToolbar;
  }

  public abstract void setViewModel(TransactionDetailsViewModel transactionDetailsViewModel);
}
