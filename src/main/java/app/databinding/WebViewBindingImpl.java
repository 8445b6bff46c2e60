/*
 * Binds a web page screen to WebViewModel: the toolbar title, the URL loaded into the WebView, and
 * a network flag that swaps the WebView for an included retry view. The view model's
 * networkAvailable, title and url LiveData are observed as local fields 0 to 2. Each one marks its
 * own dirty bit, so a change refreshes only its views. The included binding gets the lifecycle
 * owner, invalidation and a pending-bindings pass from this binding, and the view model as its
 * action handler. The toolbar's back callback is a ViewModelLambda built around this binding,
 * whose createViewModel calls postRetry on the current view model.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.ui.avatar.ViewBindings;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.web.WebViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WebViewBindingImpl extends WebViewFragmentBinding implements ViewModelLambda.ModelProvider {

    /**
     * Four slots: the root, the toolbar, the WebView, and slot 3 for the connection retry layout
     * included under the root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        sIncludes.setIncludes(0
                , new String[] {"view_connection_retry"}
                , new int[] {3}
                , new int[] {R.layout.view_connection_retry});
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SelectAllButtonBinding mboundView0;
    // listeners
    @Nullable
    public final Function0<Unit> statefulWebViewCreateViewModelAndroidLangString0;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, for the networkAvailable, title and url LiveData.
        super(bindingComponent, root, 3
                , (CashbookToolbar) bindings[1]
                , (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (SelectAllButtonBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        statefulWebViewCreateViewModelAndroidLangString0 = new ViewModelLambda(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        WebViewModel viewModel = mViewModel;
        // viewModel.networkAvailable
        LiveData<Boolean> viewModelNetworkAvailable = null;
        // viewModel.title
        LiveData<String> viewModelTitle = null;
        // viewModel.networkAvailable.getValue()
        Boolean viewModelNetworkAvailableGet = null;
        // viewModel.url
        LiveData<String> viewModelUrl = null;
        // viewModel.networkAvailable.getValue().booleanValue()
        boolean viewModelNetworkAvailableGetBooleanValue = false;
        // !viewModel.networkAvailable.getValue().booleanValue()
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkAvailableGetBooleanValue = false;
        // viewModel.title.getValue()
        String viewModelTitleGet = null;
        // viewModel.url.getValue()
        String viewModelUrlGet = null;

        // 0x19 is networkAvailable (0x1), a new view model (0x8) or invalidation (0x10). safeUnbox
        // maps a null value to false, so with no view model or no value yet, the WebView is passed
        // false and the included view true.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkAvailable
                    viewModelNetworkAvailable = viewModel.getNetworkAvailable();
                }
                updateLiveDataRegistration(0, viewModelNetworkAvailable);

                if (viewModelNetworkAvailable != null) {
                    // read viewModel.networkAvailable.getValue()
                    viewModelNetworkAvailableGet = viewModelNetworkAvailable.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkAvailable.getValue())
                viewModelNetworkAvailableGetBooleanValue = ViewDataBinding.safeUnbox(viewModelNetworkAvailableGet);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkAvailableGetBooleanValue = !viewModelNetworkAvailableGetBooleanValue;
        }
        // 0x1a limits title reads to a title change, a new view model or invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        // 0x1c covers a url change, a new view model or invalidation; each such pass calls loadUrl
        // again below.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateLiveDataRegistration(2, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGet = viewModelUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The included view and the WebView always receive opposite values of the network
            // flag.
            this.mboundView0.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkAvailableGetBooleanValue);
            ViewBindings.setVisibleOrGone(this.webView, viewModelNetworkAvailableGetBooleanValue);
        }
        // 0x18 hands the view model to the included binding as its action handler only when the
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setActionHandler(viewModel);
        }
        // Only invalidateAll sets 0x10, so the back callback is attached on the first pass and
        // after full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, statefulWebViewCreateViewModelAndroidLangString0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setTitle(this.toolbar, viewModelTitleGet);
        }
        // Title and network changes leave this bit clear, so they never make the page load again.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.webView.loadUrl(viewModelUrlGet);
        }
        // Runs the included binding's pending work after all of its inputs above have been set.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x10, which every mask above includes, and invalidates the included
                // binding too, so both rebind.
                dirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateLiveDataRegistration calls for networkAvailable, title and
        // url.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkAvailable((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNetworkAvailable(LiveData<Boolean> ViewModelNetworkAvailable, int fieldId) {
        // fieldId 0 signals a new LiveData value; the bit chosen here selects the matching mask in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrl(LiveData<String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every data mask, so a new view model re-reads all three LiveData and
            // sets the handler again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final Unit createViewModel(int callbackArg_0) {
        // viewModel
        WebViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the call does nothing; null is returned in either case.
        if (viewModelJavaLangObjectNull) {

            viewModel.postRetry();
        }
        return null;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkAvailable
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings invalidated
    flag mapping end*/
}
