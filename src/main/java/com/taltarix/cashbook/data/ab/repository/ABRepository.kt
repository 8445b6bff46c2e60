/*
 * Contract for reading A/B experiment rows and deriving feature flags from them, extending
 * SyncRepository so implementations also provide a sync step.
 */
package com.taltarix.cashbook.data.ab.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.ab.local.ABExperiment
import com.taltarix.cashbook.data.models.db.ABEntity
import com.taltarix.cashbook.data.sync.SyncRepository

interface ABRepository: SyncRepository {

    fun getExperiment(
        category: String,
        type: String,
        component: String
    ): LiveData<ABEntity>

    suspend fun getExperimentNonLive(
        category: String,
        type: String,
        component: String
    ): ABEntity

    /**
     * Emits whether the given experiment's stored row currently turns its feature on.
     */
    fun isEnabled(abExperiment: ABExperiment): LiveData<Boolean>
    suspend fun getExperiments(): List<ABEntity>

}
