/*
 * Holds one Bitmap as a single-field data class value.
 */
package telrirel.com.beautycard.entities.image

import android.graphics.Bitmap

data class QrCodeImage(val bitmap: Bitmap)
