/*
 * Sends the user update with the current environment and visitor id.
 */
package network.repository

import com.teldaro.internal.network.requests.User

suspend fun Repository.updateUser(user: User) =
        service.updateUser(user, ApiConfig.environment ?: "", ApiConfig.getVisitorId())
