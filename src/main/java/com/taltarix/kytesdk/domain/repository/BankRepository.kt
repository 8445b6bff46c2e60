package com.taltarix.kytesdk.domain.repository

import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Template
import com.taltarix.kytesdk.model.Transaction

/**
 * Stored groups, templates and bank transactions, as the bank processor reads and writes them.
 */
interface BankRepository {

    suspend fun getGroups(): List<Group>

    /**
     * The group's active credit and debit templates.
     */
    suspend fun getTemplatesForGroup(groupId: String): List<Template>

    suspend fun getTemplateCount(): Int

    fun getTransactions(): List<Transaction>

    fun insertTransactions(transactionList: List<Transaction>)
}
