/*
 * Shows a five-page makeup tutorial in a recycler view, with a page indicator and a skip button.
 * The adapter is a fragment field holding icon-and-title models and is filled only while empty, so
 * pages are not added twice when the view is recreated. Each resume logs a screen view. Skip
 * navigates to the same destination as the product screen, but without a selected product.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.GuideBinding
import telrirel.com.beautycard.main.makeup.holders.IconTitleHolder
import telrirel.com.beautycard.main.makeup.holders.IconTitleHolder.Model as IconTitleModel
import telrirel.com.beautycard.utils.getAppVersionName
import telrirel.com.beautycard.utils.navigatePopUpToIfReady

class VCMakeUpTutorialFragment : AbsVCFragment(R.layout.fragment_virtual_camera_tutorial) {

    class TutorialAdapter : MultiTypeAdapter() {
        /**
         * A single factory, since every tutorial page uses the icon-and-title layout.
         */
        override val factories = listOf(IconTitleHolder)

        override fun provideFactories() = factories
    }

    private lateinit var binding: GuideBinding

    private val adapter = TutorialAdapter()

    /**
     * Logs on every resume, not just once, with the screen name, class and innovation screen type.
     */
    override fun onResume() {
        super.onResume()
        Analytics.trackScreenView(
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "Selverel - Tutorial",
                FirebaseAnalytics.Param.SCREEN_CLASS to "MainActivity",
                ParametersKey.SCREEN_TYPE.value to AnalyticsEvents.INNOVATION.value
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GuideBinding.bind(view)
        // Only the first page sets a title resource; the other four pages set only an image and a
        // subtitle.
        if (adapter.items.isEmpty()) {
            adapter.items.add(
                IconTitleModel(
                    imageResource = R.drawable.makeup_tutorialandroid_01,
                    titleResource = R.string.VirtualMakeUpTutorialTitle,
                    subTitleResource = R.string.VirtualMakeUpTutorialMessage1
                )
            )

            adapter.items.add(
                IconTitleModel(
                    imageResource = R.drawable.makeup_tutorialandroid_02,
                    subTitleResource = R.string.VirtualMakeUpTutorialMessage2
                )
            )
            adapter.items.add(
                IconTitleModel(
                    imageResource = R.drawable.makeup_tutorialandroid_03,
                    subTitleResource = R.string.VirtualMakeUpTutorialMessage3
                )
            )
            adapter.items.add(
                IconTitleModel(
                    imageResource = R.drawable.makeup_tutorialandroid_04,
                    subTitleResource = R.string.VirtualMakeUpTutorialMessage4
                )
            )
            adapter.items.add(
                IconTitleModel(
                    imageResource = R.drawable.makeup_tutorialandroid_05,
                    subTitleResource = R.string.VirtualMakeUpTutorialMessage5
                )
            )
        }

        binding.recyclerView.adapter = adapter
        with(binding) {
            // The indicator is attached after the adapter is set and starts on the first page.
            viewPagerIndicator.indicator = R.drawable.bg_indicator_gray
            viewPagerIndicator.attachToRecyclerView(recyclerView)
            viewPagerIndicator.selectIndicator(0)
            btnSkipGuide.setOnClickListener {
                // Same action as the product screen's button, but argSelectedProduct is left out.
                val directions =
                    VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentToSelverelFragment(
                        argAppVersion = requireContext().getAppVersionName(),
                        imageBaseUrl = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl),
                    )
                // The qualified receiver is needed because inside with(binding) the implicit
                // receiver is the binding, while navigatePopUpToIfReady is called on the fragment.
                this@VCMakeUpTutorialFragment.navigatePopUpToIfReady(directions, R.id.VCMakeUpMainFragment, true)
            }
        }
    }
}
