package telrirel.com.beautycard.main.checkout

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderProceed.AdditionalPaymentParametersEntry
import com.pelvinex.checkout.FingerprintCache
import com.pelvinex.checkout.FingerprintDialogFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.fragment.WorldPayFragment
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.manager.ext.getCheckoutManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * An order placed from the cart by card, its payment page loaded in WorldPayFragment and the page's redirect to
 * the app's callback handled. The payment step's screen itself can't be shown under test (it starts the card-wallet
 * SDK, whose string tables are empty in the sources), so the order is placed through the call its view model makes.
 */
@RunWith(AppStart.Runner::class)
class CheckoutPaymentJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Places the order and opens its payment page; returns the tab, the page's web view and the URL it loaded. */
    private fun placeOrder(): Triple<CheckoutSteps.Tab, WebView, String> {
        AppStart.login()
        CheckoutSteps.addToCart("100003")
        CheckoutSteps.deliveryReady()
        CheckoutSteps.putOnCart("paymentmode?paymentModeId=sdWorldpayCard")
        val tab = CheckoutSteps.openCheckout()
        var order: Order? = null
        getCheckoutManager().createOrder(listOf(AdditionalPaymentParametersEntry("shouldCreateToken", "false"))) { order = it.body }
        check(AppStart.idleUntil { order != null }) { "order not placed" }
        tab.nav.navigate(R.id.worldPayFragment, bundleOf("paymentUrl" to order!!.paymentUrl))

        val web = tab.waitFor(R.id.worldPayFragment, WorldPayFragment::class.java).binding.webView
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        // The order's payment page, with the app's callbacks from the WorldPayCallbacks setting
        assertEquals("/payment/" + order!!.code, url.path)
        assertEquals("http://127.0.0.1:8089/web/checkout/payment/success", url.getQueryParameter("successURL"))
        assertEquals("http://127.0.0.1:8089/web/checkout/payment/cancel", url.getQueryParameter("cancelURL"))
        return Triple(tab, web, url.toString())
    }

    private fun orderStatus(url: String): String =
        CheckoutSteps.get("users/current/orders/" + Uri.parse(url).lastPathSegment, CheckoutSteps.token("anna@example.com"))["status"].asString

    /**
     * Follows the page's link as the user would and hands the redirect to the web view's own client; returns the result
     * that the page leaves to the screen below it (the delivery step here, which goes back to the cart once the order
     * has emptied it).
     */
    private fun pageResult(tab: CheckoutSteps.Tab, web: WebView, url: String, link: String): CheckoutPaymentStatus? {
        val below = tab.nav.previousBackStackEntry!!
        val callback = CheckoutSteps.followPaymentLink(url, link)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, callback))
        assertTrue(AppStart.idleUntil { tab.nav.currentDestination?.id != R.id.worldPayFragment })
        return below.savedStateHandle.get<CheckoutPaymentStatus>("ARG_PAYMENT_RESULT")
    }

    @Test
    fun paidPageReportsSuccess() {
        val (tab, web, url) = placeOrder()
        assertEquals(CheckoutPaymentStatus.Success, pageResult(tab, web, url, "pay-link"))
        assertEquals("PAYMENT_CAPTURED", orderStatus(url))
    }

    @Test
    fun cancelledPageCancelsTheOrder() {
        val (tab, web, url) = placeOrder()
        assertEquals(CheckoutPaymentStatus.Cancel, pageResult(tab, web, url, "cancel"))
        assertEquals("CANCELLED", orderStatus(url))
        AppStart.idleUntil(10) { false } // the cart refresh after the cancel lands before the case ends (the next one reads the cart)
    }

    // The card-wallet SDK's own pieces that run without its string tables: its fingerprint dialog and the JSON
    // values its store writes to its file.

    @Test
    fun fingerprintDialogCancelTellsItsListener() {
        AppStart.app()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val dialog = FingerprintDialogFragment()
        var dismissed = 0
        dialog.setListener { dismissed++ }
        activity.fragmentManager.beginTransaction().add(dialog, "fingerprint").commitNow()
        dialog.onClick(null)
        assertEquals(1, dismissed)
    }

    @Test
    fun storedJsonValueReadsBack() {
        AppStart.app()
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(FingerprintCache.ObjectHolder(JSONObject("{\"card\":\"4111\"}"))) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as FingerprintCache.ObjectHolder
        assertEquals("4111", read.getObject()?.optString("card"))
    }
}
