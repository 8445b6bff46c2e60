/*
 * Drives which passbook onboarding view is visible: a get-started prompt, the SMS permission
 * prompt, a loading state or the details. The get-started flag comes from PassbookConfig, and the
 * permission flag is recomputed whenever get-started changes or the permission result arrives.
 * Details are derived from the other three through one MediatorLiveData, with each source's
 * callback combining its new value with the current values of the other two. requestPermission
 * only emits a RequestSmsPermission event while the permission prompt is showing, and
 * onPermissionStateChange later clears the consent flag it raised.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.ui.maintabs.passbook.main.PassbookEvent

import analytics.AnalyticsHelper

import analyticsevents.GetStartedClicked
import analyticsevents.PermissionDialogNegativeClick
import analyticsevents.PermissionDialogPositiveClick
import analyticsevents.PermissionRequested

class PassbookOnBoardingViewModel(
  private val passbookConfig: PassbookConfig,
  private val analyticsHelper: AnalyticsHelper,
  private val passbookEvent: MutableLiveData<PassbookEvent>
) {

  /**
   * Starts false but is overwritten in init from the stored config.
   */
  private val _showGetStarted = MutableLiveData<Boolean>(false)
  val showGetStarted = _showGetStarted as LiveData<Boolean>

  private val _showPermission = MediatorLiveData<Boolean>()
  val showPermission = _showPermission as LiveData<Boolean>

  private val _showPermissionConsent = MutableLiveData<Boolean>(false)
  val showPermissionConsent = _showPermissionConsent as LiveData<Boolean>

  /**
   * Read by refreshPermissionVisibility each time showGetStarted emits, so it must be updated
   * through onPermissionStateChange before that happens.
   */
  var isSmsPermissionGranted = false

  private val _showDetails = MediatorLiveData<Boolean>()
  val showDetails = _showDetails as LiveData<Boolean>

  private val _showLoading = MutableLiveData<Boolean>()
  val showLoading = _showLoading as LiveData<Boolean>

  init {
    // On a first visit the stored flag is false, so get-started shows; this in turn hides
    // permission and details once the mediators are observed.
    _showGetStarted.value = passbookConfig.hasSeenPassbookGetStarted.not()
    // Example: with get-started false and permission not granted, showPermission becomes true.
    _showPermission.addSource(showGetStarted) {
      refreshPermissionVisibility(it)
    }
    // Details are shown only while none of the other onboarding states is visible
    _showDetails.addSource(showPermission) { refreshDetailsForGetStarted(it) }
    _showDetails.addSource(showGetStarted) { refreshDetailsForPermission(it) }
    _showDetails.addSource(showLoading) { refreshDetailsForLoading(it) }
  }

  fun onGetStartedClick() {
    // The mediators react to this value: permission becomes visible unless it was already granted,
    // and details stay hidden while permission shows.
    _showGetStarted.value = false
    analyticsHelper.trackEvent(GetStartedClicked)

    // Persisted, so the next construction starts with get-started hidden.
    passbookConfig.hasSeenPassbookGetStarted = true
  }

  fun onPermissionDialogDismiss() {
    // A dismissed dialog is treated like a denied permission, which leaves the permission prompt
    // showing if get-started is hidden.
    onPermissionStateChange(false)
  }

  fun onPermissionDialogNegativeActionClick() {
    analyticsHelper.trackEvent(PermissionDialogNegativeClick)
  }

  fun onPermissionDialogPositiveActionClick() {
    analyticsHelper.trackEvent(PermissionDialogPositiveClick)
  }

  fun onPermissionStateChange(isSmsPermissionGranted: Boolean) {
    // Clears the consent flag raised in requestPermission, whatever the outcome.
    _showPermissionConsent.value = false
    this.isSmsPermissionGranted = isSmsPermissionGranted
    // Example: denied (false) while get-started is hidden gives true, so the prompt stays.
    _showPermission.value = isSmsPermissionGranted.not() && showGetStarted.value != true
  }

  fun requestPermission() {
    // Ignored unless the prompt is visible, so a call during get-started or after a grant sends no
    // event.
    if (_showPermission.value == true) {
      passbookEvent.value = PassbookEvent.RequestSmsPermission()
      analyticsHelper.trackEvent(PermissionRequested)
      _showPermissionConsent.value = true
    }
  }

  fun setShowLoading(show: Boolean) {
    _showLoading.value = show
  }

  private fun refreshPermissionVisibility(showGetStarted: Boolean?) {
    _showPermission.value = isSmsPermissionGranted.not() && showGetStarted != true
  }

  private fun refreshDetailsForGetStarted(
    showPermission: Boolean
  ) {
    _showDetails.value = !showPermission &&
      _showGetStarted.value != true && _showLoading.value != true
  }

  private fun refreshDetailsForPermission(
    showGetStarted: Boolean
  ) {
    _showDetails.value = !showGetStarted &&
      _showPermission.value != true && _showLoading.value != true
  }

  private fun refreshDetailsForLoading(
    showLoading: Boolean
  ) {
    _showDetails.value = !showLoading &&
      _showGetStarted.value != true && _showPermission.value != true
  }
}
