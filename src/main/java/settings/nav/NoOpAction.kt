/*
 * A single shared () -> Unit whose invoke does nothing.
 */
package settings.nav

object NoOpAction : () -> Unit {
    override fun invoke() {  }
}
