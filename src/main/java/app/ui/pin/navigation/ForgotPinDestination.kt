package app.ui.pin.navigation

/**
 * The way out of a forgotten PIN: the user proves the phone number again with an OTP.
 */
class ForgotPinDestination
