/*
 * Holds typed references to the views of the add-transaction screen, plus a view model slot. The
 * constructor receives views that the caller has already located. It passes the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view in a final field, so
 * every view reference is fixed for the life of the binding. Screens use these fields directly
 * instead of looking views up, and data arrives through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel;
import com.taltarix.cashbook.ui.transaction.add.MaxHeightRecyclerView;

public abstract class AddTransactionBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView suggestionList;

  /**
   * Typed as MaxHeightRecyclerView rather than a plain RecyclerView, so callers can use that
   * subclass's own API without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView itemList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CashbookToolbar toolbar;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  /**
   * Public, not final, and not set by the constructor, so it stays null until something assigns it
   * and readers must handle null.
   */
  public AddTransactionViewModel viewModel;

  public AddTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleText, EditText amountInput,
      LinearLayout categorySpacer, LinearLayout categoryContainer,
      ConstraintLayout headerLayout, AppCompatImageView closeButton,
      AppCompatImageView doneButton, TextInputLayout amountLayout,
      TextInputEditText descriptionInput, TextView dateText, RecyclerView suggestionList,
      MaxHeightRecyclerView itemList, RecyclerView tagList, NestedScrollView scrollView,
      LinearLayout footerLayout, CashbookToolbar toolbar, TextView saveText, TextView cancelText) {
    // The super call has to come first in Java; _localFieldCount tells ViewDataBinding how many
    // observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.categoryContainer = categoryContainer;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.amountLayout = amountLayout;
    this.descriptionInput = descriptionInput;
    this.dateText = dateText;
    this.suggestionList = suggestionList;
    this.itemList = itemList;
    this.tagList = tagList;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.saveText = saveText;
    this.cancelText = cancelText;
  }

  public abstract void setViewModel(@Nullable AddTransactionViewModel viewModel);
}
