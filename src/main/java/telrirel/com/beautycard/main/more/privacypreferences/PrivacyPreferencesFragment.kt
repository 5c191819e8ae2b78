/*
 * Shows the privacy consents as a list with a video row first, then one row per consent template,
 * then a privacy header row last. The data comes from the shared appFormManager.consentGroups
 * LiveData, and a network load is only started when nothing is cached yet; on failure an error
 * view offers a retry. Toggling a consent changes the matching cached template in place and sends
 * the full template list back to the server. On failure that change is rolled back and the list is
 * redrawn.
 */
package telrirel.com.beautycard.main.more.privacypreferences

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.consent.ConsentGrouped
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplatesWrapper
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PrivacyPreferencesVideoBinding
import telrirel.com.beautycard.databinding.ResultListBinding
import telrirel.com.beautycard.main.more.privacypreferences.holder.ConsentHolder
import telrirel.com.beautycard.main.more.privacypreferences.holder.PrivacyHeaderHolder
import telrirel.com.beautycard.main.more.privacypreferences.holder.VideoHolder
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.appFormManager
import telrirel.com.beautycard.widget.DisclaimerDialog
import telrirel.com.beautycard.widget.ErrorView

class PrivacyPreferencesFragment : Fragment(R.layout.fragment_privacy_preferences) {

    lateinit var binding: ResultListBinding

    private val adapter = PrivacyPreferencesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a fragment field, so it outlives each view; onDestroyView detaches it
        // again.
        binding = ResultListBinding.bind(view)
        binding.recyclerView.adapter = adapter

        loadConsentTemplates()

        // Observing delivers any groups already held at once, so a recreated view is repopulated
        // without a new request.
        appFormManager.consentGroups.observe(viewLifecycleOwner) {
            binding.progressOverlay.isVisible = false
            showConsentItems(it)
        }
    }

    private fun showConsentItems(consentGroupedList: List<ConsentGrouped>?) {
        // Templates are flattened in group order: groups of 2 and 3 templates give 7 rows (video,
        // 5 consents, header). A null group list returns early and leaves the current rows
        // unchanged.
        val consentItemList = consentGroupedList
            ?.mapNotNull { it.consentTemplate }
            ?.flatten() ?: return

        val itemList = mutableListOf<Any>()

        itemList.add(VideoHolder.VideoItem())
        itemList.addAll(consentItemList.map { ConsentHolder.Model(it, onReadMoreInfo, onValueChanged) })
        itemList.add(PrivacyHeaderHolder.PrivacyHeaderItem())

        adapter.items = itemList
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    private fun loadConsentTemplates() {
        // The callback only acts on failure; rows are drawn by the consentGroups observer.
        if (appFormManager.consentGroups.value == null) {
            binding.progressOverlay.isVisible = true
            appFormManager.getConsentTemplates(lifecycleScope) {
                if (!it.isSuccessful) {
                    binding.progressOverlay.isVisible = false
                    // A retry runs this method again, which checks the cache first.
                    ErrorView.create(view, it)?.show {
                        loadConsentTemplates()
                    }
                }
            }
        }
    }

    /**
     * Shows the template's description in a dialog tagged "FormFragment".
     */
    private val onReadMoreInfo = { item: ConsentHolder.Model ->
        DisclaimerDialog.newInstance(item.template.description)
            .show(parentFragmentManager, "FormFragment")
    }

    /**
     * The overlay is shown here and hidden again only in the failure branch below.
     */
    private val onValueChanged: (ConsentHolder.Model, Boolean) -> Unit = { item, isSelected ->
        binding.progressOverlay.isVisible = true
        val consentTemplateList = appFormManager.consentTemplates
            ?.toMutableList()
        val changedConsent = consentTemplateList
            ?.find { it.id == item.template.id }
            ?.currentConsent
        val previousActive = changedConsent?.active
        changedConsent?.apply {
            // toMutableList copies only the list, so this sets the consent object held by
            // appFormManager itself. If no template id matches, nothing changes and the unmodified
            // list is still sent.
            active = isSelected
        }

        ConsentTemplatesWrapper(consentTemplateList)
            .also { consentTemplatesWrapper ->
                appFormManager.updateConsentTemplate(lifecycleScope, consentTemplatesWrapper) {
                    if (!it.isSuccessful) {
                        it.showErrorDialogIfPresent(lifecycleScope, context)
                        // Restores the value saved before the change, then rebinds all rows so the
                        // switch shows it again.
                        changedConsent?.active = previousActive
                        adapter.notifyDataSetChanged()
                        binding.progressOverlay.isVisible = false
                    }
                }
            }
    }

    /**
     * Release the video's player before the view goes away, so playback does not outlive the
     * screen. A new view gets a new holder and player.
     */
    override fun onDestroyView() {
        (adapter.selectedHolder?.binding as? PrivacyPreferencesVideoBinding)
            ?.videoView
            ?.player
            ?.release()
        // Clearing the adapter and selectedHolder stops the adapter from keeping this view's
        // holders after the view is gone.
        binding.recyclerView.adapter = null
        adapter.selectedHolder = null
        super.onDestroyView()
    }
}
