/*
 * Fetches the Toto config on the IO dispatcher by reading key=value lines from the URL in the
 * configuration. It returns Success with the parsed map or Failure with the exception.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.LoadResult
import configuration.Configuration
import java.net.URL
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Client of the Toto config server: `key=value` lines from [Configuration.TOTO_URL].
 */
class TotoFeature(private val configuration: Configuration) {
    /**
     * Keeps the last map that loaded; a failed fetch leaves it unchanged.
     */
    var config: Map<String, String> = emptyMap()
        private set

    suspend fun getConfig() = withContext(Dispatchers.IO) {
        try {
            val properties = Properties()
            // A missing TOTO_URL passes null to URL, which throws MalformedURLException, so that
            // case becomes a Failure too.
            URL(configuration.get(Configuration.TOTO_URL)).openStream().use { properties.load(it) }
            config = properties.stringPropertyNames().associateWith { properties.getProperty(it) }
            LoadResult.Success(config)
        } catch (e: Exception) {
            LoadResult.Failure(e)
        }
    }
}
