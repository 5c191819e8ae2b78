/*
 * Extension and top-level helpers for the UI. fillCardTemplate fills named placeholders in a card
 * template with the holder's name, card number and the current time. openGeoPoint checks a
 * GeoPoint and passes its coordinates to openInMaps, which sends a geo intent to Google Maps.
 * setQuantity sets an EditText up for quantity entry: it applies the 1–99 filter, clears the field
 * on focus, puts the default back when the field is left empty and reports the parsed value on the
 * Done action. whenLaidOut waits to run its callback until a view has a nonzero height.
 */
@file:JvmName("AppExtKt")

package telrirel.com.beautycard.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.annotation.StringRes
import com.gartetra.asw.consumer2.network.model.GeoPoint
import java.util.Date
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.IntRangeInputFilter
import telrirel.com.beautycard.utils.StringReplacer
import telrirel.com.beautycard.utils.TextFormatUtils

/**
 * The receiver is the template; the card number fills three placeholders, and the header is the
 * capitalized name and surname joined by a space.
 */
fun String.fillCardTemplate(name: String, surname: String, cardNumber: String): String {
    val header = TextFormatUtils.capitalize(name) + " " + TextFormatUtils.capitalize(surname)

    // Epoch milliseconds divided by 1000, e.g. 1700000000123 ms becomes "1700000000".
    val timestamp = (Date().time / 1000).toString() // Convert current time to seconds

    val placeholders = mapOf(
        "IAT_VALUE" to timestamp,
        "OBJECT_ID" to cardNumber,
        "HEADER_VALUE" to header,
        "CARD_NUMBER_VALUE" to cardNumber,
        "BARCODE_VALUE" to cardNumber
    )

    return StringReplacer.replacePlaceholders(this, placeholders)
}


@StringRes
fun getMemberPriceLabel(context: Context?): Int {
    // The label depends only on login state; the context argument is not read.
    return if (getAuthManager().isLoggedIn()) {
        R.string.PLPMemberPriceLoggedIn
    } else {
        R.string.PLPMemberPrice
    }
}

fun openInMaps(context: Context?, lat: String, lon: String) {
    // The same coordinates go in the path and in the q query, e.g. "geo:51.5,-0.1?q=51.5,-0.1".
    val gmmIntentUri = Uri.parse("geo:$lat,$lon?q=$lat,$lon")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    // With the package pinned, startActivity throws if Google Maps is not installed; the exception
    // is caught and logged, so nothing opens.
    try {
        context?.startActivity(mapIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openGeoPoint(point: GeoPoint?, context: Context?) {
    if (point == null) return
    // Returns quietly if either coordinate is missing, so openInMaps never receives "null" text.
    if (point.latitude == null || point.longitude == null) return
    if (context != null) {
        openInMaps(
            context,
            point.latitude.toString(),
            point.longitude.toString()
        )
    }
}

fun EditText.applyQuantityFilter() {
    filters = arrayOf(IntRangeInputFilter(1, 99))
}

fun View.setBottomPadding(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun EditText.setQuantity(defaultQuantity: Int, onQuantityChanged: (Int) -> Unit) {
    applyQuantityFilter()

    onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onQuantityFocusChanged(this, defaultQuantity, v, hasFocus)
            }

    TextFormatUtils.setOnDoneAction(this) {
        clearFocus()
        val value = text?.toString()
        // An empty field gets the default back without calling onQuantityChanged.
        if (value.isNullOrEmpty()) {
            setText(defaultQuantity.toString())
        } else {
            onQuantityChanged(value.toInt())
        }
    }
}

private fun onQuantityFocusChanged(
        quantityDialogInput: EditText, defaultQuantity: Int, v: View, hasFocus: Boolean
) {
    if (hasFocus) {
        // Focus empties the field so the user types a fresh number.
        quantityDialogInput.text?.clear()
    } else {
        if (quantityDialogInput.text.isNullOrEmpty()) {
            // fill an input field with the default quantity
            quantityDialogInput.setText(defaultQuantity.toString())
        }
    }
}

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun EditText.resetText(source: String) {
    // TextView.setText runs input filters, so they are removed first and source is shown as given;
    // the quantity filter then applies only to later edits.
    filters = arrayOf()
    this.setText(source)
    applyQuantityFilter()
}


/**
 * A simple extension function that will remove the view tree observer after the callback is triggered
 * Example: materialRadioGroup.whenLaidOut {
 *     check(R.id.button1) //or some other view-dependent operation
 *     }
 * */
fun View.whenLaidOut(onComplete: (view: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that leave the height at 0 are skipped; the listener removes itself
            // first, so onComplete runs once.
            if (height != 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                onComplete(this@whenLaidOut)
            }
        }
    })
}
