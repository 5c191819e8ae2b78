/*
 * Waits for the makeup configuration JSON and looks for the look args.lookId among the LOOKS
 * roots. It then passes the roots of type CATEGORY and an empty ordered map to a background load
 * on the IO dispatcher. showProducts turns the look and that map into adapter items: the look as
 * the header, then one list row per root. The two buttons act on the products field: the cart
 * button adds them all in one request and tracks each one, and the wishlist button passes them on.
 * Each step that waits shows the progress overlay first.
 */
package telrirel.com.beautycard.main.makeup

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenRootCategory
import com.gartetra.makeup.models.arwen.ArwenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.insider.WidgetModel
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.MakeupProductsBinding
import telrirel.com.beautycard.main.makeup.holders.ImageTextHolder
import telrirel.com.beautycard.main.makeup.holders.MakeUpListHolder
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getWishListManager

/**
 * Products of a look picked on the makeup screen, grouped by the root category that lists them,
 * with buttons that add them all to the basket or to the wishlist.
 */
class VCMakeUpProductsLookFragment : AbsVCFragment(R.layout.fragment_virtual_camera_makeup_products_look) {

    /**
     * Supplies lookId for the look search and the cart source, productIds for the load, and
     * journeyVariant for every list row.
     */
    val args: VCMakeUpProductsLookFragmentArgs by navArgs()

    lateinit var binding: MakeupProductsBinding

    /**
     * The products loaded for args.productIds, in load order; null until loaded.
     */
    var products: List<Product>? = null

    /**
     * A single adapter: initProductsList attaches it to the RecyclerView and showProducts replaces
     * its items.
     */
    private val adapter = MakeUpHolderList()

    /**
     * Handler that showProducts passes to every MakeUpListHolder row. Items whose value is not a
     * Product are ignored, and actions other than WISHLIST and ADD_TO_CART do nothing.
     */
    private val onActionPerformed =
        { _: ProductListHolder, productItem: ProductListHolder.Model, action: ProductListHolder.Action ->
            val product = productItem.value as? Product
            if (product != null) {
                when (action) {
                    ProductListHolder.Action.WISHLIST -> getWishListManager().toggleFromWishList(product) {}
                    // Single adds are recorded with the INNOVATION event value and with the look
                    // id as the source.
                    ProductListHolder.Action.ADD_TO_CART -> getCartManager().addProduct(
                        AnalyticsEvents.INNOVATION.value,
                        args.lookId,
                        product
                    )
                    else -> {}
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MakeupProductsBinding.bind(view)
        // The overlay goes up before the configuration request; a failed lookup hides it again,
        // and a successful one leaves it to the load.
        binding.progressOverlay.isVisible = true
        binding.addToCartButton.setOnClickListener { addProductsToCart() }
        binding.addToWishListButton.setOnClickListener { addProductsToWishlist() }
        MakeUpSettingsManager.instance.arwenManager.getArwenJson(lifecycleScope) { response ->
            val category = response?.let { findLookCategory(it) }
            // A missing response and a look id that matches no LOOKS child end the same way: the
            // overlay is hidden and the list stays empty.
            if (response == null || category == null) {
                hideProgress(this)
            } else {
                loadProducts(response, category)
            }
        }
    }

    /**
     * The look is the category of a LOOKS root whose id is args.lookId.
     */
    private fun findLookCategory(response: ArwenResponse): ArwenCategory? =
        response.categories
            .filter { it.type == ArwenType.LOOKS }
            .flatMap { it.categories }
            .firstOrNull { it.id == args.lookId }

    /**
     * Each pair holds a category and the ids of its products. A category whose products are null
     * gives the pair (category, null), not an empty list.
     */
    private fun loadProducts(response: ArwenResponse, category: ArwenCategory) {
        // Each product category with the ids of its products, to group the loaded products by.
        val categories = response.categories
            .filter { it.type == ArwenType.CATEGORY }
            .flatMap { it.categories }
            .map { Pair(it, it.products?.map { product -> product.id }) }
        // Insertion order is kept, so the root rows in showProducts appear in the order they are
        // added.
        val productsByRoot = LinkedHashMap<ArwenRootCategory, MutableList<Product>>()
        lifecycleScope.launch(Dispatchers.IO) {
            // The fragment, the category pairs, the response, the shared map and the look all go
            // to the IO coroutine; productIds is copied into a List first.
            performLoadProducts(args.productIds.toList(), this@VCMakeUpProductsLookFragment, categories, response, productsByRoot, category)
        }
    }

    /**
     * The root category that holds the given category, or null when there is none.
     */
    fun findRootCategory(response: ArwenResponse, category: ArwenCategory?): ArwenRootCategory? {
        // A null category gives null without searching.
        if (category == null) return null
        // The first root in response order wins. If a category id is listed under two roots, it
        // resolves to the earlier one.
        return response.categories.firstOrNull { root -> root.categories.any { it.id == category.id } }
    }

    fun initProductsList() {
        // This must run before showProducts, because onViewCreated does not attach the adapter.
        binding.makeupProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.makeupProducts.adapter = adapter
    }

    /**
     * The look heads the list, then one row for each root category with its products.
     */
    fun showProducts(category: ArwenCategory, productsByRoot: MutableMap<ArwenRootCategory, MutableList<Product>>) {
        val items = ArrayList<Any>()
        // previewImage is a relative path appended to the configured image base URL. A null
        // preview leaves imageUrl null rather than giving the bare base URL.
        val imageUrl = category.previewImage?.let { ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl) + it }
        items.add(ImageTextHolder.Model(imageUrl, SpannableString(category.title)))
        // One MakeUpListHolder row per map entry. A root with three products gives one row whose
        // widget holds those three products, with the flag false.
        productsByRoot.forEach { (root, products) ->
            items.add(
                MakeUpListHolder.Model(
                    WidgetModel(root.id, root.title, products, false),
                    args.journeyVariant,
                    onActionPerformed
                )
            )
        }
        // Replaces every item, so calling this again rebuilds the list rather than appending to
        // it.
        adapter.setItems(items)
    }

    private fun addProductsToCart() {
        // Before the products have loaded, the button returns at once and does not show the
        // overlay.
        val list = products ?: return
        binding.progressOverlay.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            // One entry per product, each with quantity 1, sent in a single request.
            val response = getCartManager().addToCartMulti(
                OrderEntries(list.map { OrderEntry(product = it, quantity = 1) }),
                true
            )
            // The views and the basket message are touched only after switching back to the main
            // thread.
            withContext(Dispatchers.Main) {
                hideProgress(this@VCMakeUpProductsLookFragment)
                if (response.isSuccessful) {
                    // Tracking and the basket message happen only on success. Each product is
                    // paired with its position, so the third product is tracked with index 2.
                    list.forEachIndexed { index, product -> trackAddToCart(Pair(product, index), this@VCMakeUpProductsLookFragment) }
                    showBasketMessage(this@VCMakeUpProductsLookFragment)
                }
            }
        }
    }

    private fun addProductsToWishlist() {
        // The products field is passed as it is at the moment of the tap, which may still be null.
        binding.progressOverlay.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            performAddProductsToWishlist(this@VCMakeUpProductsLookFragment, products)
        }
    }
}
