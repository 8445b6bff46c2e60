/*
 * Response pairing an upload URL with an access URL, both required strings.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep

@Keep
class DestinationUrlResponse(
    var uploadUrl: String,
    var accessUrl: String
)
