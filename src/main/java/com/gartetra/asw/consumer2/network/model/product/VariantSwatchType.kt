/*
 * Gson matches these constants by their exact names, such as "HEX_CODE".
 */
package com.gartetra.asw.consumer2.network.model.product

enum class VariantSwatchType {
    HEX_CODE,
    MEDIA_URL,
    COLOR,
    SIZE
}
