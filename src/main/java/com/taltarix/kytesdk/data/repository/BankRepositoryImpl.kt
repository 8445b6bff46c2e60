package com.taltarix.kytesdk.data.repository

import com.taltarix.kytesdk.data.db.dao.GroupDao
import com.taltarix.kytesdk.data.db.dao.TemplateDao
import com.taltarix.kytesdk.data.db.dao.TransactionDao
import com.taltarix.kytesdk.data.local.pref.PassbookConfig
import com.taltarix.kytesdk.data.remote.PassbookService
import com.taltarix.kytesdk.domain.repository.BankRepository
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Template
import com.taltarix.kytesdk.model.Transaction

internal class BankRepositoryImpl(
                                 val transactionDao: TransactionDao,
                                 val templateDao: TemplateDao,
                                 val groupDao: GroupDao,
                                 val passbookService: PassbookService,
                                 val passbookConfig: PassbookConfig) : BankRepository {

    override suspend fun getGroups(): List<Group> {
        return groupDao.getGroups()
    }

    override suspend fun getTemplatesForGroup(groupId: String): List<Template> {
        return templateDao.getTemplateForGroup(groupId)
    }

    override suspend fun getTemplateCount(): Int {
        return templateDao.getTemplateCount() ?: 0
    }

    override fun getTransactions(): List<Transaction> {
        return transactionDao.getAllTransactions()
    }

    override fun insertTransactions(transactionList: List<Transaction>) {
        transactionDao.insertTransactions(transactionList)
    }
}
