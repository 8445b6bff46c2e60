package network.repository

/**
 * A null environment is sent as an empty string, not left out.
 */
suspend fun Repository.getConfig() = service.getConfig(ApiConfig.environment ?: "")
