/*
 * Shows a product's variants in a bottom sheet. newInstance stores the product in the arguments,
 * and onViewCreated reads it back under the same key. It then turns each variant matrix entry into
 * a row with its category name, parsed color code and image URL. Tapping a row passes that variant
 * to onVariantSelected and closes the sheet.
 */
package telrirel.com.beautycard.main.product.swogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.RecyclerLayoutBinding
import telrirel.com.beautycard.main.product.variant.VariantAdapter

class SwogoVariantSelectorDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Product is stored as a parcelable, matching the getParcelable call in onViewCreated.
         */
        fun newInstance(product: Product) =
                SwogoVariantSelectorDialog().apply {
                    arguments = bundleOf("ARG_PRODUCT" to product)
                }
    }

    lateinit var binding: RecyclerLayoutBinding
    private val adapter = SwogoVariantSelectorAdapter()
    var onVariantSelected: ((VariantMatrix) -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.swogo_dialog_variant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated swogo_dialog_variant view is bound with RecyclerLayoutBinding, so that
        // layout must contain the recyclerView this binding expects.
        binding = RecyclerLayoutBinding.bind(view)

        binding.recyclerView.adapter = adapter

        val product = arguments?.getParcelable<Product>("ARG_PRODUCT")
        // If there is no product or no variant matrix, no rows are added.
        product?.variantMatrix?.let { variants ->
            val items =
                    variants.map { variant ->
                        val variantColor = variant.variantValueCategory
                        FeatureHolder.Model(
                            variantColor?.name,
                            VariantAdapter.parseColor(variantColor?.code),
                            variant.getVariantImage()?.url
                        ) { _, _ ->
                            onVariantSelected?.invoke(variant)
                            // Closes the sheet even after its state has been saved, where a plain
                            // dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                    }
            adapter.items.addAll(items)
            // Reports the new rows as inserted from position 0; for example, three variants give
            // positions 0 to 2.
            adapter.notifyItemRangeInserted(0, items.size)
        }
    }
}
