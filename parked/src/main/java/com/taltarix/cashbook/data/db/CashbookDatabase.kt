/*
 * Room database class exposing twelve abstract DAO accessors, one per group of tables and queries.
 * Callers get an instance through DatabaseModule.provideDatabase, which passes this class to
 * Room.databaseBuilder, and then ask it for the DAO they need.
 */
package com.taltarix.cashbook.data.db

import androidx.room.RoomDatabase

import com.taltarix.cashbook.data.entities.ab.local.ABDao
import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao
import com.taltarix.cashbook.data.entities.book.local.BookDao
import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao
import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao

/**
 * The class and its accessors stay abstract here; the implementation comes from the instance that
 * Room builds, and each accessor is called on that instance rather than on this type.
 */
abstract class CashbookDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun transactionDao(): TransactionDao
    abstract fun abDao(): ABDao
    abstract fun transactionSearchDao(): TransactionSearchDao
    abstract fun inAppReviewShowingsDao(): InAppReviewShowingsDao
    abstract fun transactionFilterDao(): TransactionFilterDao
    abstract fun alarmDao(): AlarmDao
    abstract fun passbookDao(): PassbookDao
    abstract fun categoryDao(): CategoryDao
    abstract fun categoryPredefinedDao(): CategoryPredefinedDao
    abstract fun categoryTransactionDao(): CategoryTransactionDao
    abstract fun bookPropertiesDao(): BookPropertiesDao
}
