/*
 * Makeup landing screen showing a message and feature tiles in a two-column grid. One tile is
 * added only when remote config enables it, and the span of the last tile changes to fill the row.
 * Each resume logs a screen view, and tile clicks are routed by their title resource.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.RecyclerViewBinding
import telrirel.com.beautycard.main.makeup.holders.ClickableIconHolder.Model as ClickableIconModel
import telrirel.com.beautycard.main.makeup.holders.TextHolder.Model as TextModel
import telrirel.com.beautycard.utils.navigateSafely

class VCMakeUpFragment : AbsVCFragment(R.layout.fragment_virtual_camera_makeup) {

    lateinit var binding: RecyclerViewBinding
    private var adapter = VCMakeUpFragmentAdapter()

    /**
     * Logs on every resume, so coming back from another screen counts as another view.
     */
    override fun onResume() {
        super.onResume()
        val firebaseBundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "Selverel - opening",
            FirebaseAnalytics.Param.SCREEN_CLASS to "MainActivity",
            ParametersKey.SCREEN_TYPE.value to AnalyticsEvents.INNOVATION.value,
        )

        Analytics.trackScreenView(firebaseBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerViewBinding.bind(view)

        // Two columns: a span of 2 fills the row, and a span of 1 takes half.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(pos: Int): Int {
                val item = adapter.items[pos]
                // Only tiles carry their own span; the message row and any other model fill the
                // full row.
                return if (item is ClickableIconModel) item.colSpan
                else 2
            }
        }

        if (adapter.items.isEmpty()) {
            adapter.items.add(TextModel(R.string.VCMakeUpMessage))
            // Comparing with true treats a missing (null) config value as disabled.
            val includeVirtualMirrorLooks: Boolean = ConfigReader.getBooleanConfig(SDConfigKey.ShouldEnableVirtualMirrorLooks) == true
            adapter.items.add(ClickableIconModel(R.drawable.tile_your_look, R.string.VCMakeUpTile1, 2, onTileClick))
            if (includeVirtualMirrorLooks) adapter.items.add(ClickableIconModel(R.drawable.tile_try_a_style, R.string.VCMakeUpTile2, 1, onTileClick))
            // Enabled: the second and third tiles have span 1 and share a row. Disabled: the third
            // tile has span 2 and fills its own row.
            adapter.items.add(ClickableIconModel(R.drawable.tile_find_product, R.string.VCMakeUpTile3, if (includeVirtualMirrorLooks) 1 else 2, onTileClick))
        }

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    /**
     * Property initialised when the fragment is constructed, so it is set before onViewCreated
     * reads it; a title not matched below does nothing.
     */
    private val onTileClick: (ClickableIconModel) -> Unit = {
        when (it.titleRes) {
            R.string.VCMakeUpTile1 -> navigateSafely(VirtualCameraFragmentDirections.actionVirtualCameraFragmentToVCMakeUpComposeFragment())
            R.string.VCMakeUpTile2 -> navigateSafely(VirtualCameraFragmentDirections.actionVirtualCameraFragmentToVCMakeUpTryLooksFragment())
            R.string.VCMakeUpTile3 -> navigateSafely(VirtualCameraFragmentDirections.actionVirtualCameraFragmentToVCMakeUpTryProductsFragment())
        }
    }
}
