/*
 * Builds a list with a header image, a title message and one nested row of selectable looks
 * fetched from getAvailableMakeups. At most one look is selected at a time: selectedLook holds the
 * chosen model, and clearSelectedHolder resets the previous holder's view. The start button is
 * enabled only while a look is selected. Tapping it navigates with the look id, the configured
 * image base URL and the app version.
 */
package telrirel.com.beautycard.main.makeup

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.GetStartedBinding2
import telrirel.com.beautycard.main.makeup.holders.ImageHolder
import telrirel.com.beautycard.main.makeup.holders.NestedListHolder
import telrirel.com.beautycard.main.makeup.holders.SelectableImageHolder
import telrirel.com.beautycard.main.makeup.holders.TitleMessageHolder
import telrirel.com.beautycard.utils.getAppVersionName
import telrirel.com.beautycard.utils.navigatePopUpToIfReady

class  VCMakeUpTryLooksFragment : AbsVCFragment(R.layout.fragment_virtual_camera_makeup_try_looks) {
    lateinit var binding: GetStartedBinding2

    /**
     * A null value means no look is selected, which keeps the start button disabled.
     */
    var selectedLook: SelectableImageHolder.Model? = null

    /**
     * Resets the previously selected holder's view, which clearing the model's isSelected flag
     * alone does not redraw.
     */
    private var clearSelectedHolder: (() -> Unit)? = null

    private fun navigateToMain() {
        // On a null selection the apply block does nothing, so a tap then does not navigate.
        selectedLook?.apply {
            navigatePopUpToIfReady( VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentToSelverelFragment(argSelectedLook = id, imageBaseUrl = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl), argAppVersion = context.getAppVersionName()), R.id.VCMakeUpMainFragment, true)
        }

    }

    private fun updateStartButton() {
        if (selectedLook != null) {
            binding.btnGetStarted.setText(R.string.VirtualMakeUpTryLooksGetStartedButton)
            binding.btnGetStarted.isEnabled = true
        } else {
            binding.btnGetStarted.setText(R.string.VirtualMakeUpTryLooksGetStartedButtonDisabled)
            binding.btnGetStarted.isEnabled = false
        }
    }

    /**
     * The adapter belongs to the fragment rather than the view, so its items outlive view
     * recreation.
     */
    private var adapter = TryLooksAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GetStartedBinding2.bind(view)

        // The overlay is hidden again when the response arrives, or at once in the else branch.
        binding.progressOverlay.setVisible(true)

        // On the first view the items are empty, so the two static rows are added and the request
        // starts. After recreation the kept items are reused and nothing is refetched.
        if (adapter.items.isEmpty()) {
            adapter.items += ImageHolder.Model(R.drawable.makeup_before_starting_tryastyle)
            adapter.items += TitleMessageHolder.Model(
                R.string.VirtualMakeUpComposeHeaderText,
                R.string.VirtualMakeUpComposeSubHeaderText
            )
            MakeUpSettingsManager.instance.arwenManager.getAvailableMakeups(
                lifecycleScope
            ) { response ->

                Log.d("VCLooks", "Completed response")
                binding.progressOverlay.setVisible(false)
                // If the response or its promotions are null, no looks row is added, but the
                // overlay still hides and the adapter is still notified.
                response?.promotions?.let {

                    val makeupImages = it.map {promotion ->
                        SelectableImageHolder.Model(
                            promotion.previewImage,
                            promotion.title,
                            promotion.id
                        ) { holder, model ->
                            // Tapping the selected look again clears the selection
                            selectedLook?.isSelected = false
                            clearSelectedHolder?.invoke()
                            clearSelectedHolder = null
                            // Example trace: tapping A selects it and stores A's reset. Tapping B
                            // then resets A's view and selects B. Tapping B again matches the
                            // selected look, so the selection becomes null, B is unselected and
                            // the button is disabled.
                            if(selectedLook != model) {
                                model.isSelected = true
                                selectedLook = model
                                holder.setSelectedState(true)
                                clearSelectedHolder = { holder.setSelectedState(false) }
                            } else {
                                selectedLook = null
                                holder.setSelectedState(false)
                            }
                            updateStartButton()
                        }
                    }

                    // All looks are placed in a single nested-list row that follows the two static
                    // rows.
                    adapter.items += NestedListHolder.Model(
                        makeupImages
                    )
                }

                adapter.notifyDataSetChanged()
            }

        } else {
            binding.progressOverlay.setVisible(false)
        }

        binding.recyclerView.adapter = adapter

        // Runs on every view creation, so the button matches a selectedLook that survived
        // recreation.
        updateStartButton()

        binding.btnGetStarted.setOnClickListener { navigateToMain() }
    }

    internal companion object TryLooksCompanion {
        const val spanCount = 8
    }

    internal class TryLooksAdapter : MultiTypeAdapter() {

        /**
         * These are the factories for the three model types this fragment adds to the items.
         */
        private val itemTypes =
            listOf(
                TitleMessageHolder,
                ImageHolder,
                NestedListHolder
            )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return itemTypes
        }
    }
}
