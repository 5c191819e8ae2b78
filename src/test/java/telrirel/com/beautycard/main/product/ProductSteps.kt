package telrirel.com.beautycard.main.product

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Test steps of the product and wishlist jobs: the stand-in read over its HTTP API, screens found and waited for. */
object ProductSteps {
    private const val HOST = "http://127.0.0.1:8089/"
    const val OCC = HOST + "occ/v2/beautyuk/"

    private fun token(email: String): String {
        val form = "grant_type=password&client_id=mobile_android&client_secret=stub-secret&username=" +
            URLEncoder.encode(email, "UTF-8") + "&password=Passw0rd!"
        return request("POST", HOST + "occ/authorizationserver/oauth/token", null, form, "application/x-www-form-urlencoded")
            .asJsonObject["access_token"].asString
    }

    /** A call to the stand-in's commerce API as [email] (or anonymous); answers the JSON body. */
    fun occ(email: String?, method: String, path: String, json: String? = null): JsonElement =
        request(method, OCC + path, email?.let(::token), json, "application/json")

    /** A call to the stand-in's root (review service, control endpoints). */
    fun root(method: String, path: String, json: String? = null): JsonElement = request(method, HOST + path, null, json, "application/json")

    private fun request(method: String, url: String, token: String?, body: String?, type: String): JsonElement {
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
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
    }

    /**
     * The app started by [email] as a returning user (logged in, not the first launch: the splash sends a first
     * launch to onboarding), routed to the main screen; returns the activity and the root nav controller.
     */
    fun startLoggedIn(email: String): Pair<FragmentActivity, NavController> {
        AppStart.login(email)
        getAuthManager().clearFirstLaunch()
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(System.out); crash?.uncaughtException(t, e) }
        val started = AppStart.start()
        check(AppStart.idleUntil { started.second.currentDestination?.id == R.id.mainFragment }) { "not routed to main" }
        return started
    }

    /** The product codes of the user's cart on the stand-in. */
    fun cartCodes(email: String): List<String> =
        runCatching { occ(email, "GET", "users/current/carts/current").asJsonObject }.getOrNull()?.get("entries")?.asJsonArray
            ?.map { it.asJsonObject["product"].asJsonObject["code"].asString }.orEmpty()

    fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        for (f in fragments) {
            if (type.isInstance(f) && f.isResumed && f.view != null) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /** Waits until a fragment of type [T] shows, and returns it. */
    inline fun <reified T : Fragment> FragmentActivity.waitFor(steps: Int = 300): T {
        check(AppStart.idleUntil(steps) { find(supportFragmentManager.fragments, T::class.java) != null }) {
            "${T::class.java.simpleName} not shown"
        }
        return find(supportFragmentManager.fragments, T::class.java)!!
    }

    /** Opens the product page of [code] from the main screen as the app's own links do; returns the PDP. */
    fun FragmentActivity.openProduct(nav: NavController, code: String): ProductDetailFragment {
        nav.navigate(MainFragmentDirections.actionToProductDetail(code))
        val pdp = waitFor<ProductDetailFragment>()
        check(AppStart.idleUntil { pdp.productDetailViewModel.product?.code == code && pdp.binding.btnAddToBasket.isShown }) { "PDP of $code not filled" }
        return pdp
    }

    /** The nav controller of the product screens (nav_product). */
    fun FragmentActivity.productNav(): NavController =
        (find(supportFragmentManager.fragments, ProductNavContainerFragment::class.java)!!.childFragmentManager
            .findFragmentById(R.id.navProductFragment) as NavHostFragment).navController

    /** All views of the activity's windows (screens and dialogs) that show. */
    fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList().filter { it.isShown }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Compose: every semantics node of the compositions shown. */
    fun nodes(): List<SemanticsNode> = rootViews().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }

    /** Compose: the pixels of [node] as its window draws it, row by row (under GraphicsMode NATIVE). */
    fun pixels(node: SemanticsNode): List<Int> {
        val root = rootViews().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
            .first { r -> tree(r.semanticsOwner.unmergedRootSemanticsNode).any { it.id == node.id && it.boundsInRoot == node.boundsInRoot } }
        val bitmap = Bitmap.createBitmap(root.view.width, root.view.height, Bitmap.Config.ARGB_8888)
        root.view.draw(Canvas(bitmap))
        val bounds = node.boundsInRoot
        return (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y -> (bounds.left.toInt() until bounds.right.toInt()).map { x -> bitmap.getPixel(x, y) } }
    }

    /** Compose: the texts shown. */
    fun composeTexts(): List<String> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }

    /** Compose: the first node that [match]es. */
    fun node(match: (SemanticsNode) -> Boolean): SemanticsNode = nodes().firstOrNull(match) ?: error("no such node in ${composeTexts()}")

    /** Compose: clicks the first clickable node that [match]es (or holds a child that does). */
    fun composeClick(match: (SemanticsNode) -> Boolean) {
        fun holds(n: SemanticsNode): Boolean = match(n) || n.children.any { holds(it) }
        node { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun hasText(text: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("")?.contains(text) == true }

    fun hasDescription(text: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

    /** Compose: types [text] into the first text field. */
    fun composeType(text: String) {
        node { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The view of row [position] of a list, scrolled into place and laid out. */
    fun RecyclerView.rowView(position: Int): View {
        // At the top of the list: a row below one taller than the list is laid out too
        (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
        AppStart.idleUntil(20) { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
