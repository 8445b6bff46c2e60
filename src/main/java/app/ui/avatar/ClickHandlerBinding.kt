package app.ui.avatar

/**
 * A debounced click that knows the binding listener it forwards to.
 */
interface ClickHandlerBinding {
    val viewListener: ViewBindings.DebouncedClickListener
}
