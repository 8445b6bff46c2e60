package app.login.event

/**
 * An enum to identify which login type is being implemented
 */
enum class LoginMethod {
    /**
     * FIREBASE is the method carried on OtpSent events from FirebaseLoginCallbacks.
     */
    TRUECALLER, SMS, FIREBASE
}
