package telrirel.com.beautycard.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Test steps of the cart jobs: the stand-in's cart read and seeded over its HTTP API, and the cart tab's rows. */
object CartSteps {
    private const val HOST = "http://127.0.0.1:8089/occ/"
    const val OCC = HOST + "v2/beautyuk/"

    /** An access token of a seeded user, from the stand-in's OAuth endpoint. */
    fun token(email: String): String {
        val form = "grant_type=password&client_id=mobile_android&client_secret=stub-secret&username=" +
            URLEncoder.encode(email, "UTF-8") + "&password=Passw0rd!"
        return request("POST", HOST + "authorizationserver/oauth/token", null, form, "application/x-www-form-urlencoded")
            .get("access_token").asString
    }

    /** A call to the stand-in's commerce API as [email]; answers the JSON body (empty when none, a list under "list"). */
    fun occ(email: String, method: String, path: String, json: String? = null): JsonObject =
        request(method, OCC + path, token(email), json, "application/json")

    private fun request(method: String, url: String, token: String?, body: String?, type: String): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        check(c.responseCode < 400) { "$method $url: ${c.responseCode} $text" }
        val json = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
        return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("list", json) }
    }

    /** Gives [email] a cart on the stand-in holding [entries] (product code to quantity). */
    fun seedCart(email: String, vararg entries: Pair<String, Int>) {
        occ(email, "POST", "users/current/carts")
        for ((code, quantity) in entries)
            occ(email, "POST", "users/current/carts/current/entries", """{"product":{"code":"$code"},"quantity":$quantity}""")
    }

    /** Signs [email] in as a returning user (onboarding done, not the first launch), so the splash routes to main. */
    fun returningUser(email: String) {
        AppStart.login(email)
        getAuthManager().clearFirstLaunch()
    }

    /** The user's cart as the stand-in holds it. */
    fun cart(email: String): JsonObject = occ(email, "GET", "users/current/carts/current")

    fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        for (f in fragments) {
            if (type.isInstance(f) && f.isResumed && f.view != null) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /** Waits until a fragment of type [T] shows, and returns it. */
    inline fun <reified T : Fragment> FragmentActivity.waitFor(): T {
        check(AppStart.idleUntil { find(supportFragmentManager.fragments, T::class.java) != null }) {
            "${T::class.java.simpleName} not shown"
        }
        return find(supportFragmentManager.fragments, T::class.java)!!
    }

    /** The cart tab, opened from the bottom bar as the user does. */
    fun FragmentActivity.openCartTab(): CartFragment {
        check(AppStart.idleUntil { findViewById<View>(R.id.menu_cart) != null }) { "no bottom bar" }
        findViewById<View>(R.id.menu_cart).performClick()
        return waitFor()
    }

    /** The rows that a cart list shows, as its adapter holds them. */
    fun RecyclerView.rows(): List<Any> = (adapter as MultiTypeAdapter).items

    /** The view of the first row that matches [match], scrolled into place and laid out. */
    fun RecyclerView.viewOf(match: (Any) -> Boolean): View {
        val position = rows().indexOfFirst(match)
        check(position >= 0) { "no such row in ${rows().map { it.javaClass.name }}" }
        scrollToPosition(position)
        AppStart.idleUntil(20) { findViewHolderForAdapterPosition(position) != null }
        checkNotNull(findViewHolderForAdapterPosition(position)) { "row $position not laid out: ${width}x$height children=$childCount shown=$isShown root=${rootView.width}x${rootView.height}" }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The Compose nodes (merged) that the views under this one show. */
    fun View.composeNodes(): List<SemanticsNode> {
        val own = (this as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
        val children = (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeNodes() } }.orEmpty()
        return own + children
    }

    val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    val SemanticsNode.description get() = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** Clicks the node as a tap does, through its click action. */
    fun SemanticsNode.click() {
        checkNotNull(config.getOrNull(SemanticsActions.OnClick)?.action) { "not clickable: $config" }.invoke()
    }
}
