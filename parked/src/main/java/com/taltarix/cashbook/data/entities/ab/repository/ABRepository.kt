/*
 * Declares the A/B experiment store: it reads stored experiment entities, reports whether one
 * experiment is shown (live or once), and inherits sync from SyncRepository.
 */
package com.taltarix.cashbook.data.entities.ab.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.ab.models.ABEntity
import com.taltarix.cashbook.data.sync.SyncRepository

interface ABRepository : SyncRepository {

    suspend fun getExperiments(): List<ABEntity>

    fun isEnabled(abExperiment: ABExperiment): LiveData<Boolean>

    suspend fun isEnabledNonLive(abExperiment: ABExperiment): Boolean
}
