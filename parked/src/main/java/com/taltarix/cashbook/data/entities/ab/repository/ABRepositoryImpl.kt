/*
 * Backs the A/B contract with a local DAO and a remote API. Reads go through the DAO on the IO
 * dispatcher, while isEnabled observes a LiveData row instead. sync pulls pages of experiments
 * using an identity from shared preferences, copies two app-level flags into preferences and
 * config, then stores each page in the DAO, so reads reflect the last sync.
 */
package com.taltarix.cashbook.data.entities.ab.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.taltarix.cashbook.data.entities.ab.local.ABDao
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.ab.models.ABEntity
import com.taltarix.cashbook.data.entities.ab.models.ABRequest
import com.taltarix.cashbook.data.entities.ab.remote.ABApi
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ABRepositoryImpl(
    internal val abApi: ABApi,
    private val abDao: ABDao,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val passbookConfig: PassbookConfig
) : ABRepository {

    override suspend fun getExperiments(): List<ABEntity> =
        withContext(Dispatchers.IO) { abDao.allExperiments }

    override fun isEnabled(abExperiment: ABExperiment): LiveData<Boolean> {
        return abDao.getExperiment(
            abExperiment.category,
            abExperiment.type,
            abExperiment.component
        ).map { it?.let { entity -> ABExperiment.getABExperiment(entity)?.show } ?: false }
    }

    override suspend fun isEnabledNonLive(abExperiment: ABExperiment): Boolean =
        withContext(Dispatchers.IO) {
            val entity = abDao.getExperimentNonLive(
                abExperiment.category,
                abExperiment.type,
                abExperiment.component
            )
            entity?.let { ABExperiment.getABExperiment(it)?.show } ?: false
        }

    override suspend fun sync(): Boolean {
        // Each page is stored only after its flags are applied. On the first non-Success result
        // the loop ends and sync returns false, even if earlier pages were already inserted.
        var result = apiCall { abApi.syncExperiments(getABRequest()) }
        while (result is Outcome.Success) {
            val response = result.data
            response.items.forEach { setAppLevelExperiment(it) }
            abDao.insertAll(response.items)
            // The follow-up call is built by getABRequest again, so it carries the same identity
            // as the first.
            if (!response.hasMore) return true else result =
                apiCall { abApi.syncExperiments(getABRequest()) }
        }
        return false
    }

    /**
     * Only LocalizeNumbers and Passbook experiments are mirrored outside the DAO; any other entity
     * is ignored here.
     */
    private fun setAppLevelExperiment(entity: ABEntity) {
        val abExperiment = ABExperiment.getABExperiment(entity)
        if (abExperiment is ABExperiment.LocalizeNumbers)
            sharedPreferencesHelper.setLocalizeNumbers(abExperiment.show)
        else if (abExperiment is ABExperiment.Passbook)
            passbookConfig.setPassbookEnabled(abExperiment.show)
    }

    internal fun getABRequest(): ABRequest {
        val request = ABRequest()
        // Exactly one identity field is set: userId when logged in, anonymousId otherwise.
        if (sharedPreferencesHelper.isUserLoggedIn)
            request.userId = sharedPreferencesHelper.getUserId()
        else
            request.anonymousId = sharedPreferencesHelper.getAnonymousId()
        return request
    }
}
