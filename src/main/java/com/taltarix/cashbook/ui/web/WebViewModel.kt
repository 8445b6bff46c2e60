/*
 * Holds the web screen's observable state. Each mutable LiveData is written by WebFragment or its
 * bridge and exposed through a read-only getter for observers.
 */
package com.taltarix.cashbook.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tracking.AnalyticsHelper
import app.ui.avatar.ViewBindings
import app.ui.base.BaseViewModel
import app.web.WebAction as Action
import app.util.NetworkLiveData
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

class WebViewModel(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper,
    val networkUtils: NetworkLiveData,
    userRepository: UserRepository
) : BaseViewModel(userRepository), ViewBindings.VoidAction {

    val mutableActions = MutableLiveData<Action>()
    val actions: LiveData<Action> get() = mutableActions

    val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> get() = mutableTitle

    val mutableUrl = MutableLiveData<String>()
    val url: LiveData<String> get() = mutableUrl

    /**
     * This sets value rather than using postValue, so it must be called on the main thread; the
     * fragment reacts by reloading the page.
     */
    override fun onAction() {
        mutableActions.value = Action.DefaultAction()
    }

    /**
     * Starts as true and is overwritten with the networkUtils reading when the fragment binds its
     * view.
     */
    val networkAvailable = MutableLiveData(true)
}
