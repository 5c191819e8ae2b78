/*
 * Reads the pixel width and height of a raw video resource from its metadata and returns null when
 * either value is missing.
 */
package com.gartetra.utils

import android.content.Context
import android.graphics.Point
import android.media.MediaMetadataRetriever

fun getVideoSize(context: Context, rawVideo: Int): Point? {
    val metaRetriever = MediaMetadataRetriever()
    val afd = context.resources.openRawResourceFd(rawVideo)
    val height: String?
    val width: String?
    try {
        // The offset and length are needed because the descriptor covers the whole package file,
        // not just this resource.
        metaRetriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
        height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        width = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    } finally {
        afd.close()
        metaRetriever.release()
    }
    return if (width != null && height != null) {
        // "1920" and "1080" give Point(1920, 1080). A non-numeric value would throw
        // NumberFormatException.
        Point(width.toInt(), height.toInt())
    } else {
        null
    }
}
