package com.taltarix.kytesdk.domain.processor

import com.taltarix.kytesdk.domain.PassbookType
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.PassbookItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns messages into passbook items of one type and keeps the items made so far.
 */
abstract class BaseProcessor<E : Message, T : PassbookItem>(val type: PassbookType) {

    /**
     * Read from storage on first use. The engine touches it only inside its coroutines, off the
     * main thread.
     */
    private val items: MutableList<T> by lazy {
        loadProcessedItems().sortedByDescending { it.updatedAt }.toMutableList()
    }

    /**
     * The items made so far, newest first.
     */
    val processedItems: List<T>
        get() = synchronized(items) { items.toList() }

    /**
     * Time of the newest item, or 0 when there is none. Only messages after it are processed.
     */
    val processedItemsMaxUpdatedAt: Long
        get() = processedItems.maxOfOrNull { it.updatedAt } ?: 0L

    suspend fun getProcessedItems(): List<T> = withContext(Dispatchers.IO) { processedItems }

    /**
     * The messages are expected newest first and newer than processedItemsMaxUpdatedAt, so their
     * items go to the front.
     */
    suspend fun processMessages(messages: List<E>) {
        val newItems = withContext(Dispatchers.IO) { process(messages) }
        synchronized(items) { items.addAll(0, newItems) }
    }

    protected abstract fun loadProcessedItems(): List<T>

    /**
     * Makes and stores the items of the given messages, in their order. A message that makes no
     * item is left out.
     */
    protected abstract suspend fun process(messages: List<E>): List<T>
}
