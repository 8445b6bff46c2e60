/*
 * Gives every screen one shared lifecycle: after the view exists it binds the layout, subscribes
 * to the fragment's BaseViewModel event stream, then hands over to onViewReady. Events posted by
 * the view model become toasts, alert dialogs, date pickers, survey prompts, widget refresh
 * broadcasts or back navigation. The rest are helpers for subclasses: a "yyyy-MM-dd" string date
 * picker, one reusable progress dialog, connectivity and permission checks, and phone dialing.
 * mainViewModel lives in the activity's store, so all fragments of one activity share it.
 */
package app.ui.base

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.event.EventObserver
import app.ui.click.PermissionDialog
import app.ui.click.ProgressDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import com.userexperior.UserExperior
import com.teldaro.TeldaRo
import java.util.Calendar
import java.util.Locale

/**
 * Base class for all the fragments in the project.
 * Fragments can implement the onBindingReady method to get the binding
 * reference bound to the fragment.
 * The fragments can send events to the BaseFragment.
 * The BaseFragment then handles the event. Different events types can be
 * present in the UiEvent class
 *
 * @param layoutId: The resource id for the layout of the fragment
 */
abstract class BaseFragment(layoutId: Int) : InjectableFragment(layoutId) {

  /**
   * One progress dialog per fragment, created on the first showLoadingDialog call and reused
   * afterwards.
   */
  private var dialog: ProgressDialog? = null

  /**
   * Scoped to the activity's ViewModelStore, so sibling fragments get the same instance; reading
   * it before the fragment is attached throws from requireActivity.
   */
  val mainViewModel: MainViewModel by createViewModelLazy(
      MainViewModel::class,
      { requireActivity().viewModelStore },
      factoryProducer = { requireActivity().defaultViewModelProviderFactory }
  )

  /**
   * Runs when a Dismiss event arrives; by default it pops the back stack.
   */
  private var retryAction: () -> Unit = { findNavController().navigateUp() }

  abstract fun getViewModel(): BaseViewModel

  /**
   * Use this method to get the instance of the binding
   */
  open fun onBindingReady(viewDataBinding: ViewDataBinding) {}

  /**
   * Called before the binding gets its lifecycle owner and before onBindingReady.
   */
  open fun configureBinding(viewDataBinding: ViewDataBinding) {}

  /**
   * This method is called after the view has been created. Do any steps of
   * initialising the fragment in this method
   */
  open fun onViewReady() {}

  protected fun BaseViewModel.observeEvents() {
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
    // dialogs are never built for a dead view.
    uiEvents.observe(viewLifecycleOwner, EventObserver { event ->
      when (event) {
        is UiEvent.Dismiss -> retryAction()
        is UiEvent.ToggleLoading -> mainViewModel.isLoading.setValue(false)
        is UiEvent.ShowToastWithText -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
        is UiEvent.ShowToastWithTextResource -> Toast.makeText(context, event.textResource, Toast.LENGTH_SHORT).show()
        is UiEvent.ShowDialog -> {
          // This local dialog shadows the progress dialog field and is built fresh for each event.
          val dialog = AlertDialog.Builder(context, R.style.LogoutDialogStyle).apply {
            event.title?.let { stringResource ->
              val titleAttr = event.titleAttr
              // A null or empty titleAttr shows the raw title resource; otherwise it fills the
              // format argument, so a title "Delete %1$s?" with titleAttr "Cash" shows "Delete
              // Cash?".
              if (titleAttr.isNullOrEmpty()) {
                this.setTitle(stringResource)
              } else {
                this.setTitle(getString(stringResource, titleAttr))
              }
            }
            event.messageResource?.let { stringResource ->
              this.setMessage(getString(stringResource))
            }
            // A button is added only when its label resource is given; its click listener may
            // still be null, which just closes the dialog.
            event.positiveButtonResource?.let { stringResource ->
              this.setPositiveButton(getString(stringResource),
                  DialogInterface.OnClickListener { _, _ ->
                    event.positiveButtonClickListener?.invoke()
                  })
            }
            event.negativeButtonResource?.let { stringResource ->
              this.setNegativeButton(getString(stringResource),
                  DialogInterface.OnClickListener { _, _ ->
                    event.negativeButtonClickListener?.invoke()
                  })
            }
          }
          dialog.show()
        }
        is UiEvent.PresentSurvey -> TeldaRo.presentSurvey(requireActivity())
        is UiEvent.Finish -> {
          // Asks the add-transaction widget to refresh; skipped when the fragment is detached.
          context?.let { context ->
            context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(context))
          }
        }
        is UiEvent.ShowDatePicker -> {
          val max = event.max
          val current = event.current
          val min = event.min
          val showRemove = event.showRemove
          val resourceTitle = event.resourceTitle
          val action = event.action

          // With no current date the picker opens on today.
          val calendar = Calendar.getInstance()
          current?.let {
            calendar.time = it
          }

          val dialog = DatePickerDialog(requireContext(),
              R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
              DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                // picked starts as now, so only the date changes and the current time of day is
                // kept in the Date passed to action.
                picked.set(year, month, dayOfMonth)
                action(picked.time)
              }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

          // The neutral button reports null to action, which callers read as removing the date.
          if (showRemove) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                resources.getString(R.string.transaction_remove_reminder),
                DialogInterface.OnClickListener { _, _ ->
                  action(null)
                })
          }
          // Cancelling does nothing, so action is not called at all.
          dialog.setOnCancelListener(
              DialogInterface.OnCancelListener { /* Nothing */ })

          resourceTitle?.let { dialog.setTitle(getString(it)) }
          // Bounds are applied as epoch milliseconds only when given.
          max?.let { maxDate ->
            dialog.datePicker.maxDate = maxDate.time
          }
          min?.let { minDate ->
            dialog.datePicker.minDate = minDate.time
          }
          dialog.show()
        }
      }
    })
  }

  /**
   * Stored through the view model's repository; handlePermissionDenied reads the same flag back.
   */
  fun markPermissionSeen(permission: String) = getViewModel().setPermissionSeen(permission)

  /**
   * Utility method. Use this to assign the navDirections object to the navigate
   * method.
   * In case of error, firebase would be notified and the error would be consumed.
   */
  fun navigateTo(directions: NavDirections) {
    // Navigation errors, such as an IllegalArgumentException when the action is not reachable from
    // the current destination, are reported and swallowed, so callers carry on.
    try {
      findNavController().navigate(directions)
    } catch (exception: Exception) {
      FirebaseCrashlytics.getInstance().recordException(exception)
    }
  }

  /**
   * Dates travel as "yyyy-MM-dd" strings and an empty string means unset; characters 0-4, 5-7 and
   * 8-10 are parsed, with month "03" becoming Calendar index 2.
   */
  fun showDatePicker(
      maxDate: String = "",
      date: String = "",
      minDate: String = "",
      showRemove: Boolean = true,
      resourceTitle: String? = null,
      cancelAction: (() -> Unit)? = null,
      action: (String?) -> Unit
  ) {
    // One calendar is reused for max, then date, then min. maxDateTime is captured before date
    // overwrites it, and if date is empty but maxDate is set, the picker opens on maxDate.
    val calendar = Calendar.getInstance()

    val maxDateTime: Long = if (maxDate.isNotEmpty()) {
      val year = maxDate.substring(0, 4).toInt()
      val month = maxDate.substring(5, 7).toInt() - 1
      val day = maxDate.substring(8, 10).toInt()

      calendar.set(year, month, day)
      calendar.timeInMillis
    } else {
      // Zero only stands for "no maximum"; it is never applied because the maxDate check below
      // guards it.
      0
    }

    if (date.isNotEmpty()) {
      val year = date.substring(0, 4).toInt()
      val month = date.substring(5, 7).toInt() - 1
      val day = date.substring(8, 10).toInt()

      calendar.set(year, month, day)
    }

    val dialog = DatePickerDialog(requireContext(),
        R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
          action("${String.format(Locale.US, "%04d", year)}-${String.format(Locale.US, "%02d",
              month + 1)}-${String.format(Locale.US, "%02d", dayOfMonth)}")
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

    if (showRemove) {
      dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
          resources.getString(R.string.transaction_remove_reminder),
          DialogInterface.OnClickListener { _, _ ->
            action(null)
          })
    }
    // Cancel runs cancelAction only when one was passed.
    dialog.setOnCancelListener(
        DialogInterface.OnCancelListener { cancelAction?.invoke() })

    // The title is set only when it is non-null and non-empty.
    if (resourceTitle != null && resourceTitle.isNotEmpty()) {
      dialog.setTitle(resourceTitle)
    }
    if (maxDate.isNotEmpty()) {
      dialog.datePicker.maxDate = maxDateTime
    }
    // Min is parsed after the dialog exists, so it bounds the picker but never changes the opening
    // date.
    if (minDate.isNotEmpty()) {
      val year = minDate.substring(0, 4).toInt()
      val month = minDate.substring(5, 7).toInt() - 1
      val day = minDate.substring(8, 10).toInt()

      calendar.set(year, month, day)

      dialog.datePicker.minDate = calendar.timeInMillis
    }
    dialog.show()
  }

  fun showLoadingDialog() {
    // When the fragment is detached and no dialog exists yet, nothing is created and show has no
    // effect.
    if (dialog == null) {
      context?.let {
        dialog = ProgressDialog(it)
      }
    }
    dialog?.show()
  }

  fun dismissDialog() {
    // Only a dialog that is showing is dismissed.
    if (dialog != null && dialog!!.isShowing)
      dialog!!.dismiss()
  }

  /**
   * Returns false when detached, because the manager is then null; the toast appears only for a
   * missing connection and only when showToast is true.
   */
  fun checkInternetConnection(showToast: Boolean): Boolean {
    val connectivityManager = context?.getSystemService(
        Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
    if (!isConnected && showToast)
      Toast.makeText(context,
          getString(R.string.error_no_internet),
          Toast.LENGTH_SHORT)
          .show()
    return isConnected
  }

  /**
   * Below API 23 permissions are granted at install time, so this answers true; on newer versions
   * a null activity gives false.
   */
  fun hasPermission(permission: String): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
  } else true

  fun dialPhone(phoneNumber: String) {
    if (phoneNumber.isNotEmpty()) {
      // ACTION_CALL dials at once rather than opening the dialer, and needs the CALL_PHONE
      // permission.
      val intent = Intent(Intent.ACTION_CALL)
      intent.data = Uri.parse("tel:$phoneNumber")
      context?.startActivity(intent)
    } else {
      val message = getString(R.string.set_mobile_no_to_call)
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Returns true only when the permission is missing, no rationale should be shown, and the user
   * has already seen the request. That is read as permanent denial, and the settings dialog is
   * shown; every other case returns false.
   */
  fun handlePermissionDenied(permission: String, title: String): Boolean = if (hasPermission(permission)) {
    false
  } else {
    if (!shouldShowRequestPermissionRationale(permission) && getViewModel().userRepository?.hasSeenPermission(permission) == true) {
      context?.let { PermissionDialog.showPermissionDialog(it, title) }
      true
    } else {
      false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // bind returns null for a layout without data binding, and then none of the binding hooks run.
    DataBindingUtil.bind<ViewDataBinding>(view)?.also {
      configureBinding(it)
      it.lifecycleOwner = viewLifecycleOwner
      onBindingReady(it)
    }

    // Subscribing before onViewReady lets events posted during setup reach the observer.
    getViewModel().observeEvents()

    onViewReady()
  }

  override fun onResume() {
    super.onResume()
    // The screen is tracked under the runtime subclass's simple name; any failure is printed and
    // ignored.
    try {
      UserExperior.startScreen(this::class.java.simpleName)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
