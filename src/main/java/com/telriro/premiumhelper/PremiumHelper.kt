/*
 * Ties the configuration, purchases, Toto remote config, ads, happy moments and the shake-opened
 * secret screen to one Application. Initialization runs on GlobalScope. awaitFirstStep loads
 * purchases and then testers' overrides while the Toto fetch runs beside them, then applies the
 * remote config. finishInitialization sets secretScreenManager, starts the shake listener and only
 * then turns initFlow true, which waitForInitComplete waits on. Separately, every activity start
 * launches the start-of-activity tasks again.
 */
package com.telriro.premiumhelper

import ads.AdManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import billing.PurchaseHandler
import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager
import com.telriro.premiumhelper.util.ShakeDetector
import com.telriro.premiumhelper.util.handle
import configuration.Configuration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Created in the app's [Application]: purchases, configs, ads and the secret screen.
 */
class PremiumHelper(
    application: Application,
    val configuration: Configuration,
    val purchaseHandler: PurchaseHandler = PurchaseHandler(),
) {
    /**
     * Two separate files: the data store holds values such as the Toto fetch timestamp, and the
     * settings store's entries become testers' overrides.
     */
    val preferences = Preferences(application, "premium_helper_data")
    val settingsStore = Preferences(application, "premium_helper_settings")
    val adManager = AdManager(configuration)
    val totoFeature = TotoFeature(configuration)
    val remoteConfig = RemoteConfig(configuration, totoFeature)
    /**
     * The same object as remoteConfig, not a second instance.
     */
    val remoteConfigManager = remoteConfig
    val happyMomentHelper = HappyMomentHelper(this)
    val appState = AppState()
    val shakeDetector = ShakeDetector(application)
    val initTasks = InitTasks()
    val initFlow = MutableStateFlow(false)
    /**
     * Stays null until finishInitialization has run.
     */
    var secretScreenManager: PhSecretScreenManager? = null
        private set

    /**
     * Written by awaitPurchases on a coroutine thread and read by isAdsEnabled on any thread, so
     * it is volatile; it starts false, so ads count as enabled until purchases load.
     */
    @Volatile
    private var hasActivePurchase = false

    init {
        // Registered at construction, so each activity start, not only the first, runs
        // OnStartLauncher and launches a new config coroutine.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                OnStartLauncher(this@PremiumHelper)()
                GlobalScope.launch { onStartConfigCoroutine() }
            }

            // The other lifecycle callbacks are empty; only starts matter here.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Returns the launched Job, so a caller can join() to wait for the first step.
     */
    fun initialize() = GlobalScope.launch { DoInitializeFirstStep(this@PremiumHelper).run() }

    /**
     * coroutineScope returns only once both async children have finished, and a failure in one
     * cancels the other.
     */
    internal suspend fun awaitFirstStep() = coroutineScope {
        // Purchases and testers' overrides load in order in one child, while the Toto fetch runs
        // in parallel in the second.
        val justLoaded = async {
            PurchasesTaskCoroutine(this@PremiumHelper).run()
            TestyConfigTaskCoroutine(this@PremiumHelper).run()
            true
        }
        awaitInitFlows(justLoaded, async { TotoConfigTaskCoroutine(this@PremiumHelper).run() })
        // Runs only after awaitInitFlows has taken both results, so the remote config is applied
        // after the fetch has ended.
        RemoteConfigTaskCoroutine(this@PremiumHelper).run()
        DoInitializeAsyncWait(this@PremiumHelper).run()
    }

    internal suspend fun finishInitialization() {
        secretScreenManager = SecretScreenInit(this).run()
        ShakeListenerSetup(this).run()
        // Set last, so code that sees initFlow true also finds secretScreenManager set.
        initFlow.value = true
    }

    internal suspend fun awaitPurchases() {
        hasActivePurchase = purchaseHandler.hasActivePurchase()
    }

    fun isAdsEnabled() = !hasActivePurchase

    internal fun awaitTestyConfig() {
        // Replaces testParams with every settings entry; these sit above remote and built-in
        // params in Configuration.get.
        configuration.testParams = settingsStore.all()
    }

    internal fun awaitRemoteConfig() = remoteConfig.onConfigFetched()

    internal suspend fun awaitTotoConfig(): Boolean {
        // Starts true and only the failure handler clears it, so the method returns true after a
        // successful fetch and false after a failed one.
        val ref = Ref.BooleanRef().apply { element = true }
        totoFeature.getConfig().handle(TotoConfigSuccessHandler(this), TotoConfigFailureHandler(ref))
        return ref.element
    }

    internal fun setupSecretScreen() = shakeDetector.start()

    /**
     * For a splash screen: init done, and at least 1.5 s passed.
     */
    suspend fun waitForInitComplete() = coroutineScope {
        awaitInitFlows(async { waitForConfigFlow() }, async { minSplashTimeout() })
    }

    fun showHappyMoment(activity: AppCompatActivity, requestCode: Int, delayMillis: Int, onDone: () -> Unit) {
        // While the flag is set, any further call is dropped; it is set before the coroutine
        // starts, so it also covers the delay.
        if (appState.isHappyMomentInProgress()) return
        appState.setHappyMomentInProgress(true)
        GlobalScope.launch { HappyMomentCoroutine(delayMillis, this@PremiumHelper, activity, requestCode, onDone).run() }
    }
}
