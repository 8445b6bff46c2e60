package com.taltarix.kytesdk.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltarix.kytesdk.data.db.dao.GroupDao
import com.taltarix.kytesdk.data.db.dao.TemplateDao
import com.taltarix.kytesdk.data.db.dao.TransactionDao
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Template
import com.taltarix.kytesdk.model.Transaction

/**
 * The passbook engine's own database: bank sender groups, their templates and the transactions
 * parsed from SMS. One instance per process.
 */
@Database(entities = [Group::class, Template::class, Transaction::class], version = 2, exportSchema = false)
@TypeConverters(ListConverter::class)
abstract class PassbookDatabase : RoomDatabase() {

    abstract fun getGroupDao(): GroupDao

    abstract fun getTemplateDao(): TemplateDao

    abstract fun getTransactionDao(): TransactionDao

    companion object {
        private const val DATABASE_NAME = "passbook_db"

        @Volatile
        private var INSTANCE: PassbookDatabase? = null

        /**
         * Groups, templates and transactions can all be fetched and parsed again, so an older
         * schema is dropped instead of migrated.
         */
        @JvmStatic
        fun getPassbookDatabase(context: Context): PassbookDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PassbookDatabase::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
            }
        }
    }
}
