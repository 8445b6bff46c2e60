/*
 * Marker interface with no members; FirebaseOtpSender implements it.
 */
package app.login.firebase

interface OtpSender
