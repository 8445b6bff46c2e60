/*
 * Holds the property key for whether a transaction goes out.
 */
package app.tracking

enum class TransactionDirection(val value: String) {
    IsOut("is_out"),
    ;
}
