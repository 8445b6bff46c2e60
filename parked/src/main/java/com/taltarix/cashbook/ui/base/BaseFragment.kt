/*
 * Base class for data-bound fragments. When the view is created it finds the view's binding and
 * lets subclasses set the view model and views, then subscribes to viewModel.baseEvent. Each event
 * becomes a toast, a host snackbar, a dialog, a loading change on the activity-scoped
 * MainViewModel, a survey or a widget refresh. The host listener is held only from onAttach to
 * onDetach, so snackbar requests made outside that window are dropped. Helpers cover permissions,
 * connectivity, the image viewer, calls, navigation, file opening and a reusable loading dialog.
 */
package com.taltarix.cashbook.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.snackbar.Snackbar
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.attachments.imageoverlayview.ImageOverlayView
import com.taltarix.cashbook.ui.attachments.imageviewer.ImageViewerVM
import com.taltarix.cashbook.ui.base.BaseEvent.BackClicked
import com.taltarix.cashbook.ui.base.BaseEvent.ShowActionSnackbar
import com.taltarix.cashbook.ui.base.BaseEvent.ShowDialog
import com.taltarix.cashbook.ui.base.BaseEvent.ShowSnackbar
import com.taltarix.cashbook.ui.base.BaseEvent.ShowSnackbarWithTextResource
import com.taltarix.cashbook.ui.base.BaseEvent.ShowSurvey
import com.taltarix.cashbook.ui.base.BaseEvent.ShowToastWithText
import com.taltarix.cashbook.ui.base.BaseEvent.ToggleLoading
import com.taltarix.cashbook.ui.base.BaseEvent.UpdateWidget
import com.taltarix.cashbook.ui.custom.CustomDialog
import com.taltarix.cashbook.ui.custom.LoadingDialog
import com.taltarix.cashbook.ui.custom.PermissionDialog
import com.taltarix.cashbook.ui.main.MainViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.userexperior.UserExperior
import com.teldaro.TeldaRo
import event.UiEventObserver

abstract class BaseFragment(
    @LayoutRes
    contentLayoutId: Int
) : Hilt_BaseFragment(contentLayoutId) {

    /**
     * Non-null only while attached to a host whose context implements BaseFragmentListener; every
     * snackbar goes through it with a safe call, so otherwise nothing is shown.
     */
    private var baseFragmentListener: BaseFragmentListener? = null
    /**
     * Created once by showLoading and then reused; it is separate from ToggleLoading, which only
     * updates mainViewModel.
     */
    var dialog: LoadingDialog? = null
    abstract val viewModel: BaseViewModel
    /**
     * Run for every BackClicked event; subclasses may override or reassign it, and the default
     * pops the navigation back stack.
     */
    open var backAction: () -> Unit = {
        findNavController().popBackStack()
    }

    /**
     * Scoped to the host activity, so loading state set here is shared with the activity and its
     * other fragments.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    private fun observeEvent() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a fresh
        // observer is added for each recreated view.
        viewModel.baseEvent.observe(viewLifecycleOwner, UiEventObserver {

            when (it) {
                is BackClicked -> backAction()

                is ShowToastWithText -> showToast(it.text)

                is ShowSnackbarWithTextResource -> baseFragmentListener?.showSnackbar(getString(it.textResource))

                is ToggleLoading -> mainViewModel.toggleLoading(it.isLoading)

                is ShowDialog -> showAlertDialog(it)

                is ShowSurvey -> TeldaRo.presentSurvey(requireActivity())

                is UpdateWidget -> context?.let { AddTransactionWidgetProvider.update(it) }

                is ShowSnackbar -> baseFragmentListener?.showSnackbar(it.message)

                is ShowActionSnackbar -> baseFragmentListener?.showSnackbar(it.messageResource, it.actionResource, it.action)

                else -> {}
            }
        })
    }

    private fun showAlertDialog(dialog: ShowDialog) {
        // With no titleAttr the raw string is used; otherwise titleAttr fills the resource's
        // single format argument, so a title resource with one placeholder and titleAttr "Rent"
        // shows "Rent" in that slot.
        val title =
            if (dialog.titleAttr.isNullOrEmpty()) getString(dialog.title)
            else getString(dialog.title, dialog.titleAttr)

        val description =
            if (dialog.messageAttr.isNullOrEmpty()) getString(dialog.messageResource)
            else getString(dialog.messageResource, dialog.messageAttr)


        CustomDialog.Builder(requireContext())
            .setDescription(description)
            .setTitle(title)
            .setPositiveButton(getString(dialog.positiveButtonResource)) { dialogInterface ->
                dialog.positiveButtonClickListener?.invoke()
                // The event's optional listener runs before the dialog closes, for both buttons.
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(dialog.negativeButtonResource)) { dialogInterface ->
                dialog.negativeButtonClickListener?.invoke()
                dialogInterface.dismiss()
            }
            .apply {
                // A cancel handler is attached only when the event supplies one.
                dialog.onCancel?.let { setCancel(it) }
            }
            .build()
            .show()
    }

    fun dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    fun hasPermission(permission: String): Boolean {
        // Below API 23 permissions are granted at install, so this returns true; on newer versions
        // a detached fragment yields null, which is not GRANTED, so it returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun isNetworkAvailable(showToast: Boolean): Boolean {
        // A missing context or service leaves activeNetworkInfo null, so the result is false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        val isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // Despite the parameter name, the notice is a host snackbar, and it is shown only when
        // offline.
        if (!isAvailable && showToast) {
            baseFragmentListener?.showSnackbar(getString(R.string.error_no_internet))
        }
        return isAvailable
    }

    fun loadImageViewer(
        images: List<String>,
        position: Int,
        transactionId: String,
        imageChangeListener: OnImageChangeListener,
        viewModel: ImageViewerVM
    ): ImageOverlayView? {
        val overlayView  = context?.let { ImageOverlayView(it) }
        // The overlay shares the view model that also receives the dismiss event.
        overlayView?.setViewModel(viewModel)
        StfalconImageViewer.Builder<String>(context!!, images) { imageView, url ->
            context?.let { Glide.with(it).load(url).into(imageView) }
        }
            .withStartPosition(position)
            .withDismissListener {
                // Reports the starting position passed in, not the page the user last viewed.
                viewModel.onBillViewExitEvent(transactionId, position)
            }
            .withOverlayView(overlayView)
            .withImageChangeListener(imageChangeListener)
            .show()

        // Callers can anchor messages on this overlay through showDialogSnackBar.
        return overlayView
    }

    fun makeCall(phoneNumber: String) {
        // An empty number shows a hint and returns before any intent is built.
        if (phoneNumber.isEmpty()) {
            baseFragmentListener?.showSnackbar(getString(R.string.set_mobile_no_to_call))
            return
        }
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; hasPermission can check
        // it first.
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        context?.startActivity(callIntent)
    }

    fun navigateTo(directions: NavDirections) {
        try {
            // Errors such as a destination that cannot be reached from the current one, or a
            // missing NavController, are sent to Crashlytics instead of crashing.
            findNavController().navigate(directions)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement the interface.
        baseFragmentListener = context as? BaseFragmentListener?
    }


    fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        baseFragmentListener = null
    }

    /**
     * Called in onViewCreated only when a binding exists, after setViewModel and after the
     * lifecycle owner is set.
     */
    open fun initializeView(viewDataBinding: ViewDataBinding) {

    }

    /**
     * First hook in onViewCreated, so binding expressions can see the view model before views are
     * initialised.
     */
    open fun setViewModel(viewDataBinding: ViewDataBinding) {

    }

    /**
     * Called on every view creation, after base events are being observed, even when there is no
     * binding.
     */
    open fun startObservingValues() {

    }

    override fun onResume() {
        super.onResume()
        try {
            // The screen is named by the runtime subclass's simple name; any failure in the
            // analytics call is printed and ignored.
            UserExperior.startScreen(this::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns null when the layout was not inflated with data binding; the hooks are then
        // skipped, but events are still observed.
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.apply {
            setViewModel(this)
            // Setting the lifecycle owner lets LiveData in binding expressions update the views.
            lifecycleOwner = viewLifecycleOwner
            initializeView(this)
        }
        observeEvent()
        startObservingValues()
    }

    fun openFile(uri: Uri) {
        try {
            val shareIntent = Intent(Intent.ACTION_VIEW, uri)
            shareIntent.apply {
                // Grants the chosen app read access to the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can open the URI.
            baseFragmentListener?.showSnackbar("Install application to open this file")
            e.printStackTrace()
        }
    }

    fun setHasSeenPermission(permission: String) {
        // Records the permission, which showSettingsPermissionDialog later checks.
        viewModel.setHasSeenPermission(permission)
    }

    fun showDialogSnackBar(view: ImageOverlayView?, message: Int) {
        // Anchors on the image overlay so the message appears above the viewer; a null overlay
        // shows nothing.
        view?.let {
            Snackbar.make(
                it,
                getString(message),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    fun showLoading() {
        if (dialog == null) {
            dialog = context?.let { LoadingDialog(it) }
        }
        dialog?.show()
    }

    fun showSettingsPermissionDialog(
        permission: String,
        title: String,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit,
        onDismissAction: (() -> Unit)? = null
    ): Boolean {

        if (hasPermission(permission)){
            return false
        }

        // No rationale together with an earlier setHasSeenPermission record means the system will
        // no longer prompt, so the user is sent to settings instead; a first request has no record
        // and falls through to false.
        if (!shouldShowRequestPermissionRationale(permission) && viewModel.hasSeenPermission(permission)) {
            // Without a context no dialog can be built, so the method reports false.
            val context = context ?: return false

            val dialog = PermissionDialog.construct(
                context,
                title,
                onPositiveAction,
                onNegativeAction
            )
            dialog.setOnDismissListener {
                onDismissAction?.invoke()
            }
            dialog.show()
            // True tells the caller a dialog is handling it and it should not request the
            // permission itself.
            return true
        }

        return false
    }

    fun showToast(text: String){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
