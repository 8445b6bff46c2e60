/*
 * Reacts to a completed pin entry by moving the bound screen's pin view model through one of four
 * modes. New mode takes two entries: it keeps the first in pendingPin and saves the pin only when
 * the second matches. Remove, Change and Verify compare the entry with pendingPin. A successful
 * New or Remove ends with finishPinFlow and an analytics event carrying the shop name and user
 * name. Change does not finish: it resets the view model into New mode so that the next two
 * entries set the replacement pin.
 */
package app.pin


import app.databinding.EnterCashbookPinBinding2
import app.ui.alarm.fullscreen.listeners.ItemSelectionListener
import app.pin.verify.PinAction
import app.pin.verify.PinError
import app.pin.verify.PinMode
import com.taltarix.cashbook.R
import com.andrognito.pinlockview.PinLockListener
import org.json.JSONObject

class PinEntryHandler(val host: ItemSelectionListener): PinLockListener {

    /**
     * Called with the full entered pin; if the binding has no view model, nothing happens.
     */
    override fun onComplete(pin: String) {

        // the generated callback hands the entered pin to the view model of its binding
        val viewModel = (host.handler as EnterCashbookPinBinding2).viewModel
            ?: return

        with(viewModel) {

            when(mode) {

                PinMode.New -> {
                    // A null or blank pendingPin marks the first of the two entries, so the entry
                    // is held and the prompt asks the user to confirm it.
                    if(pendingPin.isNullOrBlank()) {
                        pendingPin = pin
                        isLoading.setValue(true)
                        promptResource.setValue(R.string.confirm_cashbook_pin)
                    } else if(pin == pendingPin) {
                        pinRepository.setPin(pin)
                        // Changing an existing pin shows a toast; first-time setup shows an alert
                        // instead, posted after finishPinFlow.
                        when (isSettingUpLock){
                            true -> {
                            }
                            false -> {
                                pinActions.setValue(PinAction.ShowToast(R.string.pin_has_been_changed_successfully))
                            }
                        }
                        val params = JSONObject()
                        params.put(
                            "business/shop_name",
                            userInfo.getString("business/shop_name"))
                        params.put(
                            "user_name",
                            userInfo.getString("user_name"))
                        JSONObject()
                        analyticsHelper.sendEvent(
                            "CBAppLockSetSuccessfully",
                            params,
                            surveyStateListener
                        )
                        finishPinFlow()
                        when (isSettingUpLock){
                            true -> {
                                postAlert(
                                    messageResource = R.string.your_lock_has_been_set,
                                    positiveButtonResource = R.string.okay
                                )
                            }
                            false -> {
                            }
                        }
                    } else {
                        isLoading.setValue(true)
                        pinState.setValue( PinError.Loading ) // pins did not match
                    }
                }

                PinMode.Remove -> {
                    // On a match the stored pin is removed; otherwise pinStep decides whether the
                    // first-wrong-pin handling or the general wrong-pin handling runs.
                    if(pin == pendingPin) {
                        pinRepository.removePin()
                        pinActions.setValue(PinAction.ShowToast(R.string.lock_has_been_removed))
                        val params = JSONObject()
                        params.put(
                            "business/shop_name",
                            userInfo.getString("business/shop_name"))
                        params.put(
                            "user_name",
                            userInfo.getString("user_name"))
                        JSONObject()
                        analyticsHelper.sendEvent(
                            "CBAppLockRemovedSuccessfully",
                            params,
                            surveyStateListener
                        )
                        finishPinFlow()
                    } else if(pinStep == 1){
                        onFirstWrongPin()
                    } else {
                        onWrongPin()
                    }
                }

                PinMode.Change -> {
                    if(pin == pendingPin) {
                        // Switching to New with pendingPin cleared makes the next completed entry
                        // the first of the new pin. Clearing isSettingUpLock makes the later
                        // success show the changed-successfully toast rather than the lock-set
                        // alert.
                        mode = PinMode.New
                        pendingPin = null
                        isLoading.setValue(true)
                        promptResource.setValue(R.string.enter_new_cashbook_pin)
                        pinStep = 4
                        inputEnabled.setValue(false)
                        pinState.setValue( PinError.Idle )
                        isSettingUpLock = false
                    } else if(pinStep == 1){
                        onFirstWrongPin()
                    } else {
                        onWrongPin()
                    }
                }

                PinMode.Verify -> {
                    // Verify only checks the entry: a match ends the flow, and nothing is saved or
                    // sent.
                    if(pin == pendingPin) {
                        finishPinFlow()
                    } else if(pinStep == 1){
                        onFirstWrongPin()
                    } else {
                        onWrongPin()
                    }
                }



            }

        }

    }

    /**
     * Empty and partial entries are ignored; all handling waits for onComplete.
     */
    override fun onEmpty() {
    }

    override fun onPinChange(pinLength: Int, intermediatePin: String) {

    }
}
