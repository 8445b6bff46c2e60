/*
 * Holds a generated PDF's url and name, and @Keep stops code shrinking from removing the class.
 */
package com.taltarix.cashbook.data.entities.transaction.models.remote

import androidx.annotation.Keep

@Keep
data class PdfGenerationResponse(var url: String, var name: String)
