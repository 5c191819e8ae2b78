/*
 * Returns the fragment it was built with whenever it is invoked.
 */
package telrirel.com.beautycard.main.product

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
