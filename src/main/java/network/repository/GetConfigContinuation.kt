/*
 * Fetches the remote configuration for the current environment through convertApiCall.
 */
package network.repository

import network.calls.convertApiCall

suspend fun Repository.getConfig() = convertApiCall { service.getConfig(ApiConfig.environment ?: "") }
