/*
 * BaseViewModel subclass that exposes the given UserRepository through its overridden
 * userRepository property.
 */
package app.ui.base

import com.taltarix.cashbook.data.user.repository.UserRepository

open class UserViewModel(userRepository: UserRepository) : BaseViewModel(userRepository) {
    override val userRepository: UserRepository = userRepository
}
