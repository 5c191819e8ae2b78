/*
 * Checks parseDeepLink against the link rules the app loads for the EnglishUk environment. Each
 * test passes a path relative to the web base URL and reads back a urlType and a params map. Path
 * segments and query values both land in params, under names the rules choose. A link on another
 * host, or a null one, gives null.
 */
package telrirel.com.beautycard.deeplink

import androidx.test.core.app.ApplicationProvider
import com.gartetra.common.config.ConfigurationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import telrirel.com.beautycard.app.Environments
import telrirel.com.beautycard.app.GenericSDApp
import telrirel.com.beautycard.deeplink.UniversalLinkManagerConfiguration.UrlType

/**
 * Links of the web site are parsed into the app's routes with the rules of the bundled
 * UniversalLinkManagerConfiguration; a link outside the web base URL gives no route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeepLinkParserTest.TestApp::class)
class DeepLinkParserTest {

    /**
     * Only the configuration of the app is needed here, so the SDKs that GenericSDApp starts are
     * left out.
     */
    class TestApp : GenericSDApp() {
        /**
         * Only the instance and the environment are set; super.onCreate is skipped, so
         * GenericSDApp's own start-up does not run.
         */
        override fun onCreate() {
            GenericSDApp.instance = this
            // The environment fixes which web base URL and link rules apply to the paths below.
            currentEnvironment = Environments.EnglishUk.value
        }
        override fun getAppKey() = "6.12.4"
        override fun getVersionCode() = 100818
        override fun getEncryptionKey() = "0123456789abcdef"
    }

    @Before
    fun waitForConfig() {
        val app = ApplicationProvider.getApplicationContext<TestApp>()
        val deadline = System.currentTimeMillis() + 10_000
        // Either Ready or Loaded means the rules can be read; after ten seconds the tests run
        // regardless.
        while (app.configurationManager.state.value != ConfigurationManager.State.Ready &&
            app.configurationManager.state.value != ConfigurationManager.State.Loaded &&
            System.currentTimeMillis() < deadline
        ) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun productLink() {
        val link = parseDeepLink("/p/10234567")!!
        assertEquals(UrlType.PDP, link.urlType)
        assertEquals("10234567", link.params?.get("productCode"))
    }

    @Test
    fun searchLink() {
        // The query parameter is named text, but the param comes back as searchTerm.
        val link = parseDeepLink("/search?text=lipstick")!!
        assertEquals(UrlType.SEARCH, link.urlType)
        assertEquals("lipstick", link.params?.get("searchTerm"))
    }

    @Test
    fun categoryBrandAndPromotionLinks() {
        // Pairing the code with the type lets one assertEquals check both values per link.
        assertEquals("face" to UrlType.CATEGORY, parseDeepLink("/c/face")!!.let { it.params?.get("categoryCode") to it.urlType })
        assertEquals("nova" to UrlType.BRAND, parseDeepLink("/brand/nova")!!.let { it.params?.get("brandCode") to it.urlType })
        assertEquals("SPRING10" to UrlType.PROMOTION, parseDeepLink("/promotion/SPRING10")!!.let { it.params?.get("promotionCode") to it.urlType })
    }

    @Test
    fun storeFinderLink() {
        assertEquals(UrlType.STORE_FINDER, parseDeepLink("/store-finder")!!.urlType)
    }

    @Test
    fun sharedWishlistLink() {
        // The path segment becomes wishlistCode and the query's token is kept under its own name.
        val link = parseDeepLink("/wishlist/W100?token=abc")!!
        assertEquals(UrlType.WISHLIST, link.urlType)
        assertEquals("W100", link.params?.get("wishlistCode"))
        assertEquals("abc", link.params?.get("token"))
    }

    @Test
    fun linkOutsideTheWebSiteHasNoRoute() {
        assertNull(parseDeepLink("https://elsewhere.example/info"))
        // A null input gives no route rather than throwing.
        assertNull(parseDeepLink(null))
    }
}
