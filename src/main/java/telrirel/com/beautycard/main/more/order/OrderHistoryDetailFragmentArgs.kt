/*
 * Holds the three string arguments of the order detail screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. A missing key gives the empty-string default, while a key
 * that is present but mapped to null throws IllegalArgumentException. For example, a bundle
 * holding only orderCode "A1" gives ("A1", "", "").
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderHistoryDetailFragmentArgs(
    public val orderCode: String = "",
    public val orderType: String = "",
    public val orderTitle: String = ""
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OrderHistoryDetailFragmentArgs {
            bundle.setClassLoader(OrderHistoryDetailFragmentArgs::class.java.getClassLoader())
            // Keys are checked in declaration order and the first null throws, so when several are
            // null the exception names the earliest one.
            val __orderCode : String?
            if (bundle.containsKey("orderCode")) {
                __orderCode = bundle.getString("orderCode")
                if (__orderCode == null) {
                    throw IllegalArgumentException("Argument \"orderCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __orderCode = ""
            }
            val __orderType : String?
            if (bundle.containsKey("orderType")) {
                __orderType = bundle.getString("orderType")
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __orderType = ""
            }
            val __orderTitle : String?
            if (bundle.containsKey("orderTitle")) {
                __orderTitle = bundle.getString("orderTitle")
                if (__orderTitle == null) {
                    throw IllegalArgumentException("Argument \"orderTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __orderTitle = ""
            }
            return OrderHistoryDetailFragmentArgs(__orderCode, __orderType, __orderTitle)
        }
    }
}
