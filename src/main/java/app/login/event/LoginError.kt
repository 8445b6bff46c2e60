/*
 * Catalogues login failures, pairing each with a string code and an Android string resource for
 * the message shown to the user. Several entries share a message: NETWORK_ERROR and
 * LOGIN_GENERAL_NO_INTERNET both use no_internet_connection, and many others fall back to
 * error_unexpected.
 */
package app.login.event

import androidx.annotation.StringRes
import com.taltarix.cashbook.R

/**
 * errorCode names the failure as text. message is a resource id, so a Context must resolve it
 * before it can be displayed.
 */
enum class LoginError(val errorCode: String, @StringRes val message: Int) {
    NETWORK_ERROR(
        errorCode = "NETWORK_ERROR",
        message = R.string.no_internet_connection,
    ),
    UNKNOWN_ERROR(
        errorCode = "UNKNOWN_ERROR",
        message = R.string.error_unexpected,
    ),
    PARSE_ERROR(
        errorCode = "PARSE_ERROR",
        message = R.string.error_invalid_response,
    ),
    LOGIN_GENERAL_PHONE_NUMBER_SIZE(
        errorCode = "LOGIN_GENERAL_PHONE_NUMBER_SIZE",
        message = R.string.login_incorrect_10digit_number
    ),
    LOGIN_GENERAL_OTP_SIZE(
        errorCode = "LOGIN_GENERAL_OTP_SIZE",
        message = R.string.login_error_general_otp_size
    ),
    LOGIN_GENERAL_INCORRECT_NUMBER(
        errorCode = "LOGIN_GENERAL_INCORRECT_NUMBER",
        message = R.string.login_error_general_incorrect_number
    ),
    LOGIN_GENERAL_NO_INTERNET(
        errorCode = "LOGIN_GENERAL_NO_INTERNET",
        message = R.string.no_internet_connection
    ),
    LOGIN_FIREBASE_INVALID_NUMBER(
        errorCode = "LOGIN_FIREBASE_INVALID_NUMBER",
        message = R.string.login_error_firebase_invalid_number
    ),
    LOGIN_FIREBASE_INVALID_OTP(
        errorCode = "LOGIN_FIREBASE_INVALID_OTP",
        message = R.string.login_error_firebase_invalid_otp
    ),
    /**
     * Unlike most entries, errorCode here does not equal the constant name. Any match on errorCode
     * must use this exact text, spaces included; the same holds for INVALID_TOKEN below.
     */
    LOGIN_SERVER_INVALID_NUMBER(
        errorCode = "OTP SENDING FAILED",
        message = R.string.login_error_server_invalid_number
    ),
    LOGIN_SERVER_INVALID_OTP(
        errorCode = "INVALID_TOKEN",
        message = R.string.login_error_server_invalid_otp
    ),
    LOGIN_TRUECALLER_SAFETY_NET(
        errorCode = "LOGIN_TRUECALLER_SAFETY_NET",
        message = R.string.error_unexpected
    ),
    
    PARAMS_REQUIRED(
        errorCode = "PARAMS_REQUIRED",
        message = R.string.error_unexpected
    ),
    PARAMS_INVALID(
        errorCode = "PARAMS_INVALID",
        message = R.string.error_unexpected
    ),
    REQUEST_INVALID(
        errorCode = "REQUEST_INVALID",
        message = R.string.error_unexpected
    ),
    RATE_LIMIT_EXCEEDED(
        errorCode = "RATE_LIMIT_EXCEEDED",
        message = R.string.error_unexpected
    ),
    /**
     * FirebaseLoginCallbacks emits this when phone verification fails with
     * FirebaseTooManyRequestsException; the user sees only the generic unexpected-error text.
     */
    LOGIN_FIREBASE_SMS_QUOTA_EXCEEDED(
        errorCode = "LOGIN_FIREBASE_SMS_QUOTA_EXCEEDED",
        message = R.string.error_unexpected
    ),
    /**
     * Covers any other verification failure, and also a failed ID-token refresh after sign-in.
     */
    LOGIN_FIREBASE_INTERNAL_ERROR(
        errorCode = "LOGIN_FIREBASE_INTERNAL_ERROR",
        message = R.string.error_unexpected
    )
}
