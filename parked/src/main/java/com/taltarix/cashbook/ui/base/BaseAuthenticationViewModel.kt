package com.taltarix.cashbook.ui.base

import com.taltarix.cashbook.data.entities.user.repository.UserRepository

/**
 * Login state is read from the repository on every call and never cached here.
 */
open class BaseAuthenticationViewModel(private val userRepository: UserRepository) : BaseViewModel(userRepository) {

    /**
     * This method tells the status of user login.
     */
    fun isUserLoggedIn(): Boolean {
        return userRepository.isUserLoggedIn()
    }

}
