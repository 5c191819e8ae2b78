/*
 * Presents a fully expanded, non-draggable bottom sheet for editing a gift card order entry, and
 * hands the form to a child detail fragment. newInstance puts the product and entry into the
 * arguments, and the getters read them back with !!, so a sheet built without them throws on first
 * access. onCreateView registers the show listener before inflating. onViewCreated then adds the
 * Compose toolbar and the child fragment, and both the toolbar's dismiss and the child's
 * completion callback close the sheet.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.EditGiftCardDialogBinding

class EditGiftCardDialogFragment : BottomSheetDialogFragment() {
    // Kept in the arguments, so the framework can recreate the sheet with them.
    val product: Product get() = requireArguments().getParcelable("product")!!
    val orderEntry: OrderEntry get() = requireArguments().getParcelable("entry")!!

    override fun getTheme(): Int {
        return R.style.GiftCardBottomSheetDialog
    }
    /**
     * Assigned only inside the show listener, and only when design_bottom_sheet is found, so
     * reading it before the sheet shows throws.
     */
    internal lateinit var behavior: BottomSheetBehavior<View>
    internal lateinit var binding: EditGiftCardDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs at show time, once the dialog has created the sheet view that findViewById needs.
        dialog?. setOnShowListener { dialogInterface ->
            val sheet = dialogInterface as BottomSheetDialog
            val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null){
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }
        binding = EditGiftCardDialogBinding.inflate(inflater,container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editGiftCardToolbar.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                YourGiftCardToolbarComposable(onDismiss = { dismiss() })
            }
        }

// Copies the product and entry under the same keys, so the child reads the same data this sheet
// received.
val fragment = GiftCardDetailFragment(onEditComplete = { dismiss() }).apply { // pass callback sheet fun
    arguments = Bundle().apply {
            putParcelable("product", product) // pass parcelable data
            putParcelable("entry", orderEntry)
    }
}
childFragmentManager.beginTransaction()
    .replace(R.id.editGiftCardContainer, fragment)
    .commit()
    }

    companion object {
        fun newInstance(product: Product, orderEntry: OrderEntry) = EditGiftCardDialogFragment().apply {
            arguments = bundleOf("product" to product, "entry" to orderEntry)
        }
    }
    }
