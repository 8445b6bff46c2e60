/*
 * Opens the app's Room database stored under the name Cashbook.db and registers the ten schema
 * migrations that bring an older file up to the current version one step at a time.
 */
package com.taltarix.cashbook.data.db

import android.content.Context

import androidx.room.Room

class DatabaseModule {

    fun provideDatabase(context: Context): CashbookDatabase {

        // Room chains these steps by their start and end versions. A file at version 3 therefore
        // runs 3→4 through 10→11 in order. No destructive fallback is set, so opening fails if any
        // step needed for a stored version is absent.
        val builder =
            Room.databaseBuilder(context, CashbookDatabase::class.java, DATABASE_NAME)
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_10_11)
        return builder.build()
    }

    companion object {
        private const val DATABASE_NAME = "Cashbook.db"
    }
}
