/*
 * Holds a transaction id, its attachment strings and a position index into them.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer

class ImageViewerModel (
    val attachments: List<String>,
    val transactionId: String,
    val position: Int
)
