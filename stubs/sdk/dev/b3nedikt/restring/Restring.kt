// Stand-in for Restring (strings replaced at runtime): a store of strings and plurals per locale, served through
// the resources of the contexts and Resources it wraps; resources without a stored value answer as before.
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.icu.text.PluralRules
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object Restring {
    private val strings = ConcurrentHashMap<Locale, MutableMap<String, CharSequence>>()
    private val plurals = ConcurrentHashMap<Locale, MutableMap<String, Map<PluralKeyword, CharSequence>>>()
    private val wrapped = WeakHashMap<Resources, Resources>()

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun wrapContext(base: Context): Context = object : ContextWrapper(base) {
        override fun getResources(): Resources = getResources(this, base.resources)
    }

    /** [base] with the stored strings put in front of its own. */
    @JvmStatic
    fun getResources(context: Context?, base: Resources): Resources =
        if (base is RestringResources) base else synchronized(wrapped) { wrapped.getOrPut(base) { RestringResources(base) } }

    @JvmStatic
    fun putStrings(locale: Locale, values: Map<String, CharSequence>) {
        strings.getOrPut(locale) { ConcurrentHashMap() }.putAll(values)
    }

    @JvmStatic
    fun putQuantityStrings(locale: Locale, values: Map<String, Map<PluralKeyword, CharSequence>>) {
        plurals.getOrPut(locale) { ConcurrentHashMap() }.putAll(values)
    }

    internal fun string(name: String): CharSequence? = strings[Locale.getDefault()]?.get(name)

    internal fun quantityString(name: String, quantity: Int): CharSequence? {
        val forms = plurals[Locale.getDefault()]?.get(name) ?: return null
        val keyword = PluralRules.forLocale(Locale.getDefault()).select(quantity.toDouble())
        return forms[PluralKeyword.valueOf(keyword.uppercase(Locale.ROOT))] ?: forms[PluralKeyword.OTHER]
    }
}

/**
 * getString and getQuantityString go through getText and getQuantityText. Shares the base's implementation and class
 * loader (drawables named by class, such as the framework's progress drawables, load through it).
 */
internal class RestringResources(private val base: Resources) : Resources(base.classLoader) {
    init {
        impl = base.impl
    }

    private fun name(id: Int): String? = try {
        base.getResourceEntryName(id)
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence = name(id)?.let { Restring.string(it) } ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        name(id)?.let { Restring.string(it) } ?: base.getText(id, def)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        name(id)?.let { Restring.quantityString(it, quantity) } ?: base.getQuantityText(id, quantity)
}
