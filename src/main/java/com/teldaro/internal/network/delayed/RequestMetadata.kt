package com.teldaro.internal.network.delayed

import network.repository.Base64Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Identity of a request kept for a later sending: the survey unit id (if any), a request id (d)
 * and the time it was first made (c).
 */
class RequestMetadata(
    @JvmField val id: Int? = null,
    @JvmField val d: String = UUID.randomUUID().toString(),
    @JvmField val c: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
) {
    val requestDateFormatted: String get() = c
    val payloadChecksumHash: String get() = Base64Encoder.INSTANCE.invoke(d) as String
    val temporaryIdHash: String get() = Base64Encoder.INSTANCE.invoke("$d-$id") as String
}
