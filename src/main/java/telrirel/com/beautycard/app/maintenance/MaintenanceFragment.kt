/*
 * Shows the maintenance screen. Back press sends the app to the home launcher instead of popping,
 * and six social buttons open URLs taken from config keys. The retry button reruns the app's
 * launch-complete step, and the card group appears only when the small barcode can be shown.
 */
package telrirel.com.beautycard.app.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.manager.ext.getGenericSDApp
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.databinding.BeautyCardBinding

class MaintenanceFragment : Fragment(LayoutIds.view_maintenance) {

    lateinit var binding: BeautyCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press sends the user to the home screen
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // ACTION_MAIN with CATEGORY_HOME opens the launcher, leaving the app in the
                    // background.
                    val launchIntent = Intent(Intent.ACTION_MAIN);
                    launchIntent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(launchIntent);
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(BeautyCardBinding.bind(view)) {
            // Kept in a lateinit field, so reading binding before onViewCreated throws.
            binding = this

            //SOCIAL BUTTONS
            binding.btnFacebook.setConfigLinkOnClick(SDConfigKey.FacebookUrl)
            binding.btnInstagram.setConfigLinkOnClick(SDConfigKey.InstagramUrl)
            binding.btnPinterest.setConfigLinkOnClick(SDConfigKey.PinterestUrl)
            binding.btnSnapchat.setConfigLinkOnClick(SDConfigKey.SnapchatUrl)
            binding.btnTwitter.setConfigLinkOnClick(SDConfigKey.TwitterUrl)
            binding.btnYoutube.setConfigLinkOnClick(SDConfigKey.YoutubeUrl)

            //RETRY
            btnTryAgain.setOnClickListener {
                getGenericSDApp().onLaunchComplete()
            }

            // The group is visible when canBeShow is true, otherwise gone.
            groupCard.setVisibilityOrGone(binding.imgBarCodeSmall.canBeShow)
        }

    }

    /**
     * The context comes from the clicked view at click time.
     */
    fun View.setConfigLinkOnClick(configKey: SDConfigKey) {
        setOnClickListener { it.context.openConfigUrl(configKey) }
    }
}
