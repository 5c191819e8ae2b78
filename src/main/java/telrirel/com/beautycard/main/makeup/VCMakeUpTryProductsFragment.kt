/*
 * Shows a screen of makeup products and lets the user pick one before moving on. When the view is
 * created, the shared adapter gets a header image and a title. The ids from a fetched response are
 * then looked up in full detail on the IO dispatcher. The results become product card models,
 * appended back on the main thread as one nested list. Tapping a card toggles the single selected
 * model, which sets the button's text and enabled state, and the button navigates with that
 * model's id.
 */
package telrirel.com.beautycard.main.makeup

import androidx.core.view.isVisible
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.ui.utils.convertTitle
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.GetStartedBinding2
import telrirel.com.beautycard.main.makeup.holders.ImageHolder
import telrirel.com.beautycard.main.makeup.holders.ImageHolder.Model as ImageModel
import telrirel.com.beautycard.main.makeup.holders.NestedListHolder
import telrirel.com.beautycard.main.makeup.holders.NestedListHolder.Model as NestedListModel
import telrirel.com.beautycard.main.makeup.holders.ProductCardHolder
import telrirel.com.beautycard.main.makeup.holders.ProductCardHolder.Model as ProductCardModel
import telrirel.com.beautycard.main.makeup.holders.TitleMessageHolder
import telrirel.com.beautycard.main.makeup.holders.TitleMessageHolder.Model as TitleMessageModel
import telrirel.com.beautycard.manager.ext.getProductController
import telrirel.com.beautycard.utils.getAppVersionName
import telrirel.com.beautycard.utils.navigatePopUpToIfReady
import telrirel.com.beautycard.utils.toAbsoluteImageUrl

class VCMakeUpTryProductsFragment : AbsVCFragment(R.layout.fragment_virtual_camera_makeup_try_looks) {

    companion object

    /**
     * Only the header, image and nested-list factories are registered; ProductCardHolder is not,
     * so product cards reach this list only wrapped in a NestedListModel.
     */
    class ProductsAdapter : MultiTypeAdapter() {
        override val factories: List<ItemFactory<*, *, *>> =
            listOf(
                TitleMessageHolder,
                ImageHolder,
                NestedListHolder
            )

        override fun provideFactories(): List<ItemFactory<*, *, *>> {
            return factories
        }
    }

    lateinit var binding: GetStartedBinding2
    /**
     * The one selected card, or null when none is chosen; it gates the button and supplies the
     * product id passed on navigation.
     */
    private var selectedModel: ProductCardModel? = null

    private val adapter = ProductsAdapter()

    /**
     * Does nothing when nothing is selected; otherwise it builds directions carrying the app
     * version, the configured image base URL and the selected card's id.
     */
    private fun navigateToMain() {
        selectedModel?.let {
            val directions =
                VCMakeUpMainFragmentDirections.actionVCMakeUpMainFragmentToSelverelFragment(
                    argAppVersion = requireContext().getAppVersionName(),
                    imageBaseUrl = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl),
                    argSelectedProduct = it.id,
                )
            navigatePopUpToIfReady(directions, R.id.VCMakeUpMainFragment, true)
        }
    }

    /**
     * The button is enabled only while a product is selected; this runs on view setup and after
     * every selection toggle.
     */
    private fun updateButtonState() {
        when (selectedModel != null) {
            true -> {
                binding.btnGetStarted.setText(R.string.VirtualMakeUpTryLooksGetStartedButton)
                binding.btnGetStarted.isEnabled = true
            }
            else -> {
                binding.btnGetStarted.setText(R.string.VirtualMakeUpFindProductsGetStartedButtonDisabled)
                binding.btnGetStarted.isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GetStartedBinding2.bind(view)
        // The overlay stays visible until the detail fetch posts its results, or is hidden at once
        // below if items already exist.
        binding.progressOverlay.isVisible = true
        // The adapter is a fragment field, so its items survive view recreation; the header items
        // and the fetch are added only on the first build, which also keeps them from being
        // duplicated.
        if (adapter.items.isEmpty()) {
            adapter.items.add(ImageModel(R.drawable.makeup_before_starting_findaproduct))
            adapter.items.add(
                TitleMessageModel(
                    R.string.VirtualMakeUpFindProductsHeaderText,
                    R.string.VirtualMakeUpFindProductsSubHeaderText,
                )
            )

            MakeUpSettingsManager.instance.arwenManager.fetchResponse(lifecycleScope) { response ->
                Log.d("VCLooks", "Completed response")
                // A null response or product list gives an empty id list, and the detail request
                // is still made with it.
                val ids: List<String> = response?.products?.map { it.id } ?: emptyList()
                lifecycleScope.launch(Dispatchers.IO) {
                    val controller = getProductController()
                    val productRes = controller.getProductsDetail(
                        references = ids,
                        fields = FieldsRequested.FULL
                    )

                    // The body is cast to a map whose values are Products, and each value becomes
                    // a card; a null response or body leaves models null, so no nested list is
                    // added.
                    val models: List<ProductCardModel>? = (productRes.response?.body() as Map<*, *>?)?.values?.map { it as Product }?.map { p ->
                        val nf = DecimalFormat("#.#")
                        // A missing rating formats as "0"; with pattern #.#, a rating of 4.0
                        // becomes "4" and 3.67 becomes "3.7".
                        val ratingFormatted = nf.format(p.bazaarVoiceReviewSummary?.averageRating?.toFloat() ?: 0f)
                        // Links the detail product back to its entry in the first response by
                        // code, to get the localized title; with no match the title is null.
                        val opv = response?.products?.find { it.id == p.code }

                        ProductCardModel(
                            id = p.code,
                            titleMessage = opv?.localizationKeys?.convertTitle(requireContext()),
                            textMessage = p.name,
                            priceMessage = p.price?.formattedValue,
                            imageUrl = p.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
                            rating = ratingFormatted,
                            onViewHolderClicked = { holder, model -> selectProduct(model, holder) }
                        )
                    }

                    // Adapter items and views are changed only on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        models?.let { adapter.items.add(NestedListModel(it)) }
                        binding.progressOverlay.isVisible = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            binding.progressOverlay.isVisible = false
        }
        binding.recyclerView.adapter = adapter

        updateButtonState()
        binding.btnGetStarted.setOnClickListener { navigateToMain() }
    }

    private fun selectProduct(model: ProductCardModel, holder: ProductCardHolder) {
        // Clears any previous selection first; tapping a different card selects it, while tapping
        // the selected card again leaves nothing selected.
        selectedModel?.isSelected = false
        if (selectedModel != model) {
            model.isSelected = true
            selectedModel = model
            holder.setSelectedState(true)
        } else {
            selectedModel = null
        }
        // A full refresh rebinds every card, so the previously selected card redraws as
        // unselected.
        adapter.notifyDataSetChanged()
        updateButtonState()
    }
}
