/*
 * Hosts the make-up section inside a child NavHostFragment and wires the header toolbar to that
 * child controller, not the activity's. While the fragment is resumed it sets the header title,
 * colours and subtitle and shows the bottom navigation; pausing reverses the header flag and hides
 * the navigation. On view creation it loads the cart once for a logged-in user. It also consumes
 * login events shared through the activity-scoped view model, opening the cart when the event asks
 * for it.
 */
package telrirel.com.beautycard.main.makeup

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.CategoryHeaderBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setToolbar

class VCMakeUpMainFragment : Fragment(R.layout.fragment_virtual_camera_makeup_main) {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * access happens in onViewCreated.
     */
    private val appViewModel: LoginEventSharedViewModel by lazy { ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java) }
    private lateinit var navController: NavController
    lateinit var binding: CategoryHeaderBinding

    /**
     * findMainFragment may return null, and then the bottom-navigation step is skipped.
     */
    override fun onPause() {
        super.onPause()
        showCategoryHeader(Color.WHITE, Color.parseColor("#F2DEE2"), false)
        findMainFragment()?.setBottomNavVisible(false)
    }

    /**
     * This runs on every resume, so returning from another screen restores the title, colours and
     * bottom navigation.
     */
    override fun onResume() {
        super.onResume()
        setHeaderTitle("Make Up", Color.BLACK)
        showCategoryHeader(Color.parseColor("#F2DEE2"), Color.BLACK, true)
        setHeaderSubtitle(getString(R.string.VCMakeUpSubTitle) , Color.BLACK)
        findMainFragment()?.setBottomNavVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CategoryHeaderBinding.bind(view)
        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.navMakeUpFragment) as NavHostFragment
        navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        setToolbar(binding.toolbar)
        // The container starts hidden here, and onResume then calls showCategoryHeader with true.
        ViewVisibilityUtils.setVisibilityOrGone(binding.cntCategoryHeader, false)
        // The cart is fetched only for a logged-in user whose cart LiveData has no value yet, so
        // recreating the view does not refetch it.
        if(getAuthManager().isLoggedIn() && getCartManager().cartLiveData.value == null) {
            getCartManager().refreshCart()
        }

       // A non-null event leads to navigation only when its type is OPEN_CART; events of any other
       // type are just cleared.
       appViewModel.loginEventLiveData.observe(viewLifecycleOwner, Observer {
           if(it != null) {
               if(appViewModel.type == LoginEventSharedViewModel.Types.OPEN_CART) {
                   navigateSafely(VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentCartContainerFragment())
               }
               // Consume the event so it is handled only once
               appViewModel.loginEventLiveData.value = null
           }
       })

    }
}
