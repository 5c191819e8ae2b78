/*
 * Shows the enclosing main fragment's bottom navigation while this fragment is resumed and hides
 * it on pause, but only when bottom-bar handling is enabled.
 */
package telrirel.com.beautycard.app.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import telrirel.com.beautycard.main.findMainFragment

abstract class AbsBottomBarHandlerFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    @JvmField
    var bottomBarEnabled: Boolean = false

    override fun onResume() {
        super.onResume()
        if (isBottomBarEnabled()) {
            findMainFragment()?.setBottomNavVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding on pause pairs with showing on resume; when findMainFragment returns null,
        // neither call changes anything.
        if (isBottomBarEnabled()) {
            findMainFragment()?.setBottomNavVisible(false)
        }
    }

    // Whether the bottom bar is shown while this fragment is resumed
    open fun isBottomBarEnabled(): Boolean = bottomBarEnabled
}
