// Stand-in for Reword's ViewPump interceptor: gives inflated text views the texts and hints that Restring holds
// for the string resources named in their layout.
package dev.b3nedikt.reword

import android.widget.TextView
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    private const val ANDROID = "http://schemas.android.com/apk/res/android"

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view as? TextView ?: return result
        val attrs = result.attrs ?: return result
        val resources = Restring.getResources(view.context, view.context.resources)
        val textId = attrs.getAttributeResourceValue(ANDROID, "text", 0)
        if (textId != 0) view.text = resources.getText(textId)
        val hintId = attrs.getAttributeResourceValue(ANDROID, "hint", 0)
        if (hintId != 0) view.hint = resources.getText(hintId)
        return result
    }
}
