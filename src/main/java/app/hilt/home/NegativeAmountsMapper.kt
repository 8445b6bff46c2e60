/*
 * Adds up the amounts below zero in a list of transactions; an empty list, or one with none, gives
 * 0.0.
 */
package app.hilt.home

import androidx.arch.core.util.Function
import com.taltarix.cashbook.data.models.db.transaction.Transaction

class NegativeAmountsMapper<I, O : Any?> : Function<I, O> {
    override fun apply(input: I): O {
        return (input as List<Transaction>).filter { it.amount < 0.0 }
            .map { tx -> tx.amount }.sum() as O
    }
}
