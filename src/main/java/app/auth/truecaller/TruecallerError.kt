/*
 * Failure kinds for Truecaller sign-in, each with an integer code; TruecallerServiceImpl raises
 * some of them through TruecallerException.
 */
package app.auth.truecaller

/**
 * The codes do not follow declaration order (10 sits between 4 and 5), so ordinal cannot stand in
 * for message.
 */
enum class TruecallerError(val message: Int) {
    NETWORK_FAILURE(1),
    USER_PRESSED_BACK(2),
    INCORRECT_KEY(3),
    USER_NOT_VERIFIED_ON_TRUECALLER(4),
    USER_NOT_VERIFIED_ON_TRUECALLER_2(10),
    TRUECALLER_INTERNAL_ERROR(5),
    USER_PRESSED_BACK_DURING_VERIFICATION(13),
    USER_PRESSED_SKIP(14),
    TRUECALLER_NOT_PRESENT(404),
    INITIALIZATION_ERROR(500),
    START_VERIFICATION_ERROR(501),
    REQUIRE_OTP(502),
    PROFILE_PARSE_FAILED(503),
    SAFETY_NET_ERROR(504),
    VERIFICATION_ERROR(505),
    UNKNOWN_ERROR(506)
}
