/*
 * Hosts a nested NavHostFragment for the product navigation graph and picks its start destination
 * from a fragment argument. It then binds the toolbar to that graph's controller. handleDeepLink
 * passes a universal link extracted from an intent to DeepLinkHandler together with this fragment.
 */
package telrirel.com.beautycard.main.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ProductActivityBinding
import telrirel.com.beautycard.deeplink.DeepLinkHandler
import telrirel.com.beautycard.utils.setToolbar

class ProductNavContainerFragment : Fragment(R.layout.fragment_nav_product_detail) {
    lateinit var binding: ProductActivityBinding

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProductActivityBinding.bind(view)

        // Throws if the layout has no NavHostFragment with this id.
        val host = childFragmentManager.findFragmentById(R.id.navProductFragment) as NavHostFragment

        val navController = host.navController

        val navGraph = navController.navInflater.inflate(R.navigation.nav_product)

        // Any value other than "productDetail", including a missing argument, makes
        // marketplaceDetailFragment the start destination. The value "productDetail" keeps the
        // graph's own start.
        val startingFragment = this.arguments?.getString("startingFragment")
        if (startingFragment != "productDetail") {
            navGraph.setStartDestination(R.id.marketplaceDetailFragment)
        }

        // The container's own arguments are handed to the start destination.
        navController.setGraph(
            navGraph, arguments
        )

        val appBarConfiguration = AppBarConfiguration.Builder().build()

        // Set up the toolbar with the nav controller and the app bar configuration
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        setToolbar(binding.toolbar)
    }

    /**
     * If no universal link can be extracted, the intent is ignored.
     */
    fun handleDeepLink(intent: Intent) {
        val universalLink = DeepLinkHandler.extractUniversalLink(intent)
        universalLink?.let {
            DeepLinkHandler.handleDeepLink(
                this, it.title, it.link
            )
        }
    }
}
