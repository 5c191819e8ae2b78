/*
 * Picks the staging or production Bazaarvoice environment and its matching conversations API key
 * from the app's sandbox flag. It then initialises the BVSDK singleton with the application, that
 * environment, a config holding the client id and key, and verbose logging.
 */
package telrirel.com.beautycard.app

import com.bazaarvoice.bvandroidsdk.BVConfig
import com.bazaarvoice.bvandroidsdk.BVLogLevel
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment
import telrirel.com.beautycard.manager.ext.getGenericSDApp

object BazaarVoiceSetup {
    fun configure() {

        // The sandbox check and the key choice happen together, so a staging key is never paired
        // with the production environment.
        val (bazaarEnvironment, bvApiKey) =
            if (getGenericSDApp().isSandbox())
                Pair(BazaarEnvironment.STAGING, "YOUR_BV_STAGING_API_KEY")
            else
                Pair(BazaarEnvironment.PRODUCTION, "YOUR_BV_PRODUCTION_API_KEY")

        val bazaarConfig = BVConfig.Builder()
            .clientId("YOUR_BV_CLIENT_ID")
            .apiKeyConversations(bvApiKey)
            .build()

        BVSDK.builderWithConfig(
            getGenericSDApp(),
            bazaarEnvironment,
            bazaarConfig)
            .logLevel(BVLogLevel.VERBOSE)
            .build()
    }
}
