/*
 * Rebuilds the account screen's single navigation argument from a Bundle, falling back to an empty
 * userName when the key is absent.
 */
package telrirel.com.beautycard.main.more

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountFragmentArgs(
        val userName: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userName = ""
            }
            return AccountFragmentArgs(__userName)
        }
    }
}
