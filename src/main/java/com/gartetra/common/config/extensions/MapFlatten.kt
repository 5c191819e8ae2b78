package com.gartetra.common.config.extensions

/**
 * Expands a dot-keyed map into a nested map by splitting each key on '.'.
 * Every segment except the last one becomes a nested map, the last one holds the value.
 * Keys that share the same prefix are merged into the same nested branch.
 */
fun flattenInto(input: Map<String, Any>, output: HashMap<String, Any>) {
    for ((key, value) in input) {
        val segments = key.split(".")
        var node = output

        for (segment in segments.dropLast(1)) {
            if (node.containsKey(segment) && node[segment] is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                node = node[segment] as HashMap<String, Any>
            } else {
                val child = hashMapOf<String, Any>()
                node[segment] = child
                node = child
            }
        }

        node[segments.last()] = value
    }
}

/**
 * Recursively walks a nested map, building dot-separated keys on the way down,
 * and writes every leaf value into [output] under its fully-qualified key.
 *
 * Example: { "a": { "b": 1 } } with prefix "" → leaf at "a.b" = 1
 */
fun flattenWithPrefix(
    input: Map<String, Any>,
    output: HashMap<String, Any>,
    prefix: String = ""
) {
    for ((key, value) in input) {
        val qualifiedKey = if (prefix.isEmpty()) key else "$prefix.$key"
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            flattenWithPrefix(value as Map<String, Any>, output, qualifiedKey)
        } else {
            output[qualifiedKey] = value
        }
    }
}

/**
 * Merges multiple nested maps into a single nested map, e.g.:
 *
 *   flattenAll(remoteConfig, userOverrides)
 *
 * Pipeline:
 *   1. Walk each input map and write every leaf under its dot-separated key.
 *   2. Merge all per-input flat maps into one (later inputs override earlier ones).
 *   3. Split each flat key on '.' to rebuild the nested structure.
 *
 * Example:
 *   flattenWithPrefix  → { "network.timeout" : 5 }
 *   flattenInto        → { "network" : { "timeout": 5 } }
 */
fun flattenAll(vararg maps: Map<String, Any>): HashMap<String, Any> {
    // Pass 1: flatten each input into its own flat dot-keyed map
    val flat = hashMapOf<String, Any>().apply {
        for (map in maps) {
            val flattened = hashMapOf<String, Any>()
            flattenWithPrefix(map, flattened)
            putAll(flattened)   // later entries win on key collisions
        }
    }

    // Pass 2: expand the merged flat map into a nested tree
    val nested = hashMapOf<String, Any>()
    flattenInto(flat, nested)

    return nested
}
