package com.briralin.base.config

object AppConfig {
    const val ERROR_LOGGING_ENABLED = true

    /**
     * Base URL of the account server. Runs and tests point it at the local stand-in.
     */
    var API_BASE_URL = System.getProperty("jpt.api.base_url") ?: "https://translator-app.example/api/"
}
