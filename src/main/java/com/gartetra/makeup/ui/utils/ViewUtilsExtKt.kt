/*
 * Adds String and ImageView extensions that map raw names to string resources and load an image
 * with Glide from either a URL or a drawable name.
 */
package com.gartetra.makeup.ui.utils

import android.content.Context
import android.webkit.URLUtil
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.Locale

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        // For example "mAKE" becomes "Make".
        substring(0, 1).uppercase(Locale.ROOT) + substring(1).lowercase(Locale.ROOT)
    } else this.toString()
}

fun String?.convertTitle(context: Context?, defaultString: String? = null): String? {
    if (this == null) return defaultString
    context ?: return defaultString

    val text = toString().capitalize()

    return try {
        context.getStringResource(
            Regex("\\.[a-zA-Z]").replace(text) {
                it.value.replace(".", "")
                    .uppercase(Locale.ROOT)
            }
        )
            ?: defaultString
    } catch (e: Exception) {
        e.printStackTrace()
        defaultString
    }
}

fun Context?.getStringResource(idName: String?): String? {
    return this?.resources?.getString(getStringResourceId(idName))
}

fun Context?.getStringResourceId(idName: String?): Int {
    return this?.resources?.getIdentifier(idName, "string", packageName) ?: -1
}

fun ImageView.loadImage(imageUrl: String?, isCrop: Boolean) {
    ((if (URLUtil.isValidUrl(imageUrl)) imageUrl else MakeupUtils.findDrawableId(context, imageUrl))
        ?.let {
            Glide.with(this)
                .load(it)
                .run {
                    if(isCrop)
                        this.circleCrop()
                    else
                        this
                }.into(this)
        })
}
