/*
 * Context extensions and small helpers for converting units, reading app and screen information
 * and loading fonts. Others launch external activities: the browser, maps, dialer, share sheet and
 * this app's system settings page. runAfter delays work before running it on the main thread. The
 * helpers are independent, except that openConfigUrl reads a URL from ConfigReader and hands it to
 * openInChrome.
 */
package telrirel.com.beautycard.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.resources.StringResources

fun Context.dpToPx(dp: Float): Float {
    val displayMetrics = this.resources.displayMetrics
    // Scales by densityDpi over the 160-dpi baseline, so on a 480-dpi screen 16 dp gives 16 × 3 =
    // 48 px.
    return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * Returns null both for a null receiver and when the package lookup throws NameNotFoundException.
 */
fun Context?.getAppVersionName(): String? {
    this?.let {
        try {
            val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }
    return null
}

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun Context?.loadTypeface(fontResource: Int): Typeface? {
    this?.let {
        return ResourcesCompat.getFont(it, fontResource)
    }
    return null
}

fun Context.openInChrome(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }
    intent.setPackage("com.android.chrome")
    try {
        startActivity(intent)
    } catch (ex: java.lang.Exception) {
        ex.printStackTrace()
        // If Chrome is missing or cannot handle the intent, the package restriction is cleared so
        // any app that handles the URL can open it. Exceptions from this second launch are not
        // caught.
        intent.setPackage(null)
        startActivity(intent)
    }
}

fun Context.openConfigUrl(configKey: SDConfigKey) {
    val urlToOpen = ConfigReader.getStringConfig(configKey).toWebUrl()
    openInChrome(urlToOpen)
}

fun Context.openMap(address: String) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            "geo:0,0?q=${Uri.encode(address)}".toUri(),
        ),
    )
}

fun Context.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds a package:<package name> URI, which the settings screen needs in order to
            // show this app's details.
            data = "package".toUri().let { uri ->
                Uri.fromParts(uri.toString(), this@openAppSettings.packageName, null)
            }
        },
    )
}

fun runAfter(scope: CoroutineScope, run: Runnable, delayMillis: Long = 250L) {
    scope.launch(Dispatchers.IO) {
        // The wait runs on the IO dispatcher and the Runnable on the main thread. Cancelling the
        // scope during the wait means the Runnable never runs.
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            run.run()
        }
    }
}

fun Context.shareText(textContent: String, subject: String? = null) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // Include optional details with share intent
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
        putExtra(Intent.EXTRA_TEXT, textContent)
    }
    startActivity(Intent.createChooser(shareIntent, getString(StringResources.ProductDetailShareIntentMessage)))
}

fun dialPhone(context: Context?, phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in. With a null context nothing
    // happens.
    val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
    context?.startActivity(intent)
}
