/*
 * Robolectric tests that drive PremiumHelper with a local properties file as the Toto URL, a
 * shadow sensor manager, and stub ads and billing. They check results through configuration
 * values, preferences and log lines.
 */
package com.telriro.premiumhelper

import ads.*
import android.hardware.*
import androidx.appcompat.app.AppCompatActivity
import billing.PurchaseHandler
import com.telriro.premiumhelper.util.ScreenConfigLoader
import configuration.Configuration
import configuration.Configuration.AdsProvider
import h1.f_2
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** The library's jobs, run through [PremiumHelper]. */
@RunWith(RobolectricTestRunner::class)
class PremiumHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    // A file: URL lets the Toto fetch read this file; when it is missing, the fetch fails.
    private val toto = File(app.filesDir, "toto.properties")
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    // Added so that getDefaultSensor in ShakeDetector finds an accelerometer.
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build().also(sensors::addSensor)

    private fun helper(provider: AdsProvider = AdsProvider.APPLOVIN, paid: Boolean = false) = PremiumHelper(
        app,
        Configuration(provider, mapOf("toto_url" to toto.toURI().toString())),
        if (paid) object : PurchaseHandler() { override suspend fun hasActivePurchase() = true } else PurchaseHandler(),
    )

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    // The ad stub logs one AdManager line per shown interstitial, so the count equals the number
    // shown.
    private fun shown() = logs("AdManager").size

    // The tests expect this key only after a successful Toto fetch.
    private fun stamp(helper: PremiumHelper) = helper.preferences.all()["toto_get_config_timestamp"]

    private fun startActivity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // Puts all of the acceleration on z, so its magnitude is g × 9.81.
    private fun shake(g: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, g * 9.81f)).build())

    // Polls up to 250 times, 20 ms apart (about 5 s), then asserts once more.
    private fun eventually(condition: () -> Boolean) {
        repeat(250) { if (!condition()) Thread.sleep(20) }
        assertTrue(condition())
    }

    @Test
    fun initializeAppliesTotoConfigUnderTestersOverrides() = runBlocking {
        toto.writeText("color=red\nsize=big\nad_manager_async_init=true\n")
        app.getSharedPreferences("premium_helper_settings", 0).edit().putString("size", "small").commit()
        val helper = helper()
        helper.initialize().join()
        assertEquals("red", helper.configuration.get("color"))
        // The remote value big is replaced by the settings-store value small, because testParams
        // are read first.
        assertEquals("small", helper.configuration.get("size"))
        assertNotNull(stamp(helper))
        assertTrue(helper.secretScreenManager != null && helper.initFlow.value)
        // With ad_manager_async_init true, no startup log line begins with AdManager.
        assertTrue(logs("STARTUP_LOGS").none { it.startsWith("AdManager") })
    }

    @Test
    fun initializeFinishesWhenTotoFailsAndSplashWaitsForIt() = runBlocking {
        val helper = helper()
        // Before initialize, the splash wait does not finish within 2 s.
        assertNull(withTimeoutOrNull(2000) { helper.waitForInitComplete() })
        helper.initialize()
        val start = System.currentTimeMillis()
        helper.waitForInitComplete()
        // Checks the 1.5 s minimum splash time.
        assertTrue(System.currentTimeMillis() - start >= 1500 && helper.initFlow.value)
        // Without the file, the Toto fetch fails, so no timestamp is written and remoteParams stay
        // empty.
        assertTrue(stamp(helper) == null && helper.configuration.remoteParams.isEmpty())
        assertTrue(logs("STARTUP_LOGS").any { it.startsWith("AdManager async init disabled") })
    }

    @Test
    fun activityStartFetchesTotoConfigUntilOneSucceeds() {
        val helper = helper()
        startActivity()
        Thread.sleep(300)
        // The file does not exist yet, so the first start's fetch fails.
        assertNull(stamp(helper))
        toto.writeText("color=red\n")
        startActivity()
        eventually { helper.configuration.get("color") == "red" }
        assertNotNull(stamp(helper))
        toto.writeText("color=blue\n")
        // After one success, later starts do not fetch again, so blue never replaces red.
        startActivity()
        Thread.sleep(300)
        assertEquals("red", helper.configuration.get("color"))
    }

    @Test
    fun happyMomentShowsOneInterstitialAndClearsASecondAfterButNoneWhenPaid() = runBlocking {
        val helper = helper()
        val done = AtomicInteger()
        val start = System.currentTimeMillis()
        // The second call comes while the first is in progress, so it is dropped.
        repeat(2) { helper.showHappyMoment(startActivity(), 1, 200) { done.incrementAndGet() } }
        eventually { !helper.appState.isHappyMomentInProgress() }
        // At least 1200 ms: the 200 ms delay plus about a second before the flag clears, as the
        // test name says.
        assertTrue(System.currentTimeMillis() - start >= 1200)
        assertEquals(listOf(1, 1), listOf(done.get(), shown()))

        val paid = helper(paid = true)
        paid.initialize().join()
        // Paid means the listener is disabled, so the stub fails the show without logging, yet
        // onDone still runs.
        paid.showHappyMoment(startActivity(), 1, 0) { done.incrementAndGet() }
        eventually { done.get() == 2 }
        assertEquals(1, shown())
    }

    @Test
    fun strongShakeShowsInterstitialUnderApplovinWhenUnpaidOnly() = runBlocking {
        helper(AdsProvider.ADMOB).initialize().join()
        helper(paid = true).initialize().join()
        // The sensor event reaches every registered listener, but neither the ADMOB helper nor the
        // paid one shows an ad.
        shake(3f)
        assertEquals(0, shown())
        helper().initialize().join()
        // 2 g, about 19.6 m/s², is below the 2.7 g threshold.
        shake(2f)
        assertEquals(0, shown())
        shake(3f)
        assertEquals(1, shown())
    }

    @Test
    fun adLoadCallbackAdapterForwardsEventsAndWrapsFailure() {
        val events = mutableListOf<Any>()
        val callback = object : ShowAdCallback() {
            override fun onAdClicked() { events += 1 }
            override fun onAdDismissed() { events += 2 }
            override fun onAdFailedToShow(error: AdShowError) { events += "${error.code} ${error.message} ${error.domain}" }
            override fun onAdImpression() { events += 4 }
            override fun onAdShown() { events += 5 }
        }
        AdLoadCallbackAdapter(true, ScreenConfigLoader(), callback, 5000).run {
            onAdClicked()
            onAdClosed()
            onAdFailedToShow(AdFailure("no fill"))
            onAdImpression()
            onAdShown()
        }
        // onAdClosed arrives as onAdDismissed, and an AdFailure becomes an AdShowError with code
        // -1, its message and domain undefined.
        assertEquals(listOf(1, 2, "-1 no fill undefined", 4, 5), events)
    }

    @Test
    fun contestAndInitWorkerLinesAreLogged() {
        var done = false
        ContestDoneHandler { done = true }(ContestManager.Result(3, "won"))
        InitWorkerLogger(f_2("Worker"))
        assertTrue(done)
        // The contest handler logs code and message under the PremiumHelper tag.
        assertEquals(listOf("On contest done. Code: 3 Message: won"), logs("PremiumHelper"))
        assertEquals(listOf("InitWorker"), logs("Worker"))
    }
}
