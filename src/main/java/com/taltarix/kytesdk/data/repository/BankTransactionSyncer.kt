package com.taltarix.kytesdk.data.repository

import com.taltarix.kytesdk.domain.repository.BankRepository
import javax.inject.Inject

/**
 * Gets its bank repository from PassbookComponent.inject.
 */
class BankTransactionSyncer {

    @Inject
    lateinit var bankRepository: BankRepository
}
