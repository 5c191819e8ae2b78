/*
 * Returns the URL of the first image that is both PRODUCT format and PRIMARY type, or null if none
 * qualifies.
 */
package com.gartetra.asw.consumer2.network.extension

import com.gartetra.asw.consumer2.network.model.ImageFormat
import com.gartetra.asw.consumer2.network.model.ImageResource
import com.gartetra.asw.consumer2.network.model.ImageType

fun List<ImageResource>.getPrimaryProductImageUrl(): String? {
    return firstOrNull { it.format == ImageFormat.PRODUCT && it.imageType == ImageType.PRIMARY }?.url
}
