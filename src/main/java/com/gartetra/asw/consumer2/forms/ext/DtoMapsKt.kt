/*
 * Converts form data between nested maps and dot-separated key paths. mergeParams flattens each
 * input map to "a.b.c" keys with flattenWithPrefix, so later maps overwrite earlier ones leaf by
 * leaf, and then rebuilds the nesting with flattenMapInto. putByPath and putNested write one value
 * at a dotted path. applyDefaultValues uses them to put hidden fields' defaults into a DTO map.
 */
package com.gartetra.asw.consumer2.forms.ext

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.models.Step
import com.gartetra.asw.consumer2.forms.models.constraint.FieldType

/**
 * Each dotted key is split. Every segment but the last reuses or creates a nested map in dst, and
 * the value is stored under the last segment, so "a.b" with 1 gives {a={b=1}}.
 */
fun flattenMapInto(mixedMap: Map<String, Any?>, dst: HashMap<String, Any?>) {
    mixedMap.forEach { (k, v) ->
        val fieldNames = k.split(".")

        val finalKey = fieldNames.last()
        var currentMap = dst

        fieldNames.dropLast(1).forEach {
            // An existing value at this segment that is not a map is replaced by a new empty map,
            // and that value is lost.
            currentMap = if (currentMap.containsKey(it) && currentMap[it] is Map<*, *>) {
                currentMap[it] as HashMap<String, Any?>
            } else {
                val newMap = HashMap<String, Any?>()
                currentMap[it] = newMap
                newMap

            }
        }

        currentMap[finalKey] = v

    }

}

/**
 * Recurses into map values and joins keys with ".". Non-map values, including null, are stored as
 * they are, so {a={b=1}} gives {"a.b"=1}.
 */
fun flattenWithPrefix(map: Map<String, Any?>, dst: HashMap<String, Any?>, prefix: String = ""){
    map.forEach {
        val newKey = if (prefix.isNotEmpty()) "$prefix.${it.key}" else it.key

        if (it.value is Map<*, *>) {
            flattenWithPrefix(it.value as Map<String, Any?>, dst, newKey)
        } else {
            dst[newKey] = it.value
        }

    }

}

/**
 * Returns null when the receiver list is null.
 */
fun List<Field>?.hiddenFields() = this?.filter { it.type == FieldType.HIDDEN }


fun Step.requiredFields(): List<Field> {
    return fields.filter { it.isRequired }
}

/**
 * For each hidden field that has a default, the default is written at every path in dtoFields. The
 * exact strings "true" and "false" become Booleans, and any other string stays text.
 */
fun List<Field>?.applyDefaultValues(dtoMap: MutableMap<String, Any?>) {
    this?.hiddenFields()?.forEach { field ->
        field.dtoFields?.forEach {
            field.defaultValue?.let { fieldValue ->
                if (fieldValue != "true" && fieldValue != "false") {
                    dtoMap.putByPath(it, fieldValue)
                } else {
                    dtoMap.putByPath(it, fieldValue.toBoolean())

                }
            }
        }

    }

}

/**
 * Merging on flattened keys means a later map overrides only matching leaves: {a={b=1,c=2}}
 * followed by {a={b=3}} gives {a={b=3,c=2}}.
 */
fun mergeParams(vararg maps: Map<String, Any?>): Map<String, Any?> {
    val mergedMap: HashMap<String, Any?> = HashMap()

    maps.forEach {
        val flattenedMap: HashMap<String, Any?> = HashMap()
        flattenWithPrefix(it, flattenedMap)
        mergedMap.putAll(flattenedMap)
    }

    val mutableMap: HashMap<String, Any?> = hashMapOf()
    flattenMapInto(mixedMap = mergedMap, dst = mutableMap)

    return mutableMap
}

/**
 * Walks keys from index, putting a new mutable map wherever the current value is not one, and sets
 * the value at the last key. keys must not be empty.
 */
fun putNested(mutableMap: MutableMap<String, Any?>, keys: List<String>, index: Int = 0, value: Any?) {
    when (index) {
        keys.size - 1 -> {
            mutableMap[keys[index]] = value
        }
        else -> {
            val key = keys[index]
            if (mutableMap[key] !is MutableMap<*, *>) {
                mutableMap[key] = mutableMapOf<String, Any>()
            }

            (mutableMap[key] as? MutableMap<String, Any?>)?.let { putNested(it, keys, index + 1, value) }
        }
    }
}

/**
 * "a.b" with 1 gives {a={b=1}} and replaces any value at "a" that is not a map.
 */
fun MutableMap<String, Any?>.putByPath(key: String, value: Any?){
    putNested(this, key.split("."), value = value)
}
