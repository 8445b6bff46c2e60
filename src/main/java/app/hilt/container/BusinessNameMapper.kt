/*
 * Maps a nullable Book to its businessName, returning an empty string whenever that expression
 * yields null.
 */
package app.hilt.container

import androidx.arch.core.util.Function
import com.taltarix.cashbook.data.models.db.book.Book

class BusinessNameMapper<I, O> : Function<Book?, String> {
    override fun apply(input: Book?): String {
        return input?.businessName ?: ""
    }
}
