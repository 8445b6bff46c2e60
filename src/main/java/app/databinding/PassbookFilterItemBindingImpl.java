/*
 * Binds one chip in the passbook filter list. The Filter item decides the label text, the icon and
 * their visibility, and the passbook view model's filter state picks the selected or normal
 * background. setItem, setViewModel and invalidateAll each set a dirty bit and request a rebind,
 * and executeBindings consumes the bits. Taps go through a debounced listener to onViewClicked.
 * Nothing is observed, so a change in the chosen filters shows only after a setter or
 * invalidateAll runs again.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.avatar.ViewBindings;
import app.ui.base.BaseViewModel;
import app.passbook.filter.PassbookFilterViewModel;
import app.passbook.filter.StartDatePickerCallback;
import app.passbook.filter2.Filter;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class PassbookFilterItemBindingImpl extends PassbookFilterItemBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Bits: 1 item set, 2 view model set, 4 full invalidation. The starting value of -1 marks
     * everything until invalidateAll in the constructor narrows it to 4.
     */
    public long dirtyFlags = -1L;
    public final ViewBindings.DebouncedClickListener callback;

    public PassbookFilterItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PassbookFilterItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        rootLayout.setTag(null);
        icon.setTag(null);
        label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Click id 1 routes taps on the root back to onViewClicked.
        this.callback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(Filter filter) {
        this.item = filter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(PassbookViewModel passbookViewModel) {
        this.viewModel = passbookViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    public final void onViewClicked(int id, View v) {
        // Item and view model are read at tap time, so the latest setter values apply. With no
        // view model the tap does nothing.
        Filter filter = this.item;
        PassbookViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            if (filter instanceof Filter.LabeledFilter.SelectDateFilter) {
                // A date chip opens a picker seeded with the current date and the filter's
                // from-date, titled with the start-date string. Its callback is built from the
                // view model and this filter. Any other chip is applied directly.
                viewModel.postDatePicker(new Date(), ((Filter.LabeledFilter.SelectDateFilter) filter).getFromDate(), null, false, com.taltarix.cashbook.R.string.start_date, new StartDatePickerCallback(viewModel, filter));
            } else {
                viewModel.getPassbookActions().applyFilter(filter);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Filter filter = this.item;
        PassbookViewModel viewModel = this.viewModel;
        String str;
        Drawable background;
        boolean iconVisible;
        boolean labelVisible;
        // Any dirty bit recomputes the background. Text and icon are computed only when the item
        // or everything changed (mask 5) and an item exists, and they are applied only under mask
        // 5.
        if ((flags & 7) != 0) {
            if ((flags & 5) != 0 && filter != null) {
                boolean isTypedItem = filter instanceof Filter.TypedFilter.TypedFilterItem;
                iconVisible = isTypedItem || (filter instanceof Filter.DirectionFilter.DirectionOption);
                Context context = getRoot().getContext();
                boolean isLabeled = filter instanceof Filter.LabeledFilter;
                // Labeled filters and direction options use their own string resource, and the two
                // "all" choices share one string. A typed bank item gets an empty string, and any
                // other type throws.
                if (isLabeled) {
                    str = context.getString(((Filter.LabeledFilter) filter).getLabelResId2());
                } else if (filter instanceof Filter.DirectionFilter.DirectionOption) {
                    str = context.getString(((Filter.DirectionFilter.DirectionOption) filter).getLabelResId());
                } else if (filter instanceof Filter.TypedFilter.AllTypedFilter || Intrinsics.areEqual(filter, Filter.DirectionFilter.AllDirectionFilter.INSTANCE)) {
                    str = context.getString(com.taltarix.cashbook.R.string.passbook_filter_all);
                } else {
                    if (!isTypedItem) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str = "";
                }
                // For example, a TypedFilterItem gets an icon but a hidden label, a
                // DirectionOption shows both, and AllTypedFilter shows only the label.
                labelVisible = isLabeled || filter instanceof Filter.DirectionFilter || filter instanceof Filter.TypedFilter.AllTypedFilter;
            } else {
                str = null;
                iconVisible = false;
                labelVisible = false;
            }
            PassbookFilterViewModel passbookFilterViewModel = viewModel != null ? viewModel.getPassbookActions() : null;
            int isSelected;
            // A labeled filter is selected when it equals the date filter, and a direction filter
            // when it equals the type filter. A typed filter is selected when any entry in the
            // current bank filter list has the same label. A missing view model or list means not
            // selected.
            if (passbookFilterViewModel != null) {
                if (filter instanceof Filter.LabeledFilter) {
                    isSelected = Intrinsics.areEqual(passbookFilterViewModel.getDateFilter(), filter) ? 1 : 0;
                } else if (filter instanceof Filter.DirectionFilter) {
                    isSelected = Intrinsics.areEqual(passbookFilterViewModel.getTypeFilter(), filter) ? 1 : 0;
                } else {
                    if (!(filter instanceof Filter.TypedFilter)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ArrayList<Filter.TypedFilter> bankFilters = passbookFilterViewModel.getBankFilters().getValue();
                    if (bankFilters != null) {
                        isSelected = 0;
                        if (!bankFilters.isEmpty()) {
                            Iterator<Filter.TypedFilter> it = bankFilters.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    isSelected = 0;
                                    break;
                                }
                                Filter.TypedFilter next = it.next();
                                if (Intrinsics.areEqual(filter.getLabel(), next.getLabel())) {
                                    isSelected = 1;
                                    break;
                                }
                            }
                        }
                    } else {
                        isSelected = 0;
                    }
                }
            } else {
                isSelected = 0;
            }
            if ((flags & 7) != 0) {
                flags |= isSelected != 0 ? 16 : 8;
            }
            background = AppCompatResources.getDrawable(this.rootLayout.getContext(), isSelected != 0 ? com.taltarix.cashbook.R.drawable.bg_passbook_filter_selected : com.taltarix.cashbook.R.drawable.bg_passbook_filter_normal);
        } else {
            str = null;
            background = null;
            iconVisible = false;
            labelVisible = false;
        }
        if ((flags & 7) != 0) {
            this.rootLayout.setBackground(background);
        }
        if ((flags & 4) != 0) {
            // Attached only under bit 4, so the listener is set on the first pass and after
            // invalidateAll, not on each item change.
            ViewBindings.setDebouncedClickListener(this.rootLayout, this.callback);
        }
        if ((flags & 5) != 0) {
            ImageView imageView = this.icon;
            // A bank item loads its image from its URL and shows a placeholder until then. A
            // direction option uses its icon resource. Other types leave the image as it is,
            // hidden because iconVisible is false.
            if (filter instanceof Filter.TypedFilter.TypedFilterItem) {
                com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(imageView.getContext()).load(((Filter.TypedFilter.TypedFilterItem) filter).getUrl());
                Context context = imageView.getContext();
                ((com.bumptech.glide.RequestBuilder) request.placeholder(context.getDrawable(com.taltarix.cashbook.R.drawable.ic_kb_logo))).into(imageView);
            } else if (filter instanceof Filter.DirectionFilter.DirectionOption) {
                imageView.setImageDrawable(imageView.getContext().getDrawable(((Filter.DirectionFilter.DirectionOption) filter).getIconResId()));
            }
            ViewBindings.setVisibleOrGone(this.icon, iconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, str);
            ViewBindings.setVisibleOrGone(this.label, labelVisible);
        }
    }
}
