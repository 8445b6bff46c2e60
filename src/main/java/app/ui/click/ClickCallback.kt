package app.ui.click

/**
 * Marker type of the settings cells' click callbacks; the binding's ItemCallbackListener holds its
 * handler and position.
 */
interface ClickCallback {
}
