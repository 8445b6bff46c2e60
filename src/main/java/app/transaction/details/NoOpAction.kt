/*
 * Shared do-nothing callback for places that require a () -> Unit.
 */
package app.transaction.details

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
