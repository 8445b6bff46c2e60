/*
 * Login result combining a user, a device record and a list of books that defaults to empty.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.book.Book

@Keep
data class LoginResponse(
    var user: User,
    var device: DeviceModel,
    var books: ArrayList<Book> = ArrayList()
)
