/*
 * Holds a login result with a required user and device; books is a mutable list that starts empty
 * unless given.
 */
package com.taltarix.cashbook.data.entities.user.models.remote

import androidx.annotation.Keep
import com.taltarix.cashbook.data.entities.book.models.Book
import com.taltarix.cashbook.data.entities.user.models.DeviceModel
import com.taltarix.cashbook.data.entities.user.models.User
import java.util.ArrayList

@Keep
data class LoginResponse(
    var user: User,
    var device: DeviceModel,
    var books: ArrayList<Book> = arrayListOf()
)
