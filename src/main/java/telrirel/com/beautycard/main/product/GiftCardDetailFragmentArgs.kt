/*
 * Holds the navigation arguments for the gift card detail screen and rebuilds them from a Bundle.
 * fromBundle requires a non-null product entry, treats a missing fields entry as an empty string,
 * and throws when a fields key is present but null. The bundle's class loader is set before
 * reading so the product object can be unparcelled with this app's classes.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.gartetra.asw.consumer2.network.model.product.Product

import java.io.Serializable

data class GiftCardDetailFragmentArgs(
    val product: Product,
    val fields: String
) : NavArgs {

    companion object GiftCardDetailFragmentArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftCardDetailFragmentArgs {
            var product: Product?
            var fields: String?
            bundle.classLoader = GiftCardDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("product")) {
                // This type check runs at runtime and throws UnsupportedOperationException when
                // Product is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) || Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    // bundle.get returns the stored value whether it was put as Parcelable or
                    // Serializable; a value of another type makes this cast throw.
                    product = bundle.get("product") as Product?
                    if (product == null) {
                        throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                    }
                    if (bundle.containsKey("fields")) {
                        fields = bundle.getString("fields")
                        if (fields == null) {
                            throw IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        // Unlike product, a missing fields key is not an error and yields an empty
                        // string.
                        fields = ""
                    }

                    return GiftCardDetailFragmentArgs(product, fields)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
