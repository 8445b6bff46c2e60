/*
 * Room access to the experiments table: a bulk upsert of server rows, a lookup of one row by
 * category, type and component (observable or one-shot), and a read of every row.
 */
package com.taltarix.cashbook.data.ab.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.cashbook.data.models.db.ABEntity

@Dao
interface ABDao {

    /**
     * When a row conflicts with an existing one, it is replaced, so syncing the same experiments
     * again overwrites them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(experiments: List<ABEntity>)

    @Query("Select * from experiments where category=:category and type=:type and component=:component")
    fun getExperiment(category: String, type: String, component: String): LiveData<ABEntity>

    /**
     * This is the blocking form of the query above, and Room rejects it on the main thread by
     * default.
     */
    @Query("Select * from experiments where category=:category and type=:type and component=:component")
    fun getExperimentNonLive(category: String, type: String, component: String): ABEntity

    @Query("Select * from experiments")
    fun getAllExperiments():List<ABEntity>

}
