/*
 * Holds helpers that find drawable ids by name, choose a placement for a makeup type from a
 * placement response, and write a bitmap as a JPEG under the app's external pictures directory.
 */
package com.gartetra.makeup.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.gartetra.augmentedfaces.AppResourceIds
import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.placement.PlacementResponse
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object MakeupUtils {

    fun findDrawableId(context: Context, resName: String?): Int? =
        try {
            // getIdentifier gives 0 when no drawable has that name; null comes only from an
            // exception.
            context.resources.getIdentifier(resName, "drawable", context.packageName)
        } catch (e: Exception) {
            null
        }

    fun findPlacement(
        placementResponse: PlacementResponse,
        type: Makeup.Type,
        position: Int
    ): PlacementResponse.Placement? {

        val category = placementResponse.categories.find {
            // The category id must equal the lowercased type name, for example "eyeshadow" for
            // EYESHADOW.
            it.id == type.name.lowercase(Locale.ROOT)
        }

        return category?.placements
            ?.let {
                // An out-of-range position falls back to the first placement, so position 7 in a
                // list of three returns index 0; null results only when the category is missing or
                // has no placements.
                if (position <= it.lastIndex && position >= 0) {
                    return@let it[position]
                }

                it.firstOrNull()
            }
    }

    fun saveBitmap(bitmap: Bitmap, context: Context): File {
        val directory = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            context.getString(AppResourceIds.app_name)
        )

        val fileName = File(directory, "${System.currentTimeMillis()}" + ".jpg")

        directory.mkdirs()

        try {
            FileOutputStream(fileName).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
        } catch (e: Exception) {
            // A failed write is only printed, and the same File is still returned.
            e.printStackTrace()
        }

        return fileName
    }
}
