package telrirel.com.beautycard.main.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainFragment
import telrirel.com.beautycard.main.tab.CartFragment
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager

/** Test steps of the checkout jobs: a cart filled through the app, the cart tab opened, rows clicked, the stand-in read. */
object CheckoutSteps {
    private const val OCC = "http://127.0.0.1:8089/occ/v2/beautyuk/"

    /** Adds products to the signed-in user's cart through the app's own add-to-cart path. */
    fun addToCart(vararg codes: String) {
        for (code in codes) {
            var done = false
            getCartManager().addProduct(product = Gson().fromJson("""{"code":"$code"}""", Product::class.java)) { done = true }
            check(AppStart.idleUntil { done }) { "add $code to cart" }
        }
    }

    /** The cart tab of a started app: its nav controller and the fragment its host shows. */
    class Tab(val activity: FragmentActivity, val host: NavHostFragment) {
        val nav: NavController get() = host.navController
        val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

        /** Runs the app until the tab shows [destination] and its fragment; returns that fragment. */
        fun <T : Fragment> waitFor(destination: Int, type: Class<T>): T {
            check(AppStart.idleUntil { nav.currentDestination?.id == destination && type.isInstance(shown) && shown!!.view != null }) {
                "expected ${type.simpleName}, at ${nav.currentDestination?.label} / $shown"
            }
            return type.cast(shown)
        }
    }

    /** Starts the app, opens the cart tab from the bottom bar and presses its continue button. */
    fun openCheckout(): Tab {
        getAuthManager().clearFirstLaunch() // not the app's first launch: the splash routes to main
        val (activity, root) = AppStart.start()
        check(AppStart.idleUntil { root.currentDestination?.id == R.id.mainFragment }) { "main not reached: ${root.currentDestination}" }
        val main = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        val tab = Tab(activity, main.childFragmentManager.findFragmentById(R.id.navHomeFragment) as NavHostFragment)
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_cart
        val cart = tab.waitFor(R.id.cartFragment, CartFragment::class.java)
        check(AppStart.idleUntil { !cart.isCartLoading() && cart.binding.btnContinue.isEnabled }) { "cart loaded" }
        cart.binding.btnContinue.performClick()
        // the second app of a process can lose a tap while its cart reloads: tap again, once loaded, while still on the cart
        repeat(2) {
            if (!AppStart.idleUntil(100) { tab.nav.currentDestination?.id != R.id.cartFragment } &&
                AppStart.idleUntil { !cart.isCartLoading() && cart.binding.btnContinue.isEnabled }) cart.binding.btnContinue.performClick()
        }
        val checkout = tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)
        check(AppStart.idleUntil { !checkout.adapter.isItemsEmpty && checkout.progressOverlay.visibility != android.view.View.VISIBLE }) { "checkout list" }
        return tab
    }

    /** Clicks the list row whose model matches [pick], as the user would. */
    fun <T> clickRow(list: RecyclerView, type: Class<T>, pick: (T) -> Boolean) {
        val adapter = list.adapter as MultiTypeAdapter
        val position = adapter.items.indexOfFirst { type.isInstance(it) && pick(type.cast(it)) }
        check(position >= 0) { "no row of ${type.simpleName} matches in ${adapter.items}" }
        list.scrollToPosition(position)
        AppStart.idleUntil(20) { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position) ?: error("row $position not laid out (${list.width}x${list.height}, ${list.layoutManager}, children ${list.childCount}, count ${list.adapter?.itemCount}, attached ${list.isAttachedToWindow}, layoutRequested ${list.isLayoutRequested})")
        row.itemView.performClick()
    }

    /** The signed-in user's current cart as the stand-in holds it (read through its HTTP API). */
    fun standInCart(user: String = "anna@example.com"): JsonObject =
        get("users/current/carts/current?fields=FULL", token(user))

    fun get(path: String, token: String): JsonObject {
        val c = URL(OCC + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** A PUT on the signed-in user's current cart in the stand-in (test setup). */
    fun putOnCart(path: String, user: String = "anna@example.com") {
        val c = URL(OCC + "users/current/carts/current/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "PUT"
        c.setRequestProperty("Authorization", "Bearer ${token(user)}")
        check(c.responseCode in 200..299) { "PUT $path: ${c.responseCode}" }
    }

    /** Delivery set as the checkout's delivery step sets it: standard home delivery to Anna's London address, which is also the billing address. */
    fun deliveryReady() {
        putOnCart("deliverymode?deliveryModeId=standard-gross")
        putOnCart("addresses/delivery?addressId=A1&country=GB")
        putOnCart("addresses/billing/A1")
    }

    /** Follows the stand-in payment page's link with the given id as the browser would; returns the redirect target. */
    fun followPaymentLink(pageUrl: String, linkId: String): String {
        val page = URL(pageUrl).readText()
        val href = Regex("id='$linkId' href='([^']*)'").find(page)!!.groupValues[1]
        val c = URL(URL(pageUrl), href).openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        check(c.responseCode in 300..399) { "no redirect from $href: ${c.responseCode}" }
        return c.getHeaderField("Location")
    }

    fun token(user: String, password: String = "Passw0rd!"): String {
        val c = URL("http://127.0.0.1:8089/occ/authorizationserver/oauth/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val form = mapOf("client_id" to "mobile_android", "client_secret" to "stub-secret", "grant_type" to "password",
            "username" to user, "password" to password)
        c.outputStream.use { out -> out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["access_token"].asString
    }
}
