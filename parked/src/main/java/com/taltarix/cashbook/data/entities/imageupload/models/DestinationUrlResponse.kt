/*
 * Holds the pre-signed upload URL and the URL that later serves the image.
 */
package com.taltarix.cashbook.data.entities.imageupload.models

import androidx.annotation.Keep

@Keep
class DestinationUrlResponse(
    var uploadUrl: String,
    var accessUrl: String
)
