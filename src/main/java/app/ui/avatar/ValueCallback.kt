package app.ui.avatar

/**
 * Callback that receives a single value.
 */
interface ValueCallback<T> {

    /**
     * Whether value can be null follows the type chosen for T.
     */
    fun accept(value: T)
}
