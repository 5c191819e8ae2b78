/*
 * Drives the barcode-scan flow from the home screen's barcode button to the product screen,
 * feeding decoded codes straight into the scanner fragment instead of using the camera. An
 * unrecognised code must leave navigation on the scanner and show the malformed-code error. That
 * error's dialog is dismissed before a known code is fed, which must navigate to the product
 * detail dialog. The server starts once for the class, and Koin is stopped after each case so the
 * next app start can create a fresh container.
 */
package telrirel.com.beautycard.main.autosuggestion

import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps

/** A scanned EAN opens its product through products/ean; an unknown one says the code is malformed. */
@RunWith(AppStart.Runner::class)
class BarcodeScanJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun scannedCodeOpensTheProductAndAnUnknownOneIsMalformed() {
        val (activity, nav) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_home)
        BrowseSteps.tap(activity.findViewById(R.id.barCodeButton))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Looked up again on each call because the scanner lives in the nav host's child fragment
        // manager and may not be attached yet; null means it is not there.
        fun scanner(): ProductBarCodeScannerFragment? =
            host.childFragmentManager.fragments.filterIsInstance<ProductBarCodeScannerFragment>().firstOrNull()
        assertTrue(AppStart.idleUntil(20) { scanner()?.view != null })

        // The camera's analyser hands a decoded code to the screen on the main thread.
        scanner()!!.onBarcodeScanned("5000000009999")
        BrowseSteps.waitFor(activity.getString(R.string.BarMalformedCode))
        assertEquals(R.id.productBarCodeScannerFragment, nav.currentDestination?.id)
        BrowseSteps.click(activity.getString(telrirel.com.resources.StringResources.DialogErrorPositiveMessage))

        scanner()!!.onBarcodeScanned("5000000100059")
        assertTrue(AppStart.idleUntil(100) { nav.currentDestination?.id == R.id.productDetailDialog })
        BrowseSteps.waitFor("Precision Lip Liner")
    }
}
