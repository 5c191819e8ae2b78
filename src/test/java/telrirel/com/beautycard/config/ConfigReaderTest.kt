/*
 * Checks ConfigReader's lookup order on a hand-built ConfigStore. A key is read from the top level
 * first, then from the same key under gandalfConfig, and otherwise its type's default is given.
 * TestApp keeps GenericSDApp's startup from running, and the @Before waits for the app's own
 * configuration before putting its store in place, so the tests read the hand-built one.
 */
package telrirel.com.beautycard.config

import androidx.test.core.app.ApplicationProvider
import com.gartetra.common.config.utils.ConfigStore
import com.gartetra.common.config.utils.CryptoUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import telrirel.com.beautycard.app.GenericSDApp
import telrirel.com.beautycard.app.SDConfigKey

/** ConfigReader reads a key from the configuration, else from its gandalfConfig node, else its type's default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConfigReaderTest.TestApp::class)
class ConfigReaderTest {

    /** Only the app's configuration is needed, so the SDKs that GenericSDApp starts are left out. */
    class TestApp : GenericSDApp() {
        /**
         * super.onCreate is not called, so only the shared instance is set and GenericSDApp's own
         * start-up is skipped.
         */
        override fun onCreate() {
            GenericSDApp.instance = this
        }
        /**
         * These fixed values are what the app's configuration code can ask of the application
         * while loading.
         */
        override fun getAppKey() = "6.12.4"
        override fun getVersionCode() = 100818
        override fun getEncryptionKey() = "0123456789abcdef"
    }

    @Before
    fun configuration() {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        // The wait has a ten-second cap and does not fail on timeout; the store below is set
        // either way.
        val deadline = System.currentTimeMillis() + 10_000
        while (!app.hasConfigLoaded() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the tasks the load posts there, and the sleep gives
            // background work time.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // WebBaseUrl is set at the top level and under gandalfConfig, ArwenUrl and
        // HomeAutoScrollTimer only under gandalfConfig, so both lookup paths are covered.
        app.configurationManager.config = ConfigStore("""{"config": {
            "WebBaseUrl": "https://shop.example/",
            "CartReminderPushNotificationDelay": 60.0,
            "gandalfConfig": {"WebBaseUrl": "https://old.example/", "ArwenUrl": "https://gandalf.example/arwen.json",
                "HomeAutoScrollTimer": 4000.0, "TopCategories": ["a", "b"]}
        }}""", CryptoUtils(app.getEncryptionKey()), null)
    }

    @Test
    fun ownValueWinsOverTheGandalfNode() {
        // Both the top level and gandalfConfig hold WebBaseUrl; the top-level value is the one
        // returned.
        assertEquals("https://shop.example/", ConfigReader.getStringConfig(SDConfigKey.WebBaseUrl))
        assertEquals(60.0, ConfigReader.getDoubleConfig(SDConfigKey.CartReminderPushNotificationDelay), 0.0)
    }

    @Test
    fun missingValueFallsBackToTheGandalfNode() {
        assertEquals("https://gandalf.example/arwen.json", ConfigReader.getStringConfig(SDConfigKey.ArwenUrl))
        assertEquals(4000.0, ConfigReader.getDoubleConfig(SDConfigKey.HomeAutoScrollTimer), 0.0)
    }

    @Test
    fun missingInBothGivesTheDefault() {
        // The defaults are an empty string for text, 0.0 for numbers and null, not false, for
        // booleans.
        assertEquals("", ConfigReader.getStringConfig(SDConfigKey.SwogoBaseUrl))
        assertEquals(0.0, ConfigReader.getDoubleConfig(SDConfigKey.PointsPerPound), 0.0)
        assertEquals(null, ConfigReader.getBooleanConfig(SDConfigKey.ShouldEnableCartVoucher))
    }
}
