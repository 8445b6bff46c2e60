/*
 * Base for bottom sheets that inflate their layout with data binding when possible. onViewCreated
 * hands the binding to subclasses, ties it to the view lifecycle, and subscribes to both the
 * subclass event stream and the shared base snackbar events. Snackbars go to the host context only
 * while it is attached and implements BaseFragmentListener. With isExpanded set, the sheet opens
 * fully expanded. Helpers cover permission checks, a settings dialog for permanently denied
 * permissions, and navigation whose failures are reported to Crashlytics.
 */
package com.taltarix.cashbook.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.custom.PermissionDialog
import com.taltarix.cashbook.ui.main.MainViewModel
import event.EventObserver
import event.UiEvent

/**
 * BaseBottomSheetFragment which should be used by all the bottom-sheet dialogs in the application.
 */
abstract class BaseBottomSheetFragment(
    private val contentLayoutId: Int,
    private val isExpanded: Boolean
) : BottomSheetDialogFragment() {

    /**
     * Null when the host does not implement BaseFragmentListener, and in that case snackbar events
     * are dropped.
     */
    private var baseFragmentListener: BaseFragmentListener? = null

    val mainViewModel: MainViewModel by activityViewModels()

    abstract fun setViewModel(binding: ViewDataBinding?)

    abstract fun getViewModel(): BaseBottomSheetViewModel

    open fun initializeView(binding: ViewDataBinding?) {

    }

    open fun startObservingValues() {}

    abstract fun getEventObserver(): EventObserver<UiEvent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate returns null for a layout without a data-binding layout tag, so plain inflation
        // is used and getBinding later gives subclasses a null binding.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, contentLayoutId, container, false)?.root
            ?: inflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: ViewDataBinding? = DataBindingUtil.getBinding(view)
        // setViewModel runs before initializeView so initialization can rely on bound variables.
        // Observers are registered last on viewLifecycleOwner, so they stop when the view is
        // destroyed.
        setViewModel(binding)
        initializeView(binding)
        binding?.lifecycleOwner = viewLifecycleOwner
        getViewModel().event.observe(viewLifecycleOwner, getEventObserver())
        startObservingValues()
        observeEvent()
    }

    private fun observeEvent() {
        getViewModel().baseEvent.observe(viewLifecycleOwner,  EventObserver {
            when (it) {
                is BaseEvent.ShowSnackbar -> baseFragmentListener?.showSnackbar(it.message)
                is BaseEvent.ShowActionSnackbar -> baseFragmentListener?.showSnackbar(it.messageResource, it.actionResource, it.action)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseFragmentListener = context as? BaseFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        baseFragmentListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isExpanded) {
            // Expansion is deferred until the dialog is shown and its design_bottom_sheet
            // container can be looked up.
            dialog.setOnShowListener { expandBottomSheet(it) }
        }
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the peek height.
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    /**
     * This will return whether the particular permission already aquired or not.
     */
    fun hasPermission(permission: String): Boolean {
        // Below API 23 this returns true. With no activity attached, the safe call yields null,
        // null differs from PERMISSION_GRANTED, and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity
                ?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return true
    }

    /**
     * This method updates that particular permission has been shown to the user or not.
     */
    fun setHasSeenPermission(permission: String) {
        getViewModel().setHasSeenPermission(permission)
    }

    /**
     * Shows permisson dialog to the user based on the application permission state.(Never-Ask-Again case)
     */
    fun showSettingsPermissionDialog(permission: String, title: String, onPositiveAction: () -> Unit, onNegativeAction: () -> Unit): Boolean {
        if (hasPermission(permission)) {
            return false
        }
        // A false rationale alone is ambiguous because it is also false before the first request.
        // Requiring the stored seen flag narrows the check to the never-ask-again state.
        if (!shouldShowRequestPermissionRationale(permission) &&
                getViewModel().hasSeenPermission(permission)) {
            context?.let { context->
                val dialog = PermissionDialog.construct(context, title, onPositiveAction, onNegativeAction)
                dialog.show()
            }
            return true
        }
        return false
    }

    /**
     * Navigates user to a particular some direction.
     */
    fun navigateTo(directions: NavDirections) {
        try {
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(directions)
        } catch (exception: Exception) {
            // Failures, such as the fragment not being inside a NavHost or a direction invalid
            // from the current destination, are only recorded.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
