/*
 * Wraps one fragment so it can be passed wherever a Fragment-returning function is expected.
 */
package telrirel.com.beautycard.main.product

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
