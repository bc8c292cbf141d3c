package configuration

/**
 * The app's params, with the remote config over them and the testers' overrides over both.
 */
class Configuration(val adsProvider: AdsProvider, private val params: Map<String, String>) {
    var remoteParams: Map<String, String> = emptyMap()
    var testParams: Map<String, *> = emptyMap<String, Any>()

    fun get(key: String) = (testParams[key] ?: remoteParams[key] ?: params[key])?.toString()

    fun getBoolean(key: String) = get(key).toBoolean()

    enum class AdsProvider { ADMOB, APPLOVIN }

    companion object {
        const val AD_MANAGER_ASYNC_INIT = "ad_manager_async_init"
        const val TOTO_URL = "toto_url"
    }
}
