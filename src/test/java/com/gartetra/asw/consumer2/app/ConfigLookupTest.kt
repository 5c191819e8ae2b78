/*
 * Checks under Robolectric that config lookups made with the language flag read from the node of
 * the current environment, and throw once no environment is set. TestApp decides which environment
 * exists and which app values the configuration load sees. loadedApp waits until the configuration
 * manager reports a loaded state, so each test reads only after loading has finished.
 */
package com.gartetra.asw.consumer2.app

import androidx.test.core.app.ApplicationProvider
import com.gartetra.asw.consumer2.ConfigKey
import com.gartetra.asw.consumer2.lang.locale.SupportedLocale
import com.gartetra.common.config.ConfigurationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Config values are looked up in the node of the selected environment (its configKey), as the
 * bundled config.json holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConfigLookupTest.TestApp::class)
class ConfigLookupTest {

    /**
     * The Config annotation makes this subclass the application under test. Only one environment
     * is offered, so index 0 in the tests is always "EnglishUk".
     */
    class TestApp : ConsumerApp() {
        override val supportedEnvironments = listOf(
            SupportedLocale("EnglishUk", "en", "GB", "en_GB", id = 1)
        )
        override fun getAppKey() = "6.12.4"
        override fun getVersionCode() = 100818
        override fun isFirebaseEnabled() = false
        override fun getEncryptionKey() = "0123456789abcdef"
    }

    private fun loadedApp(): TestApp {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        // Polls for up to ten seconds, idling the main looper so that work posted to it during
        // loading can run. The loop stops at Ready or Loaded, and the assertion after it fails the
        // test if loading never finished.
        val deadline = System.currentTimeMillis() + 10_000
        while (app.configurationManager.state.value != ConfigurationManager.State.Ready &&
            app.configurationManager.state.value != ConfigurationManager.State.Loaded &&
            System.currentTimeMillis() < deadline
        ) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(app.hasConfigLoaded())
        return app
    }

    @Test
    fun valuesComeFromTheSelectedEnvironmentsNode() {
        val app = loadedApp()
        // Setting the environment before reading selects the "EnglishUk" node, where BaseSiteId
        // "beautyuk" and ApiVersion "v2" are expected.
        app.currentEnvironment = app.supportedEnvironments[0]

        assertEquals("beautyuk", app.getConfigValue<String>(ConfigKey.BaseSiteId, useLang = true))
        assertEquals("v2", app.getConfigValue<String>(ConfigKey.ApiVersion, useLang = true))
        assertEquals("mobile_android", app.getLocalizedConfig<String>(ConfigKey.ClientIdKey))
    }

    /**
     * With no environment there is no node to look in; the test passes only if the lookup throws
     * NullPointerException.
     */
    @Test(expected = NullPointerException::class)
    fun withoutAnEnvironmentThereIsNoLocalizedValue() {
        val app = loadedApp()
        app.currentEnvironment = null

        app.getConfigValue<String>(ConfigKey.BaseSiteId, useLang = true)
    }
}
