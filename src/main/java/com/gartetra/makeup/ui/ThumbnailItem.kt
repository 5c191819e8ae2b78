/*
 * Pairs a display name and preview bitmap with an optional photo filter; image is a var so the
 * bitmap can be replaced.
 */
package com.gartetra.makeup.ui

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

data class ThumbnailItem(val name: String, var image: Bitmap, val filter: Filter?)
