/*
 * Intro screen for composing a makeup look. It fills a list with a header image, a title and three
 * icon sections. It then wires two buttons: one logs an analytics event and opens the tutorial,
 * and the other moves on to the main makeup screen.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.GetStartedBinding
import telrirel.com.beautycard.main.makeup.holders.IconTextHolder
import telrirel.com.beautycard.main.makeup.holders.ImageHolder
import telrirel.com.beautycard.main.makeup.holders.TitleMessageHolder
import telrirel.com.beautycard.utils.getAppVersionName
import telrirel.com.beautycard.utils.navigatePopUpToIfReady
import telrirel.com.beautycard.utils.navigateSafely

class VCMakeUpComposeFragment : AbsVCFragment(R.layout.fragment_virtual_camera_makeup_compose) {

    private lateinit var binding: GetStartedBinding
    /**
     * A field rather than a view-scoped value, so its items survive when the view is recreated
     * while the fragment instance stays alive.
     */
    private var adapter = VCMakeUpComposeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GetStartedBinding.bind(view)

        // Rows are added only on first creation; without this check, returning to the fragment
        // would append a second copy of every row.
        if (adapter.items.isEmpty()) {
            adapter.items.add(ImageHolder.Model(R.drawable.makeup_section_makeup))
            adapter.items.add(
                TitleMessageHolder.Model(
                    R.string.VirtualMakeUpComposeHeaderText,
                    R.string.VirtualMakeUpComposeSubHeaderText
                )
            )
            adapter.items.add(
                IconTextHolder.Model(
                    R.drawable.makeup_compose_product,
                    R.string.VirtualMakeUpComposeSection1
                )
            )
            adapter.items.add(
                IconTextHolder.Model(
                    R.drawable.makeup_compose_tools,
                    R.string.VirtualMakeUpComposeSection2
                )
            )
            adapter.items.add(
                IconTextHolder.Model(
                    R.drawable.makeup_compose_photo,
                    R.string.VirtualMakeUpComposeSection3
                )
            )
        }

        binding.btnGuideMe.setOnClickListener { openTutorial() }
        binding.btnGetStarted.setOnClickListener { openMakeUpMain() }
        binding.recyclerView.adapter = adapter
    }

    private fun openTutorial() {
        // Tags the tutorial event with the journey variant for this screen before navigation.
        val bundle = bundleOf(
            ParametersKey.JOURNEY_VARIANT.value to "selverel_compose_your_look",
        )
        Analytics.trackMakeupTutorial(bundle)
        navigateSafely(VCMakeUpComposeDirections.actionVCMakeUpComposeFragmentToVCMakeUpTutorialFragment())
    }

    private fun openMakeUpMain() {
        // Passes the app version name and the configured image base URL, and pops the back stack
        // up to and including VCMakeUpMainFragment.
        navigatePopUpToIfReady(
            VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentToSelverelFragment(
                context.getAppVersionName(),
                ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl)
            ),
            R.id.VCMakeUpMainFragment, true
        )
    }
}
