package app.ui.click

/**
 * Marker type; MoreCellView casts it to ItemCallbackListener to reach its binding.
 */
interface ClickCallback {
}
