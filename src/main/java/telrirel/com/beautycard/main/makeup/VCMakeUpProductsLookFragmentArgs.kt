/*
 * Reads the look-products screen's navigation arguments out of a Bundle and compares them by
 * value. fromBundle requires a non-null productIds array and throws IllegalArgumentException when
 * that key is absent or holds null. lookId and journeyVariant become null when their keys are
 * missing.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import androidx.navigation.NavArgs

data class VCMakeUpProductsLookFragmentArgs(
    val productIds: Array<String>,
    val lookId: String?,
    val journeyVariant: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VCMakeUpProductsLookFragmentArgs {
            // The class loader is set before any key is read, so the Bundle unpacks its contents
            // with this app's classes.
            bundle.classLoader = VCMakeUpProductsLookFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("productIds")) {
                throw IllegalArgumentException("Required argument \"productIds\" is missing and does not have an android:defaultValue")
            }
            val productIds = bundle.getStringArray("productIds")
                ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
            val lookId = if (bundle.containsKey("lookId")) bundle.getString("lookId") else null
            val journeyVariant = if (bundle.containsKey("journeyVariant")) bundle.getString("journeyVariant") else null
            return VCMakeUpProductsLookFragmentArgs(
                productIds=productIds,
                lookId=lookId,
                journeyVariant=journeyVariant,
            )
        }
    }

    /**
     * A data class would compare arrays by reference, so equals and hashCode use contentEquals and
     * contentHashCode. Args read from two Bundles holding the same ids are then equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VCMakeUpProductsLookFragmentArgs) return false
        if (!productIds.contentEquals(other.productIds)) return false
        if (lookId != other.lookId) return false
        if (journeyVariant != other.journeyVariant) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productIds.contentHashCode()
        result = 31 * result + (lookId?.hashCode() ?: 0)
        result = 31 * result + (journeyVariant?.hashCode() ?: 0)
        return result
    }
}
