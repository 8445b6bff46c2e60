/*
 * Adds up the amounts above zero in a list of transactions; zero amounts are skipped, and an empty
 * list gives 0.0.
 */
package app.hilt.home

import androidx.arch.core.util.Function
import com.taltarix.cashbook.data.models.db.transaction.Transaction

class PositiveAmountsMapper<I, O : Any?> : Function<I, O> {
    override fun apply(input: I): O {
        return (input as List<Transaction>).filter { it.amount > 0.0 }
            .map { tx -> tx.amount }.sum() as O
    }
}
