package app.ui.avatar.pin

/**
 * What the PIN keypad reports to: the binding's listener that hands an entered PIN to its model.
 */
interface PinEntryHost
