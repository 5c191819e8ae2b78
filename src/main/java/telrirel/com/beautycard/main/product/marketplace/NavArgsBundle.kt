/*
 * Returns the fragment's arguments, throwing IllegalStateException when none are set.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.os.Bundle
import androidx.fragment.app.Fragment

internal inline fun Fragment.argumentsBundle(): Bundle = arguments
    ?: throw IllegalStateException("Fragment $this has null arguments")
