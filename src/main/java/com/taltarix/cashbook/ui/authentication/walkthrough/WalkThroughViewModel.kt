/*
 * Holds a single mutable current page index for the walkthrough, starting at 0 and exposed as a
 * plain Java field.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import androidx.hilt.lifecycle.ViewModelInject
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper

class WalkThroughViewModel @ViewModelInject constructor(
    sharedPreferencesHelper: SharedPreferencesHelper
) :BaseViewModel(){

    @JvmField var currentPage = 0

}
