/*
 * Serves experiment reads straight from the Room DAO and pulls experiment rows from the server in
 * sync. sync sends the user id when the user is logged in, and otherwise the anonymous id. It
 * applies each known experiment to shared preferences or the passbook config, stores the batch,
 * and repeats the request while the response says more remain. isEnabled uses the same row-to-flag
 * matching as sync, so both set and read the shared show field on the experiment objects.
 */
package com.taltarix.cashbook.data.ab.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.ab.local.ABDao
import com.taltarix.cashbook.data.ab.local.ABExperiment
import com.taltarix.cashbook.data.models.db.ABEntity
import com.taltarix.cashbook.data.models.requests.ABRequest
import com.taltarix.cashbook.data.models.responses.GenericErrorResponse
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import okhttp3.ResponseBody
import retrofit2.Response

class ABRepositoryImpl(
    val apiClient: ApiClient,
    val abDao: ABDao,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val passbookConfig: PassbookConfig
): ABRepository {

    override fun getExperiment(category: String, type: String, component: String): LiveData<ABEntity>
        = abDao.getExperiment(category, type, component)

    override suspend fun getExperimentNonLive(category: String, type: String, component: String): ABEntity
        = abDao.getExperimentNonLive(category, type, component)

    /**
     * Maps a missing row, or a row that no experiment object matches, to false. The row is looked
     * up by the experiment's own category, type and component.
     */
    override fun isEnabled(abExperiment: ABExperiment): LiveData<Boolean> =
        abDao.getExperiment(abExperiment.category, abExperiment.type, abExperiment.component).map { abEntity: ABEntity? ->
            abEntity?.let {
                val abE = ABExperiment.getABExperiment(it)
                abE?.show ?: false
            } ?: false
        }

    override suspend fun getExperiments() : List<ABEntity> {
        return abDao.getAllExperiments()
    }

    /**
     * Both overrides below only delegate to the SyncRepository defaults.
     */
    override fun parseError(errorBody: ResponseBody?): GenericErrorResponse {
        return super.parseError(errorBody)
    }

    override suspend fun <T> apiCall(call: suspend () -> Response<T>): Outcome<T> {
        return super.apiCall(call = call)
    }

    override suspend fun sync(): Boolean {
        var output = apiCall {
            val body = ABRequest()

            if(sharedPreferencesHelper.isUserLoggedIn()){
                body.userId = sharedPreferencesHelper.getUserId()
            }
            else {
                body.anonymousId = sharedPreferencesHelper.getAnonymousId()
            }
            apiClient.syncExperiments(body)
        }
        // Fetch and store pages until the server reports no more experiments
        while (true) {
            when(output) {
                is Outcome.Success -> {
                    output.data.items.forEach {
                        val ab = ABExperiment.getABExperiment(it)
                        // LocalizeNumbers and VoiceNotes are recomputed from meta and enabled, the
                        // same rule getABExperiment applies. Passbook and Alarm reuse the show
                        // value that the call just set.
                        if(ab is ABExperiment.LocalizeNumbers) sharedPreferencesHelper.setLocalizeNumbers(it.meta != null && it.enabled)
                        else if(ab is ABExperiment.VoiceNotes) sharedPreferencesHelper.setShowSpeechRecognition(it.meta != null && it.enabled)
                        else if(ab is ABExperiment.Passbook) passbookConfig.enablePassbook(ab.show)
                        else if(ab is ABExperiment.Alarm) {
                            sharedPreferencesHelper.enableAlarmFeature(ab.show)
                        }
                    }
                    // Every item is stored, including unrecognised ones, and only after the
                    // settings above are applied.
                    abDao.insertAll(output.data.items)
                    // A null hasMore counts as no more pages.
                    if(output.data.hasMore != true){
                        return true
                    }
                }
                else -> {
                    // Any non-Success outcome ends sync with false, while items from earlier pages
                    // stay stored and applied.
                    return false
                }
            }

            // The follow-up request is built exactly like the first one, with no page marker in
            // its body.
            output = apiCall {
                val body = ABRequest()

                if(sharedPreferencesHelper.isUserLoggedIn()){
                    body.userId = sharedPreferencesHelper.getUserId()
                }
                else {
                    body.anonymousId = sharedPreferencesHelper.getAnonymousId()
                }
                apiClient.syncExperiments(body)
            }
        }
    }
}
