/*
 * Holds a named makeup item with a type and an asset number, and its Type enum parses strings in
 * two ways.
 */
package com.gartetra.makeup.models

class Makeup(val name: String, val type: Type, val asset: Int) {

    enum class Type(val value: String) {
        EYESHADOW("eyeshadow"),
        EYELASHES("eyelashes"),
        EYELINER("eyeliner"),
        KOHL("kohl"),
        CHEEKS("cheeks"),
        LIPS("lips");

        companion object {
            private val map = values().associateBy(Type::value)
            fun fromString(value: String): Type? = map[value]

            /**
             * Maps foundation, blush, mascara and lipcolor onto other types, then matches enum
             * names ignoring case, so null or unknown input gives null. fromString, by contrast,
             * needs the exact lowercase value.
             */
            fun getTypeFromString(stringType: String?): Type? {
                val type = when (stringType) {
                    "foundation" -> KOHL.value
                    "blush" -> CHEEKS.value
                    "mascara" -> EYELASHES.value
                    "lipcolor" -> LIPS.value
                    else -> stringType
                }

                return values().find { it.name.equals(type, true) }
            }
        }
    }
}
