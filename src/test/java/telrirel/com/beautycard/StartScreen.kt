package telrirel.com.beautycard

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.main.MainActivity

/**
 * The README's start command (tools/start.sh), not part of `mvn test` (the name doesn't match Surefire's patterns):
 * starts the backend stand-in, SDApp from the manifest and MainActivity, with the deep link of `-Dstart.link` as
 * the launch intent's data (an app:// link as its ARG_URL_DEEP_LINK extra), idles on fake time until the screen stops changing, saves it as a PNG to
 * `-Dstart.png` (default target/screen.png) and prints the visible text.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {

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
    fun start() {
        val app = ApplicationProvider.getApplicationContext<SDApp>()
        AppStart.idleUntil { app.hasConfigLoaded() }

        val link = System.getProperty("start.link").orEmpty()
        val intent = Intent(app, MainActivity::class.java)
        if (link.isEmpty()) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else if (link.startsWith("app://")) {
            // The app's own links come in this extra, as its notifications send them.
            intent.setAction(Intent.ACTION_VIEW).putExtra("ARG_URL_DEEP_LINK", link)
        } else {
            // A web link as the system sends it from outside: to the activity that the manifest's filters name.
            intent.setComponent(null).setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(link))
            val found = checkNotNull(app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) { "no activity takes $link" }
            intent.setClassName(found.activityInfo.packageName, found.activityInfo.name)
        }
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        // Settled: the windows' views, places and texts stay the same for 3 s of fake time (60 s at most).
        var last = ""
        var same = 0
        AppStart.idleUntil(600) {
            val now = windows().joinToString("\n") { shape(it) }
            same = if (now == last) same + 1 else 0
            last = now
            same >= 30
        }

        val windows = windows()
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val texts = mutableListOf<String>()
        for (window in windows) {
            // Robolectric leaves every window at 0,0: place it by its gravity, and dim what is behind as the flag says.
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, screen.width, screen.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
            collectText(window, texts)
        }
        val png = File(System.getProperty("start.png") ?: "target/screen.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("=== screen: $png (${bitmap.width}x${bitmap.height})${if (link.isEmpty()) "" else ", link $link"}")
        println("=== visible text:")
        texts.forEach { println(it) }
        println("=== end")
    }

    /** The shown root views of all windows (activity first, then dialogs and pop-ups), in their stacking order. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown && it.width > 0 && it.height > 0 }
    }

    private fun shape(view: View): String = buildString {
        append(view.javaClass.simpleName).append(view.left).append(',').append(view.top).append(',')
            .append(view.width).append(',').append(view.height).append(view.visibility)
        if (view is TextView) append(view.text)
        if (view is ViewRootForTest) append(mutableListOf<String>().also { collectCompose(view, it) })
        if (view is ViewGroup) for (i in 0 until view.childCount) append('(').append(shape(view.getChildAt(i))).append(')')
    }

    /** Text of the shown TextViews and of the Compose text nodes that lie on screen, in drawing order. */
    private fun collectText(view: View, out: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collectCompose(view, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }

    private fun collectCompose(root: ViewRootForTest, out: MutableList<String>) {
        val visible = Rect()
        if (!root.view.getGlobalVisibleRect(visible)) return
        for (node in root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
            val bounds = node.boundsInWindow
            if (bounds.width <= 0f || bounds.height <= 0f) continue
            if (!visible.intersects(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())) continue
            val text = node.config.getOrNull(SemanticsProperties.EditableText)?.text
                ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            if (!text.isNullOrBlank()) out += text
        }
    }
}
