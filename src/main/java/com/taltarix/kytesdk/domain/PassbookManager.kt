/*
 * Runs each processor in turn on the messages fetched for that processor's latest processed
 * updated-at time, and returns results for the first processor whose type matches.
 */
package com.taltarix.kytesdk.domain

import com.taltarix.kytesdk.domain.processor.BaseProcessor
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.PassbookItem

class PassbookManager<E: Message, T: PassbookItem>(vararg val baseProcessorList: BaseProcessor<E, T>) {

    suspend fun processMessages(getUpdatedMessages: suspend (Long) -> List<E>) {
        baseProcessorList.forEach { processor ->
            processor.processMessages(getUpdatedMessages(processor.processedItemsMaxUpdatedAt))
        }
    }

    suspend fun getProcessedItems(passbookType: PassbookType): List<PassbookItem>? {

        // If no processor has the requested type, baseProcessor is null and the function returns
        // null.
        val baseProcessor = baseProcessorList.firstOrNull { it.type == passbookType }

        return baseProcessor?.getProcessedItems()
    }
}
