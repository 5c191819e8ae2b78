package telrirel.com.beautycard.main.more

import android.os.SystemClock
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Steps of the More tab's jobs: the app started logged in, the tab selected, views and composables found by text. */
object MoreSteps {

    class Screen(val activity: FragmentActivity) {
        private val main: Fragment
            get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager.primaryNavigationFragment!!
        private val host: NavHostFragment
            get() = main.childFragmentManager.findFragmentById(R.id.navHomeFragment) as NavHostFragment

        /** The bottom tabs' nav controller. */
        val nav: NavController get() = host.navController

        /** The fragment shown in the tab. */
        val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

        private fun shown() = (nav.currentDestination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className ==
            host.childFragmentManager.primaryNavigationFragment?.let { f -> f.javaClass.name.takeIf { f.view != null } }

        fun at(id: Int) = nav.currentDestination?.id == id

        /** Waits until the tab shows [id]. */
        fun waitFor(id: Int, steps: Int = 100) = check(AppStart.idleUntil(steps) { at(id) && shown() }) {
            "not at ${activity.resources.getResourceEntryName(id)} but ${nav.currentDestination?.label}"
        }

        /** Clicks the (clickable ancestor of the) view with [text] in the tab's fragment or a dialog window. */
        fun click(text: String) {
            reveal(text)
            val view = checkNotNull(findText(text)) { "no view with text '$text' in ${texts()}" }
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            checkNotNull(v) { "'$text' not clickable" }.performClick()
        }

        /** Waits for [text], scrolling the lists down as the user would; true once it is shown. */
        fun reveal(text: String): Boolean {
            AppStart.idleUntil(50) { findText(text) != null }
            repeat(20) {
                if (findText(text) != null) return true
                rootViews().flatMap { all(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, it.height / 2) }
                AppStart.idleUntil(2) { false }
            }
            return findText(text) != null
        }

        fun findText(text: String): View? = rootViews().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text } }

        /** The texts of the shown TextViews of the tab's fragment and the dialogs. */
        fun texts(): List<String> = rootViews().flatMap { all(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

        /** Compose: the texts shown in every composition of the activity and its dialogs. */
        fun composeTexts(): List<String> = nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }

        /** Compose: clicks the clickable node holding [text]. */
        fun composeClick(text: String) {
            val node = nodes().firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && textOf(n).contains(text)
            } ?: error("no clickable '$text' in ${composeTexts()}")
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Compose: the node that holds [text]. */
        fun composeNode(text: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("")?.contains(text) == true }

        private fun textOf(n: SemanticsNode): String =
            (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: "") +
                (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: "") + n.children.joinToString("") { textOf(it) }

        private fun nodes(): List<SemanticsNode> = rootViews().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap {
                it.measureAndLayoutForTest()
                tree(it.semanticsOwner.rootSemanticsNode)
            }

        private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }

        /** Swipes [view] leftwards across its width with touch events sent to its window. */
        fun swipeLeft(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            swipeLeft(view.rootView, at[0].toFloat(), at[1] + view.height / 2f, view.width.toFloat())
        }

        /** Compose: swipes the row that holds [text] leftwards across the window. */
        fun composeSwipeLeft(text: String) {
            val root = rootViews().first { r -> all(r).any { it is ViewRootForTest } }
            val bounds = checkNotNull(composeNode(text)) { "no '$text' in ${composeTexts()}" }.boundsInWindow
            swipeLeft(root, 0f, bounds.center.y, root.width.toFloat())
        }

        private fun swipeLeft(root: View, left: Float, y: Float, width: Float) {
            val from = left + width * 0.9f
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, x: Float, t: Long) {
                val e = MotionEvent.obtain(down, down + t, action, x, y, 0)
                root.dispatchTouchEvent(e)
                e.recycle()
                AppStart.idleUntil(1) { false }
            }
            send(MotionEvent.ACTION_DOWN, from, 0)
            for (i in 1..10) send(MotionEvent.ACTION_MOVE, from - width * 0.09f * i, 16L * i)
            send(MotionEvent.ACTION_UP, from - width * 0.9f, 176)
        }

        fun rootViews(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            return (field.get(instance) as List<View>).toList().filter { it.isShown }
        }
    }

    /** Types [values] into the rendered form's fields, by field name. */
    fun fillForm(form: com.gartetra.form.FormContainer, values: Map<String, String>) {
        for (container in form.adapter!!.fieldContainers) {
            val value = values[container.field?.name] ?: continue
            val edit = all(container.binding.root).filterIsInstance<android.widget.EditText>().first()
            edit.setText(value)
        }
    }

    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    fun find(view: View, test: (View) -> Boolean): View? = all(view).firstOrNull(test)

    /** Reads [path] (under the stand-in's site) back as [email], with a token of its own. */
    fun api(path: String, email: String = "anna@example.com"): JsonObject {
        val base = "http://127.0.0.1:${stubserver.Main.DEFAULT_PORT}/occ/"
        val form = "grant_type=password&client_id=mobile_android&client_secret=stub-secret&username=$email&password=Passw0rd!"
        val tokenCall = (URL(base + "authorizationserver/oauth/token").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        val token = JsonParser.parseString(tokenCall.inputStream.reader().readText()).asJsonObject["access_token"].asString
        val call = (URL(base + "v2/beautyuk/" + path).openConnection() as HttpURLConnection).apply {
            setRequestProperty("Authorization", "Bearer $token")
        }
        return JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
    }

    /** Answers the app's pending location-permission request as the user would, denying it (as the store screens ask). */
    fun denyLocation(activity: FragmentActivity) {
        val request = checkNotNull(org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission) { "no permission asked" }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
    }

    /** Logs [email] in, starts the app and opens the More tab. */
    fun openMore(email: String = "anna@example.com"): Screen {
        AppStart.login(email)
        getAuthManager().clearFirstLaunch() // not the app's first launch: the splash goes to main
        val (activity, root) = AppStart.start()
        val screen = Screen(activity)
        check(AppStart.idleUntil(100) { activity.findViewById<View>(R.id.bottomNavigationView) != null }) { "main not shown: ${root.currentDestination} ${activity.supportFragmentManager.fragments}" }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        screen.waitFor(R.id.moreFragment)
        screen.click("Accept all") // the consent banner that the consent SDK's stand-in shows on first start
        return screen
    }

    /** From the More tab: Account, then the account menu row [row]; waits for [destination]. */
    fun openAccountRow(screen: Screen, row: Int, destination: Int) {
        val res = screen.activity.resources
        screen.click(res.getString(R.string.MoreMenuAccount))
        screen.waitFor(R.id.accountFragment)
        screen.click(res.getString(row))
        screen.waitFor(destination)
    }
}
