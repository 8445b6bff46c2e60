/*
 * Pushes the picker's selected dialing code, with its plus sign, into a phone view model each time
 * the user picks a country.
 */
package app.ui.avatar

import com.hbb20.CountryCodePicker

import app.databinding.PhoneBindingImpl
import app.ui.alarm.fullscreen.listeners.ItemBindingListener

class CountryPickerListener(val listener: ViewBindings.CountryChangeListener, val picker: CountryCodePicker) : CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        val regionCode = picker.selectedCountryNameCode
        val countryCode = picker.selectedCountryCodeWithPlus
        // Both casts throw unless the listener is an ItemBindingListener whose handler is a
        // PhoneBindingImpl; with no view model bound, nothing is written.
        val viewModel = ((listener as ItemBindingListener).handler as PhoneBindingImpl).viewModel
        if (viewModel != null) {
            viewModel.countryCode.setValue(countryCode)
        }
    }
}
