/*
 * Holds nullable minimum and maximum date strings as a pair.
 */
package com.taltarix.cashbook.data.models.db.transaction

data class MinMaxDate(val minDate: String?, val maxDate: String?)
