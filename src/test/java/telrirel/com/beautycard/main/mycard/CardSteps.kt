package telrirel.com.beautycard.main.mycard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import stubserver.Main
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.main.MainFragment

/** Test steps of the card and More jobs: the tabs' nav controller, the shown text, clicks on shown text. */
object CardSteps {

    /** Logs [email] in (when given), not as the app's first launch, and starts MainActivity; returns it and the tabs' nav. */
    fun start(email: String? = "anna@example.com"): Pair<FragmentActivity, NavController> {
        if (email != null) AppStart.login(email) else AppStart.app()
        getAuthManager().clearFirstLaunch()
        getAuthManager().setOnboardingDone()
        val (activity, nav) = AppStart.start()
        check(nav.currentDestination?.id == R.id.mainFragment) { "splash went to ${nav.currentDestination}" }
        return activity to tabs(activity)
    }

    /** The nav controller of MainFragment's tabs. */
    fun tabs(activity: FragmentActivity): NavController {
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val main = root.childFragmentManager.fragments.first { it is MainFragment }
        return (main.childFragmentManager.findFragmentById(R.id.navHomeFragment) as NavHostFragment).navController
    }

    /** Reads [path] under the stand-in's site back as [email], with a token of its own. */
    fun api(path: String, email: String = "anna@example.com"): JsonObject {
        val base = "http://127.0.0.1:${Main.DEFAULT_PORT}/occ/"
        val token = (URL(base + "authorizationserver/oauth/token").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use {
                it.write("grant_type=password&client_id=mobile_android&client_secret=stub-secret&username=$email&password=Passw0rd!".toByteArray())
            }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["access_token"].asString
        }
        return (URL(base + "v2/beautyuk/" + path).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
    }

    /** The fragment shown in the tabs' nav host. */
    fun current(activity: FragmentActivity): androidx.fragment.app.Fragment {
        val root = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val main = root.childFragmentManager.fragments.first { it is MainFragment }
        return main.childFragmentManager.findFragmentById(R.id.navHomeFragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** The text of the shown TextViews and Compose text nodes of all windows (activity, dialogs, sheets). */
    fun texts(activity: FragmentActivity): List<String> =
        mutableListOf<String>().also { out -> windows().forEach { collect(it, out) } }

    /** The shown root views of all windows, the top one last. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    fun shows(activity: FragmentActivity, text: String): Boolean = texts(activity).any { it.contains(text) }

    /** Clicks the shown view or Compose node whose text contains [text] (or its nearest clickable parent). */
    fun click(activity: FragmentActivity, text: String) {
        check(windows().reversed().any { click(it, text) }) { "no clickable \"$text\" in ${texts(activity)}" }
    }

    /** The form field (its TextInputLayout) whose label contains [label]. */
    fun field(activity: FragmentActivity, label: String): View =
        windows().flatMap { all(it) }.first { it is TextInputLayout && it.hint?.contains(label) == true }

    /** Clicks the click target (R.id.container) of the form field holder whose label contains [label]. */
    fun clickField(activity: FragmentActivity, label: String) {
        val field = field(activity, label)
        var holder: View? = field
        while (holder != null && holder.findViewById<View>(R.id.container)?.hasOnClickListeners() != true) holder = holder.parent as? View
        check(holder!!.findViewById<View>(R.id.container).performClick())
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun click(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text.contains(text) || view is TextInputLayout && view.hint?.contains(text) == true) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return (v ?: view).performClick()
        }
        if (view is ViewRootForTest) {
            val node = nodes(view).firstOrNull { textOf(it)?.contains(text) == true }
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    /** The laid-out semantics nodes of a Compose root (semantics kept up to date as under a test rule). */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.forceAccessibilityForTesting(true)
        try {
            root.measureAndLayoutForTest()
            return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        } finally {
            root.forceAccessibilityForTesting(false)
        }
    }

    /**
     * The contrast ratio (1 to 21) between the lightest and darkest pixel where the Compose text [text] shows, as its
     * window draws it: 1 when the text is drawn in its background's colour.
     */
    fun contrast(text: String): Double {
        val root = windows().reversed().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
            .first { r -> nodes(r).any { textOf(it) == text } }
        val bounds = nodes(root).first { textOf(it) == text }.boundsInRoot
        val view = root.view
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val light = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
            (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> Color.valueOf(bitmap.getPixel(x, y)).luminance() }
        }
        return (light.max() + 0.05) / (light.min() + 0.05)
    }

    private fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is TextInputLayout && !view.hint.isNullOrBlank()) out += view.hint.toString()
        if (view is ViewRootForTest) nodes(view).mapNotNullTo(out) { textOf(it)?.takeIf { t -> t.isNotBlank() } }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
