/*
 * Shows an interstitial step before checkout with recommended products, a title message and a cart
 * summary. On first display it loads Insider interstitial widgets; if none come back it goes
 * straight on to checkout. Checkout is the pmed flow when the cart has pmed entries and the normal
 * one otherwise. Product taps from the recommendation rows go through one shared callback to the
 * wishlist, add-to-cart or the product page, and an emptied cart pops the screen.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import androidx.viewbinding.ViewBinding
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.app.insider.InsiderManager
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.databinding.CartContentBinding
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.cart.holder.TitleMessageHolder
import telrirel.com.beautycard.main.product.ProductDetailDialogDirections
import telrirel.com.beautycard.main.product.related.RelatedProductsHolder
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.isCartNullOrEmpty
import telrirel.com.beautycard.utils.defaultNavOptionsBuilder
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.navigate
import telrirel.com.beautycard.utils.setVisibilityOrGone

class CheckoutInterstitialFragment() : AbsProductHandlerFragment(R.layout.fragment_checkout) {
    /**
     * Assigned in onViewCreated; the progressOverlay getter reads it, so using either before that
     * throws.
     */
    lateinit var binding: CartContentBinding

    /**
     * Held by the fragment rather than the view, so loaded items outlive view recreation and the
     * isItemsEmpty check below skips reloading.
     */
    private val adapter = CheckoutAdapter()
    /**
     * Rows whose value is not a Product, or whose product has no code, are ignored.
     */
    private val onActionPerformed =
        { _: ProductListHolder, productItem: ProductListHolder.Model, action: ProductListHolder.Action ->
            val product = productItem.value as? Product
            val productCode = product?.code
            if (product != null && productCode != null) {
                when (action) {
                    ProductListHolder.Action.WISHLIST -> toggleFromWishList(
                        product
                    )

                    ProductListHolder.Action.ADD_TO_CART -> addOrNotify(
                        ItemListIdType.Product.value,
                        null,
                        product
                    )

                    // If navigating through the main graph action throws, the product detail
                    // dialog's self action is tried with the same code.
                    ProductListHolder.Action.PDP -> try {
                        navigate(
                            MainFragmentDirections.actionToProductDetail(productCode)
                        )
                    } catch (_: Exception) {
                        navigate(
                            ProductDetailDialogDirections.selfAction(productCode)
                        )
                    }

                    else -> {}
                }
            }
        }

    companion object {
        /**
         * Lives in the companion, so the flag is shared by every instance and becomes false once
         * any view is created.
         */
        var isFirstView = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstView = false
        binding = CartContentBinding.bind(view)
        with(binding) {
            recyclerViewCart.adapter = adapter
            btnContinue.whenLaidOut {
                // The bottom padding is the button height plus twice its bottom margin, since only
                // the margin is multiplied: height 48 and margin 16 give 80 px, keeping the last
                // rows clear of the button.
                recyclerViewCart.setBottomPadding(it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2)
            }
            btnContinue.setOnClickListener { onContinueClicked(it) }
            // This is a one-time snapshot; the button label and the cart summary row use it and
            // are not refreshed by the observer below.
            val cart = getCartManager().cartLiveData.value
            btnContinue.text = getString(R.string.CartProceedToCheckout, cart?.totalPrice?.formattedValue)
            getCartManager().cartLiveData.observe(viewLifecycleOwner) {
                // Leaves the screen once the observed cart is null or empty.
                if (it.isCartNullOrEmpty()) {
                    findNavController().popBackStack()
                }
            }
            if(adapter.isItemsEmpty) {
                progressOverlay.setVisible(true)
                InsiderManager.getInstance().loadInterstitialWidgets(lifecycleScope) {
                    // With no widgets it navigates on at once and pops back to the cart without
                    // removing it. The list below is still filled.
                    if(it.isEmpty()) {
                        navigateSafely(
                            if (!getCartManager().hasPmedEntries)
                                CheckoutInterstitialDirections.toCheckoutFragment()
                            else CheckoutInterstitialDirections.toPmedCheckoutFragment(),
                            defaultNavOptionsBuilder()
                                .setPopUpTo(R.id.cartFragment, false)
                                .build()
                        )
                    }
                    btnContinue.setVisibilityOrGone(true)
                    // Clearing first keeps rows from piling up if the callback runs more than
                    // once.
                    adapter.items.clear()
                    adapter.items.add(TitleMessageHolder.Model(null, R.string.CheckoutInterstitialMessage))
                    adapter.items.addAll(it.map {
                        RelatedProductsHolder.Model(
                            it,
                            onActionPerformed
                        )
                    })
                    // The summary row is added only when the snapshot taken above was not null.
                    cart?.let {
                        adapter.items.add(CartSummaryHolder.createModel(it))
                    }
                    adapter.notifyDataSetChanged()
                    progressOverlay.setVisible(false)
                }

            } else {
                // Items are already there from an earlier view, so only the button needs showing.
                btnContinue.setVisibilityOrGone(true)
            }
        }
    }

    override fun isBottomBarEnabled() = true

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    private fun onContinueClicked(view: View) {
        // Same routing as the empty-widget case: the pmed checkout when pmed entries exist, and a
        // back press returns to the cart.
        navigateSafely(
            if (!getCartManager().hasPmedEntries)
                CheckoutInterstitialDirections.toCheckoutFragment()
            else CheckoutInterstitialDirections.toPmedCheckoutFragment(),
            defaultNavOptionsBuilder()
                .setPopUpTo(R.id.cartFragment, false)
                .build()
        )
    }

    /**
     * Registers the three row kinds this list can show; provideFactories returns the same list.
     */
    class CheckoutAdapter : MultiTypeAdapter() {
        override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> =
            listOf(
                RelatedProductsHolder,
                CartSummaryHolder,
                TitleMessageHolder
            )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return factories
        }
    }
}
