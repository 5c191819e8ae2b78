package telrirel.com.beautycard.main.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import telrirel.com.beautycard.AppStart

/** Test steps of the sign-in and account jobs: finding the screen that shows and reading the stand-in. */
object AccountSteps {

    /** The resumed fragment of type [T] anywhere in the activity's fragment tree, once it has a view. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? = find(supportFragmentManager.fragments, T::class.java)

    fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        for (f in fragments) {
            if (type.isInstance(f) && f.isResumed && f.view != null) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /** Waits until a fragment of type [T] shows, and returns it. */
    inline fun <reified T : Fragment> FragmentActivity.waitFor(): T {
        check(AppStart.idleUntil { shown<T>() != null }) { "${T::class.java.simpleName} not shown" }
        return shown<T>()!!
    }

    /** The stand-in's state (stubserver.Db) of this run, read through the server that AppStart started. */
    fun db(): Any {
        val server = AppStart::class.java.getDeclaredField("server").apply { isAccessible = true }.get(AppStart)!!
        return server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(server)
    }

    /** A map field of the stand-in's state, e.g. "tokens" or "users". */
    @Suppress("UNCHECKED_CAST")
    fun dbMap(name: String): MutableMap<String, Any> = db().let { it.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(it) } as MutableMap<String, Any>

    /** A field of the stand-in's seeded user [uid] (Gson JsonObject), as a string; null when unset. */
    fun userField(uid: String, field: String): String? =
        (dbMap("users")[uid] as com.google.gson.JsonObject?)?.get(field)?.takeIf { !it.isJsonNull }?.asString

    /** Starts the app as a returning user (onboarding seen, not logged in): it shows the welcome screen. */
    fun startAtWelcome(): Pair<FragmentActivity, androidx.navigation.NavController> {
        AppStart.app()
        telrirel.com.beautycard.manager.ext.getAuthManager().setOnboardingDone()
        telrirel.com.beautycard.manager.ext.getAuthManager().clearFirstLaunch()
        return AppStart.start()
    }

    /** Runs [action] and returns the alert dialog that it opens (the consent banner's dialog may show already). */
    fun dialogAfter(action: () -> Unit): androidx.appcompat.app.AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        action()
        check(AppStart.idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }) { "no dialog" }
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    /** The message of an alert dialog. */
    val androidx.appcompat.app.AlertDialog.message: String?
        get() = findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** Clicks the view that shows [text] (or its nearest clickable parent), once it is laid out in [root]. */
    fun clickText(root: View, text: String) {
        var found: View? = null
        check(AppStart.idleUntil { found = findText(root, text); if (found == null) scrollLists(root); found != null }) { "no view shows \"$text\"" }
        var v: View? = found
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: found!!).performClick()
    }

    /** Scrolls each list in [v] a little further, so that items below the screen get laid out. */
    private fun scrollLists(v: View) {
        if (v is androidx.recyclerview.widget.RecyclerView) v.scrollBy(0, 400)
        else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) scrollLists(v.getChildAt(i))
    }

    private fun findText(v: View, text: String): View? {
        if (v is android.widget.TextView && v.text?.toString() == text && v.isShown) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Logs a seeded user in through the app's AuthManager (as AppStart.login, with more time on a busy machine). */
    fun login(email: String) {
        AppStart.app()
        val auth = telrirel.com.beautycard.manager.ext.getAuthManager()
        auth.setOnboardingDone()
        auth.clearFirstLaunch()
        var done = false
        auth.login(kotlinx.coroutines.MainScope(), email, "Passw0rd!") { _, _ -> done = true }
        check(AppStart.idleUntil(1000) { done } && auth.isLoggedIn()) { "login of $email failed" }
    }

    /** Logs [email] in through the app, starts it on main and opens More → Account. */
    fun openAccount(email: String = "anna@example.com"): Pair<FragmentActivity, telrirel.com.beautycard.main.more.AccountFragment> {
        login(email)
        val (activity, nav) = AppStart.start()
        check(AppStart.idleUntil { nav.currentDestination?.id == telrirel.com.beautycard.R.id.mainFragment }) { "not on main: ${nav.currentDestination}" }
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(telrirel.com.beautycard.R.id.bottomNavigationView)
            .selectedItemId = telrirel.com.beautycard.R.id.menu_more
        val more = activity.waitFor<telrirel.com.beautycard.main.tab.MoreFragment>()
        clickText(more.requireView(), activity.getString(telrirel.com.beautycard.R.string.MoreMenuAccount))
        return activity to activity.waitFor()
    }

    fun View.isShown(): Boolean = visibility == View.VISIBLE

    /** [v] and every view inside it. */
    fun allViews(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
