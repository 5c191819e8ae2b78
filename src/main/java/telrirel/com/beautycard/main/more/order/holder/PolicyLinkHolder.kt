/*
 * Draws the order footer: the returns and queries messages, plus two buttons that pass the
 * matching SDConfigKey to the link callback. Without a callback, both buttons are disabled and
 * false is passed to setVisibilityOrGone for both disclosure views.
 */
package telrirel.com.beautycard.main.more.order.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.databinding.ViewOrderFooterBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class PolicyLinkHolder(binding: ViewOrderFooterBinding) :
    BindingViewHolder<PolicyLinkHolder.LinkModel, ViewOrderFooterBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<ViewOrderFooterBinding, PolicyLinkHolder, PolicyLinkHolder.LinkModel>() {

        override val itemType: Class<LinkModel> get() = LinkModel::class.java

        override fun createViewHolder(parent: ViewGroup): PolicyLinkHolder {
            return PolicyLinkHolder(
                ViewOrderFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindItem(item: LinkModel) {
        // A single flag drives the enabled state and the disclosure visibility, so both buttons
        // and both disclosures always agree.
        val enabled = item.onLinkClicked != null

        binding.btnReturns.isEnabled = enabled
        binding.btnQueries.isEnabled = enabled

        binding.returnsDisclosure.setVisibilityOrGone(enabled)
        binding.queriesDisclosure.setVisibilityOrGone(enabled)

        binding.lblQueriesMessage.setText(item.queryText)
        binding.lblReturnsMessage.setText(item.returnsText)

        // The listeners are set even when the buttons are disabled; the safe call makes a click do
        // nothing if onLinkClicked is null. Returns maps to WebPageReturnsPolicyURL and queries
        // maps to WebPageContactURL.
        binding.btnReturns.setOnClickListener {
            item.onLinkClicked?.invoke(SDConfigKey.WebPageReturnsPolicyURL)
        }
        binding.btnQueries.setOnClickListener {
            item.onLinkClicked?.invoke(SDConfigKey.WebPageContactURL)
        }
    }

    /**
     * A plain class rather than a data class, so two LinkModels are equal only when they are the
     * same instance.
     */
    class LinkModel(
        val queryText: String? = null,
        val returnsText: String? = null,
        val onLinkClicked: ((SDConfigKey) -> Unit)? = null
    )
}
