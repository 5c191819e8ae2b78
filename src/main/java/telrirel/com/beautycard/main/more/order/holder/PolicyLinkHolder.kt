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

        override fun getItemType(): Class<LinkModel> {
            return LinkModel::class.java
        }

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
        // Links are enabled only when a callback is given; without one both buttons are disabled
        // and their disclosure views gone, while both messages still show.
        val enabled = item.onLinkClicked != null

        binding.returnsButton.isEnabled = enabled
        binding.queriesButton.isEnabled = enabled

        binding.returnsDisclosure.setVisibilityOrGone(enabled)
        binding.queriesDisclosure.setVisibilityOrGone(enabled)

        binding.queriesMessage.setText(item.queryText)
        binding.returnsMessage.setText(item.returnsText)

        // Listeners are set either way; the ?.invoke makes a click do nothing when there is no
        // callback.
        binding.returnsButton.setOnClickListener {
            // Each button passes a config key, not a URL; the callback decides what it resolves
            // to.
            item.onLinkClicked?.invoke(SDConfigKey.WebPageReturnsPolicyURL)
        }
        binding.queriesButton.setOnClickListener {
            item.onLinkClicked?.invoke(SDConfigKey.WebPageContactURL)
        }
    }

    class LinkModel(
        val queryText: String? = null,
        val returnsText: String? = null,
        val onLinkClicked: ((SDConfigKey) -> Unit)? = null
    )
}
