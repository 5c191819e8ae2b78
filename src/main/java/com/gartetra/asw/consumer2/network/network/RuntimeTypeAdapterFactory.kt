/*
 * Gson asks create for each type it needs; the factory answers only for the exact base class. It
 * builds one delegate adapter per registered subtype and keeps them by label and by class. read
 * parses the whole object into a tree, takes the label and passes the tree to that label's
 * delegate. write serializes through the delegate for the value's class and, unless maintainType
 * is set, copies the tree with the label in front. Call registerSubtype before Gson first asks for
 * the adapter, because the delegate maps are filled from the registrations when create runs.
 */
package com.gartetra.asw.consumer2.network.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a polymorphic [baseType] by the label in the JSON field [typeFieldName]: each
 * label registered with [registerSubtype] picks the subclass to parse. An unknown label throws
 * JsonParseException. With [maintainType] the label field stays in the object and is written as
 * the object holds it; otherwise it is taken out on read and added first on write.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    /**
     * registerSubtype keeps the two maps in step, so each label maps to one class and that class
     * maps back to the same label.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String = type.simpleName): RuntimeTypeAdapterFactory<T> {
        // A class or label that is already registered throws IllegalArgumentException before
        // either map is changed.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // A request for a registered subclass itself does not match here and gets null, so Gson
        // falls through to its other factories.
        if (type.rawType != baseType) return null
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter leaves this factory out when it looks up the adapter for each
            // subtype.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val jsonElement = jsonElementAdapter.read(reader)
                // With maintainType the label is only read, so the delegate also sees it.
                // Otherwise it is removed from the tree first. Only the remove branch throws on a
                // missing field; with maintainType a missing label becomes null and fails at the
                // delegate lookup below. A JSON value that is not an object fails at asJsonObject.
                val labelJsonElement = if (maintainType) jsonElement.asJsonObject.get(typeFieldName)
                else jsonElement.asJsonObject.remove(typeFieldName)
                    ?: throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                val label = labelJsonElement?.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                // The delegate parses the tree that was already read, so the stream is read only
                // once.
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Lookup is by exact runtime class, so an instance of an unregistered subclass of
                // a registered type fails below.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; did you forget to register a subtype?")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (maintainType) {
                    Streams.write(jsonObject, out)
                    return
                }
                val clone = JsonObject()
                // If the subtype already has a field with the label's name, it is rejected rather
                // than overwritten.
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize ${srcType.name} because it already defines a field named $typeFieldName")
                }
                // The label goes first, then each delegate field in order: with the default name,
                // {"name":"x"} under label "circle" is written as {"type":"circle","name":"x"}.
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, element) in jsonObject.entrySet()) clone.add(key, element)
                Streams.write(clone, out)
            }
        }.nullSafe()
    }

    /**
     * If not given, the label field is named "type" and maintainType is false.
     */
    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String = "type", maintainType: Boolean = false): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}
