package com.taltarix.kytesdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltarix.kytesdk.model.Transaction

@Dao
interface TransactionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTransactions(txnList: List<Transaction>)

    @Update
    suspend fun updateTransactions(txnList: List<Transaction>)

    @Query("SELECT * FROM `transaction`")
    fun getAllTransactions(): List<Transaction>

    @Query("SELECT * FROM `transaction` WHERE dirty = 1")
    suspend fun getDirtyTransactions(): List<Transaction>

    @Query("SELECT MAX(updatedAt) FROM `transaction`")
    fun getMaxTransactionUpdatedAt(): Long

    @Query("SELECT COUNT(*) FROM `transaction`")
    fun getTransactionCount(): Int
}
