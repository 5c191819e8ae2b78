/*
 * Shows a clinic's link as an HTML-formatted line in a list row and opens that link with a view
 * intent when the row is tapped. The companion factory inflates the row and builds the holder, and
 * onBindItem fills the text each time a Model is bound.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.NoHoursAvailableItemBinding

class ClinicLinkHolder(binding: NoHoursAvailableItemBinding) :
    BindingViewHolder<ClinicLinkHolder.Model, NoHoursAvailableItemBinding>(binding) {

    data class Model(val link: String?)


    companion object :
        BindingViewHolder.ItemFactory<NoHoursAvailableItemBinding, ClinicLinkHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ClinicLinkHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = NoHoursAvailableItemBinding.inflate(inflater, parent, false)
            return ClinicLinkHolder(binding)
        }
    }

    /**
     * Puts the link into the StoreDetailClinicLink string resource and renders the result as HTML,
     * so markup in the resource becomes spans. LinkMovementMethod then handles taps on those
     * spans.
     */
    override fun onBindItem(item: Model) {
        val string = binding.root.context.getString(R.string.StoreDetailClinicLink, item.link)
        binding.linkText.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding.linkText.setOnClickListener {
            // With a null link, the tap is ignored and no intent is started.
            if (item.link != null){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
                it.context.startActivity(intent)
            }
        }
    }
}
