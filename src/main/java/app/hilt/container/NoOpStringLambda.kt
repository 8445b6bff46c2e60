package app.hilt.container

// Accepts a string and ignores it
object NoOpStringLambda : (String) -> Unit {
    /**
     * Can stand in for any (String) -> Unit callback; the argument is discarded.
     */
    override fun invoke(it: String) {
    }
}
