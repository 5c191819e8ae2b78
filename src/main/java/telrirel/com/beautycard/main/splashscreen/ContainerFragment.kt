package telrirel.com.beautycard.main.splashscreen

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import telrirel.com.beautycard.utils.setToolbar
import telrirel.com.resources.R
import telrirel.com.resources.databinding.NavContainerBinding

/**
 * Base for screens that host their own nested navigation graph. Subclasses choose the graph, an
 * optional start screen and the top-level destinations that show no Up arrow.
 */
abstract class ContainerFragment : Fragment(R.layout.fragment_container) {
    private lateinit var binding: NavContainerBinding

    protected open val appBarConfiguration: AppBarConfiguration =
        AppBarConfiguration.Builder(R.id.welcomeFragment).build()

    /**
     * When non-null, this replaces the start destination declared in navGraphId. When null, the
     * graph's own start destination is used.
     */
    protected open val destinationId: Int? = null
    protected open val navGraphId: Int = R.navigation.nav_registration

    /**
     * Subclasses that override this must call super, or the graph is never set and the binding
     * stays uninitialised.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NavContainerBinding.bind(view)

        // Get the NavHostFragment for this container fragment
        val navHostFragment = childFragmentManager.findFragmentById(R.id.navContainerFragment) as NavHostFragment
        //    Get the Navigation controller
        val navController = navHostFragment.navController
        //    Get the navigation graph for this container fragment
        val graph = navController.navInflater.inflate(navGraphId)
        Log.d("ContainerFragment", "New destination ${destinationId}")
        // Move to the right navigation view
        destinationId?.also {
            // This has to happen before setGraph, because setting the graph opens its start
            // destination straight away.
            graph.setStartDestination(it)
        }

        //    Set the navigation graph to the Navigation Controller
        navController.setGraph(graph, arguments)
        // Setup the toolbar for navigation
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Finish loading and configure the toolbar
        setToolbar(binding.toolbar)

        Log.e("ContainerFragment", "Called onViewCreated ContainerFragment")
    }
}
