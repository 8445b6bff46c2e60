/*
 * Result of PDF generation, holding a url and a name, both required.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep

@Keep
data class PdfGenerationResponse(
    var url: String,
    var name: String
)
