package com.taltarix.cashbook.data

import androidx.room.RoomDatabase
import com.taltarix.cashbook.data.ab.local.ABDao
import com.taltarix.cashbook.data.alarm.local.AlarmDao
import com.taltarix.cashbook.data.book.local.BookDao
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao
import com.taltarix.cashbook.data.passbook.local.PassbookDao
import com.taltarix.cashbook.data.transaction.local.TransactionDao

/**
 * The app's Room database (schema version 6); CashbookDatabase_Impl holds the schema and builds
 * each DAO. A schema change needs a higher version and a migration in data/migration, added in
 * ApplicationModule.provideDatabase.
 */
abstract class CashbookDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun bookDao(): BookDao
    abstract fun inAppReviewShowingsDao(): InAppReviewShowingsDao
    abstract fun abDao(): ABDao
    abstract fun AlarmDao(): AlarmDao
    abstract fun PassbookDao(): PassbookDao
}
