package telrirel.com.beautycard.main

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Test steps of the home and browsing jobs: the texts on screen (views and Compose) and clicks on them. */
object BrowseSteps {

    /** A returning user: [email] logged in (none when null), then MainActivity started; returns it and its nav. */
    fun start(email: String? = "anna@example.com"): Pair<FragmentActivity, NavController> {
        if (email != null) AppStart.login(email) else AppStart.app().let { getAuthManager().setOnboardingDone() }
        getAuthManager().clearFirstLaunch()
        val started = AppStart.start()
        if (AppStart.idleUntil(30) { shows("Accept all") }) click("Accept all")
        return started
    }

    /** The root views of all windows (activity first, then dialogs). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun nodeText(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    fun walk(view: View, onView: (View) -> Unit) {
        if (!view.isShown) return
        onView(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), onView)
    }

    /** Every text shown: TextViews and the Compose text nodes of all windows. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        windows().forEach { w ->
            walk(w) { v ->
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
                if (v is ViewRootForTest) composeNodes(v).mapNotNullTo(out) { nodeText(it)?.takeIf { t -> t.isNotBlank() } }
            }
        }
        return out
    }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** The bounds in its window of the first Compose text node that shows [text]. */
    fun bounds(text: String): Rect {
        var found: Rect? = null
        windows().forEach { w ->
            walk(w) { v ->
                if (found == null && v is ViewRootForTest) composeNodes(v).firstOrNull { nodeText(it)?.contains(text) == true }
                    ?.boundsInWindow?.let { found = Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            }
        }
        return checkNotNull(found) { "\"$text\" not shown; shown: ${texts()}" }
    }

    /** Waits until [text] is shown; fails with what is shown. */
    fun waitFor(text: String, steps: Int = 200) {
        check(AppStart.idleUntil(steps) { shows(text) }) { "\"$text\" not shown; shown: ${texts()}" }
    }

    /** Scrolls the Compose lists down, half a screen at a time as the user would, until [text] is shown. */
    fun scrollTo(text: String) {
        repeat(20) {
            if (shows(text)) return
            windows().forEach { w ->
                walk(w) { v ->
                    if (v is ViewRootForTest) composeNodes(v).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                        .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, it.size.height / 2f) }
                }
            }
            AppStart.idleUntil(5) { false }
        }
        waitFor(text)
    }

    /**
     * Taps what shows [text] as the user does: a text view is scrolled on screen and touched at the centre of its
     * shown part (a touch dispatched through its window, so the view under the finger, or its clickable parent,
     * takes it); a Compose text node runs its own or its clickable parent's click.
     */
    fun click(text: String) {
        for (w in windows()) {
            var done = false
            walk(w) { v ->
                if (done) return@walk
                if (v is TextView && v.text.toString().contains(text)) {
                    tap(v); done = true
                } else if (v is ViewRootForTest) {
                    val node = composeNodes(v).firstOrNull { nodeText(it)?.contains(text) == true }
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.also { done = true }
                }
            }
            if (done) { AppStart.idleUntil(5) { false }; return }
        }
        error("nothing to click shows \"$text\"; shown: ${texts()}")
    }

    /** Taps [v] with a finger's touch (down, up) at the centre of its shown part, through its window's root view. */
    fun tap(v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppStart.idleUntil(2) { false }
        val shown = Rect()
        check(v.getGlobalVisibleRect(shown) && !shown.isEmpty) { "${(v as? TextView)?.text ?: v} has no area on screen" }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * The shown controls without a word, in all windows: buttons and check boxes with no text (radio buttons are
     * labelled by the row beside them), fields with neither text nor hint (nor one on their TextInputLayout),
     * image buttons with no description. Each as "id" (or class name).
     */
    fun wordlessControls(): List<String> {
        val out = mutableListOf<String>()
        windows().forEach { w ->
            walk(w) { v ->
                val blank = when (v) {
                    is android.widget.RadioButton -> false
                    is android.widget.EditText -> v.text.isNullOrBlank() && v.hint.isNullOrBlank() &&
                        ((v.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.hint.isNullOrBlank())
                    is android.widget.Button -> v.text.isNullOrBlank()
                    is android.widget.ImageButton -> v.contentDescription.isNullOrBlank()
                    else -> false
                }
                if (blank) out += if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
            }
        }
        return out
    }

    /** The first shown view of [type] in any window. */
    fun <T : View> find(type: Class<T>): T {
        var found: T? = null
        windows().forEach { w -> walk(w) { v -> if (found == null && type.isInstance(v)) found = type.cast(v) } }
        return checkNotNull(found) { "no ${type.simpleName} shown" }
    }

    /** Clicks the view of [id] in the activity (e.g. a bottom-bar item). */
    fun clickId(activity: Activity, id: Int) {
        checkNotNull(activity.findViewById<View>(id)) { "no view $id" }.performClick()
        AppStart.idleUntil(5) { false }
    }
}
