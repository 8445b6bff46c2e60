/*
 * An abstract base for a passbook screen binding. It holds final references to the screen's
 * buttons, profile image, four RecyclerViews, scroll view and two text views, plus the
 * PassbookViewModel that the binding reads. A concrete subclass must supply setViewModel and any
 * binding logic; this class only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBinding5 extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ExtendedFloatingActionButton addButton;

    public final AppCompatImageButton backButton;

    public final AppCompatImageView profileImage;

    public final RecyclerView recyclerFour;

    public final RecyclerView recyclerOne;

    public final RecyclerView recyclerThree;

    public final RecyclerView recyclerTwo;

    public final NestedScrollView scrollView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Not final, unlike the view fields, so a concrete setViewModel can replace the model after
     * construction.
     */
    public PassbookViewModel viewModel;

    public PassbookBinding5(Object bindingComponent, View view, int localFieldCount, ExtendedFloatingActionButton addButton2, MaterialButton actionButton2, Guideline passbookDivider, AppCompatImageButton backButton2, AppCompatImageView profileImage2, RecyclerView recyclerOne2, RecyclerView recyclerTwo2, RecyclerView recyclerThree2, RecyclerView recyclerFour2, NestedScrollView scrollView2, TextView titleText2, TextView subtitleText2) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
        // subclass can register.
        super(bindingComponent, view, localFieldCount);
        // The constructor's parameter order differs from the field order (addButton comes before
        // actionButton, and a Guideline sits in third place), so callers must pass the views in
        // parameter order.
        this.addButton = addButton2;
        this.actionButton = actionButton2;
        this.backButton = backButton2;
        this.profileImage = profileImage2;
        this.recyclerOne = recyclerOne2;
        this.recyclerTwo = recyclerTwo2;
        this.recyclerThree = recyclerThree2;
        this.recyclerFour = recyclerFour2;
        this.scrollView = scrollView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    public abstract void setViewModel(PassbookViewModel passbookViewModel);
}
