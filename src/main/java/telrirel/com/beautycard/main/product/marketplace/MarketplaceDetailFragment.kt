/*
 * Shows a marketplace seller and the products it sells, for a product code and a shop id taken
 * from the navigation arguments. On view creation the title from the arguments is shown, the two
 * adapters are attached and refreshShopDetail runs. That call fetches the shop if the view model
 * has none yet, loads the shop details, fills the views, and then asks for related products with a
 * shared flag. prepareRelatedSection and hideRelatedLoading show the overlay for a
 * related-products load and redraw the row when it ends.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.app.insider.WidgetModel
import telrirel.com.beautycard.databinding.ProductDetailBinding
import telrirel.com.beautycard.main.product.ProductDetailViewModel
import telrirel.com.beautycard.main.product.RelatedPagedSource
import telrirel.com.beautycard.main.product.related.RelatedProductsHolder
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.navigateSafely
import kotlin.jvm.internal.Ref

/**
 * The marketplace seller of a product: its name, logo and rating, what it says about itself,
 * delivery and returns, the buyers' evaluations and other products it sells.
 */
class MarketplaceDetailFragment : AbsProductHandlerFragment(R.layout.fragment_marketplace_detail) {

    lateinit var binding: ProductDetailBinding

    /**
     * Parsed from the fragment's argument bundle the first time it is read.
     */
    val navArgs: MarketplaceDetailFragmentArgs by lazy { MarketplaceDetailFragmentArgs.fromBundle(argumentsBundle()) }

    /**
     * Created lazily on first use, so it must not be touched before the fragment is attached.
     */
    val productViewModel: ProductDetailViewModel by lazy { productDetailViewModel(ownerProducer = selfOwnerProducer) }

    private val relatedAdapter = RelatedPagedSource()

    private val ratingsAdapter = RatingsAdapter()

    /**
     * A mutable holder passed to every loadRelatedProducts call, so a value set during one refresh
     * is still seen on later refreshes.
     */
    private val relatedFetchStarted = Ref.BooleanRef()

    /**
     * Needs both a Product and its code. PDP navigates with the code, the product and its name;
     * other actions do nothing.
     */
    private val onActionPerformed =
        { _: ProductListHolder, productItem: ProductListHolder.Model, action: ProductListHolder.Action ->
            val product = productItem.value as? Product
            val productCode = product?.code
            if (product != null && productCode != null) {
                when (action) {
                    ProductListHolder.Action.WISHLIST -> toggleFromWishList(product)
                    ProductListHolder.Action.ADD_TO_CART -> addOrNotify(product = product)
                    ProductListHolder.Action.PDP -> navigateSafely(
                        MarketplaceDetailFragmentDirections.actionToProductDetail(productCode, product, product.name)
                    )
                    else -> {}
                }
            }
        }

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProductDetailBinding.bind(view)
        // The argument title stays on screen until a loaded shop name replaces it.
        binding.nameText.text = navArgs.title
        binding.recyclerViewRatings.adapter = ratingsAdapter
        binding.recyclerViewRelated.adapter = relatedAdapter
        refreshShopDetail()
    }

    /**
     * Loads the shop of navArgs.shopId (with its evaluations and first products) and shows
     * it, then fetches the next page of the shop's products once.
     */
    fun refreshShopDetail(showLoading: Boolean = true) {
        // Passing false keeps the overlay hidden during a background refresh; showShopDetail hides
        // it in either case.
        binding.progressOverlay.isVisible = showLoading
        lifecycleScope.launch {
            // Opened for a shop (from an order), the shop is fetched by its id first.
            if (productViewModel.marketShopDetail == null) productViewModel.fetchShopDetail(context, navArgs.shopId)
            productViewModel.loadShopDetail(navArgs.productCode)
            withContext(Dispatchers.Main) { showShopDetail() }
            // Runs after the views are filled, with the same flag object each time.
            loadRelatedProducts(relatedFetchStarted)
        }
    }

    private fun showShopDetail() {
        binding.progressOverlay.isVisible = false
        // Without a shop, only the overlay is hidden and every field keeps its earlier text.
        val shop = productViewModel.marketShopDetail ?: return
        binding.nameText.text = shop.name ?: navArgs.title
        binding.marketplaceImage.loadImageOrPlaceholder(shop.logo)
        // A null grade gives a rating of 0 and hides the bar.
        binding.ratingBar.rating = shop.grade?.toFloat() ?: 0f
        binding.ratingBar.isVisible = shop.grade != null
        // A null evaluation count is shown as "0".
        binding.reviewsText.text = getString(R.string.PDPMarketplaceEvaluations, shop.evaluationCount?.toString() ?: "0")
        binding.aboutSellerText.text = shop.description
        binding.deliveryInfoText.text = shop.deliveryInformation
        binding.returnsInfoText.text = shop.returnPolicy

        val evaluations = productViewModel.evaluations ?: emptyList()
        // The ratings button is hidden when there are no evaluations, but the list still holds its
        // own button row.
        binding.ratingsButton.isVisible = evaluations.isNotEmpty()
        // The first evaluations, then a button that opens all of them.
        ratingsAdapter.items = (evaluations.take(3).map<_, Any> { EvaluationViewHolder.EvaluationModel(it) } +
            MarketplaceButtonViewHolder.ButtonModel {
                // Reviews are opened for the product code, not for the shop id.
                navigateSafely(MarketplaceDetailFragmentDirections.actionToMarketplaceReviews(navArgs.productCode))
            }).toMutableList()
        // A full refresh is needed because the list was replaced entirely; with 5 evaluations it
        // now holds 3 evaluation rows and the button.
        ratingsAdapter.notifyDataSetChanged()
        showRelatedProducts()
    }

    private fun showRelatedProducts() {
        val products = productViewModel.getRelatedProducts()
        // The top-seller button shows only when there are related products, and the single row is
        // rebuilt even when the list is empty.
        binding.topSellerButton.isVisible = products.isNotEmpty()
        relatedAdapter.setItems(
            mutableListOf<Any>(
                RelatedProductsHolder.Model(
                    WidgetModel(navArgs.shopId, navArgs.title, products, false),
                    onActionPerformed
                )
            )
        )
    }

    fun prepareRelatedSection() {
        // Shows the section and the overlay before a related-products load.
        binding.topSellerButton.isVisible = true
        binding.progressOverlay.isVisible = true
    }

    fun hideRelatedLoading() {
        // Redraws the related row from whatever the view model holds once the load ends.
        binding.progressOverlay.isVisible = false
        showRelatedProducts()
    }

    private class RatingsAdapter : MultiTypeAdapter() {
        /**
         * The two factories that build the evaluation rows and the button row.
         */
        override fun provideFactories() = listOf(EvaluationViewHolder, MarketplaceButtonViewHolder)
    }
}
