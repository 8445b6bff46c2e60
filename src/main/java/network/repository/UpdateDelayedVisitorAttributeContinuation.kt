/*
 * Resends a queued visitor attribute update, wrapping the value in Attribute and adding the
 * checksum and request date from its metadata.
 */
package network.repository

import com.teldaro.internal.network.delayed.RequestMetadata
import com.teldaro.internal.network.requests.Attribute

suspend fun Repository.updateDelayedVisitorAttribute(
        key: String,
        value: Any,
        metadata: RequestMetadata
) = service.updateVisitorAttribute(key, Attribute(value), metadata.payloadChecksumHash, metadata.requestDateFormatted)
