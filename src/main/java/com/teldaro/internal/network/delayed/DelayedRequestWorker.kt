package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.repository.Repository
import retrofit2.Response
import java.io.IOException

/**
 * Sends one request that the DelayedRequestQueue stored as JSON under dataKey. A request the
 * server turned down for good is dropped; a failed connection or a server error is tried again.
 */
abstract class DelayedRequestWorker<T : Any>(
    context: Context,
    params: WorkerParameters,
    private val dataKey: String,
    private val type: Class<T>
) : CoroutineWorker(context, params) {

    abstract suspend fun send(repository: Repository, request: T): Response<*>

    override suspend fun doWork(): Result {
        val json = inputData.getString(dataKey) ?: return Result.failure()
        val request = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(type).fromJson(json)
            ?: return Result.failure()
        return try {
            val response = send(Repository(), request)
            when {
                response.isSuccessful -> Result.success()
                response.code() in 400..499 -> Result.failure()
                else -> Result.retry()
            }
        } catch (e: IOException) {
            Result.retry()
        }
    }
}
