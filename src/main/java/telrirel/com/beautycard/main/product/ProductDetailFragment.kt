/*
 * Shows one product's detail screen and wires its cart, wishlist, share and store-stock actions.
 * The product comes from the navigation args or the view model, LoadProductDetailCoroutine loads
 * its detail, and fillProductDetail binds prices, the stock button, gallery, variants, delivery,
 * seller and related widgets. A LocationUpdater takes one location fix and asks the cart manager
 * for nearby store stock, which fillStoreStock shows. When the user is logged out, cart and
 * wishlist actions store a type and payload in appViewModel and open the welcome flow; the
 * loginEventLiveData observer replays the action after login and then clears the event. binding is
 * assigned in onViewCreated, so every fill method and callback must run after that.
 */
package telrirel.com.beautycard.main.product

import android.location.Location
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.MarketShopDetail
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.swogo.SwogoViewModel
import com.gartetra.utils.LocationUpdater
import com.gartetra.widget.ProgressOverlay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.app.analytics.ParametersKey
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.app.insider.InsiderManager
import telrirel.com.beautycard.app.insider.WidgetModel
import telrirel.com.beautycard.app.getMemberPriceLabel
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatusBundleFirst
import telrirel.com.beautycard.app.modelext.getMemberPrice
import telrirel.com.beautycard.app.modelext.getSortedGalleryImages
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.app.openGeoPoint
import telrirel.com.beautycard.app.setQuantity
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.ProductDetailBinding2
import telrirel.com.beautycard.deeplink.resolvePromotionCode
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.product.carousel.CarouselViewHolder
import telrirel.com.beautycard.main.product.delivery.DeliveryAdapter
import telrirel.com.beautycard.main.product.delivery.DeliveryComponent
import telrirel.com.beautycard.main.product.info.InfoAdapter
import telrirel.com.beautycard.main.product.marketplace.buildPointsSpan
import telrirel.com.beautycard.main.product.related.RelatedProductsHolder
import telrirel.com.beautycard.main.product.variant.VariantAdapter
import telrirel.com.beautycard.main.product.variant.filterSizeVariants
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.manager.WishListManager
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.isCartNotEmpty
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.getWishListManager
import telrirel.com.beautycard.utils.LocationPermissionRequester
import telrirel.com.beautycard.utils.StoreStockOpeningType
import telrirel.com.beautycard.utils.animateInFromBottom
import telrirel.com.beautycard.utils.defaultNavOptions
import telrirel.com.beautycard.utils.dialPhone
import telrirel.com.beautycard.utils.getPreviousBackStackViewModelStore
import telrirel.com.beautycard.utils.getProductImageUrl
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.getStoreOpeningType
import telrirel.com.beautycard.utils.setFormattedTextOrHide
import telrirel.com.beautycard.utils.setTextOrHide
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.shareText
import telrirel.com.beautycard.widget.ErrorView

/**
 * The layout goes to the superclass constructor and onCreateView defers to super, so the view is
 * inflated from fragment_product_detail and only bound in onViewCreated.
 */
class ProductDetailFragment : AbsProductHandlerFragment(R.layout.fragment_product_detail) {

    /**
     * Nearly every method reads this, so calling them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailBinding2
    /**
     * Receives locationUpdater in attachLocationUpdater before launchLocationPermission starts the
     * permission request, so the two calls must stay in that order.
     */
    private val fragmentHelper = LocationPermissionRequester()
    val args by navArgs<ProductDetailFragmentArgs>()
    private val variantAdapter = VariantAdapter()
    private val infoAdapter = InfoAdapter()
    private val deliveryAdapter = DeliveryAdapter()
    private lateinit var locationUpdater: LocationUpdater
    val powerReviewsInteractor by lazy { PowerReviewsInteractorProvider() }
    val swogoViewModel: SwogoViewModel by viewModel()
    val productDetailViewModel: ProductDetailViewModel by viewModel()
    /**
     * Both menu items stay null until onCreateOptionsMenu runs; updateMenuIcons uses safe calls,
     * so it can run before the menu exists.
     */
    private var shareMenuItem: MenuItem? = null
    private var cartMenuItem: MenuItem? = null

    /**
     * Caches the two items and refreshes them at once, so the share state and cart icon match the
     * current product and cart when the menu appears.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_detail, menu)
        shareMenuItem = menu.findItem(R.id.btnShare)
        cartMenuItem = menu.findItem(R.id.btnCart)
        updateMenuIcons()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * These adapters belong to the fragment instance and are kept when the view is recreated;
     * fillProductDetail skips reloading related widgets while relatedAdapter is not empty.
     */
    private val carouselAdapter = CarouselPagedSource()
    private val relatedAdapter = RelatedPagedSource()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProductDetailBinding2.bind(view)
        // The store section stays hidden until the location callback delivers a non-null location.
        binding.storeAvailability.visibility = View.GONE
        // location updater
        locationUpdater = LocationUpdater(requireContext()) { location, _ ->
            location?.also {
                binding.storeAvailability.visibility = View.VISIBLE
                refreshCartWithLocation(it)
            }
        }
        attachLocationUpdater(this, locationUpdater)
        startLocationUpdates()

        binding.btnAddToBasket.setVisibilityOrGone(false)
        // A product passed in the args wins; without one, the view model keeps the product it
        // already holds, e.g. after the view is recreated.
        productDetailViewModel.setProduct(args.product ?: productDetailViewModel.product)
        val product = productDetailViewModel.product
        // A null product and an allowed product both hide the content and load the detail (by
        // args.productCode when null). Only an explicit allowedOnMobileApp == false shows the
        // error view, and the return skips all adapter and listener setup below. A null flag
        // counts as allowed.
        if (product == null) {
            binding.nestedScrollView.setVisibilityOrGone(false)
            loadProductDetail(product)
        } else if (product.allowedOnMobileApp == false) {
            showErrorView(product)
            return
        } else {
            binding.nestedScrollView.setVisibilityOrGone(false)
            loadProductDetail(product)
        }

        // carousel binding
        binding.viewPagerImg.adapter = carouselAdapter
        binding.viewPagerIndicator.attachToRecyclerView(binding.viewPagerImg)
        reloadPowerReviewsView()

        // variants binding
        variantAdapter.onVariantSelected = { code -> loadProductDetail(null, code) }
        binding.recyclerViewDelivery.adapter = deliveryAdapter
        binding.recyclerViewInfo.adapter = infoAdapter
        binding.recyclerViewVariants.adapter = variantAdapter
        binding.recyclerViewRelated.adapter = relatedAdapter

        // Redraws the wishlist heart on every wishlist change, tied to the view lifecycle.
        getWishListManager().wishlistLiveData.observe(viewLifecycleOwner, ::updateWishlistIndicator)

        // update click
        binding.btnAddToBasket.setOnClickListener {
            // The bundle-first status decides what the button does: STORE_STOCK opens store
            // availability; any other status adds the view model's product with quantity 1.
            if (productDetailViewModel.product?.resolveStockStatusBundleFirst() == StockStatus.STORE_STOCK) {
                openStoreAvailability()
            } else {
                addToCartFromQuantity()
            }
        }
        binding.btnStoreAvailability.setOnClickListener { openStoreAvailability() }
        binding.btnWishList.setOnClickListener { toggleWishlistForProduct() }
        binding.pharmacyMedicinesDeliveryContainer.setOnClickListener {
            it.context.openConfigUrl(SDConfigKey.WebPagePMedDeliveryInformationURL)
        }
        // A null value means no login is pending. After a login the stored type picks the replay:
        // WISHLIST adds the product only if absent, ADD_TO_CART adds it with the stored
        // defaultQuantity, and every other type, OPEN_CART included, is ignored here. A payload
        // that is not a Product becomes null.
        appViewModel.loginEventLiveData.observe(viewLifecycleOwner) { loginHappened ->
            when (loginHappened) {
                null -> return@observe
                else -> {
                    val product = appViewModel.payload as? Product
                    when (appViewModel.type) {
                        LoginEventSharedViewModel.Types.WISHLIST -> addItemIfNotPresentInWishList(product)
                        LoginEventSharedViewModel.Types.ADD_TO_CART -> addOrNotifyInPDP(product, appViewModel.defaultQuantity, false)
                        else -> Unit
                    }
                    // Clearing the value consumes the event, so the action does not replay when a
                    // new observer attaches.
                    appViewModel.loginEventLiveData.value = null
                }
            }
        }

        initSwogo()

        // A missing config value counts as disabled, so reviews appear only when the config
        // explicitly returns false.
        val shouldDisablePowerReviews = ConfigReader.getBooleanConfig(SDConfigKey.PowerReviewsShouldDisabled) ?: true
        binding.btnPowerReviewsExpandable.isVisible = !shouldDisablePowerReviews
        if (!shouldDisablePowerReviews) initPowerReviews()
    }

    fun attachLocationUpdater(fragment: Fragment, locationUpdater: LocationUpdater) {
        fragmentHelper.requestPermission(fragment, locationUpdater)
    }

    fun startLocationUpdates() {
        fragmentHelper.launchLocationPermission()
    }

    /**
     * productCode defaults to args.productCode, and null becomes an empty string. The work runs in
     * the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed, not when
     * its view is.
     */
    internal fun loadProductDetail(product: Product?, productCode: String? = args.productCode) {
        lifecycleScope.launch {
            LoadProductDetailCoroutine(product, this@ProductDetailFragment, productCode ?: "").invoke()
        }
    }

    /**
     * onPause hides the mini-product toolbar and onResume shows it again.
     */
    override fun onPause() {
        updateMiniProduct(toolbarVisible = false)
        super.onPause()
    }

    override fun onResume() {
        updateMiniProduct(toolbarVisible = true)
        // A custom screen view is sent only on an innovation journey, with the variant in the
        // screen name.
        if (!args.journeyVariant.isNullOrBlank()) {
            Analytics.trackScreenView(bundleOf(
                "screen_name" to "Selverel - ${args.journeyVariant}",
                "screen_class" to "MainActivity",
                ParametersKey.SCREEN_TYPE.value to AnalyticsEvents.INNOVATION_PDP.value
            ))
        }
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Logged in, the cart opens directly. Logged out, OPEN_CART is recorded before the
            // welcome flow; this fragment's login observer takes no action for that type.
            R.id.btnCart -> {
                if (authManager.isLoggedIn()) {
                    navigateSafely(ProductDetailFragmentDirections.actionToMenuCart())
                } else {
                    appViewModel.type = LoginEventSharedViewModel.Types.OPEN_CART
                    navigateIfReady(ProductDetailDialogDirections.toNavWelcomeAction(true), defaultNavOptions())
                }
            }
            R.id.btnShare -> {
                // Without a product the item is not handled. Sharing sends "name url" and tracks
                // the share only when the product has a name.
                val product = productDetailViewModel.product ?: return false
                val url = product.getProductImageUrl()
                product.name?.let { title ->
                    context?.shareText("$title $url")
                    Analytics.trackShareItemDetail(product)
                }
            }
        }
        // Handled items still return super's result, not true.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Share is enabled only once a product exists; the cart icon shows full when the cart live
     * data reports items.
     */
    fun updateMenuIcons(product: Product? = productDetailViewModel.product) {
        with(shareMenuItem) {
            this?.isEnabled = product != null
        }
        with(cartMenuItem) {
            this?.setIcon(
                if (getCartManager().cartLiveData.value.isCartNotEmpty()) R.drawable.icon_cart_full
                else R.drawable.icon_cart
            )
        }
    }

    /**
     * Shows the store-stock group: a bold "available at" prefix and the address (or nothing), an
     * open or closed label from the store's opening type, and the distance in bold after a middle
     * dot.
     */
    internal fun fillStoreStock(storeStock: StoreStock) {
        binding.groupStoreStock.visibility = View.VISIBLE
        binding.availableAtTitle.text = SpannableStringBuilder().apply {
            bold {
                append(getString(R.string.PDPAvailableAt))
                append(" ")
            }
            append(storeStock.address?.formattedAddress ?: "")
        }
        binding.storeStatusTitle.text = getString(
            if (storeStock.getStoreOpeningType() == StoreStockOpeningType.OPEN) R.string.PDPOpenNow
            else R.string.PDPCloseNow
        )
        binding.storeDistance.text = SpannableStringBuilder().bold {
            append(" \u00b7 ")
            append(storeStock.formattedDistance)
        }
        // address.phone is used first and mobileNumber only when phone is null; a null or empty
        // result hides the phone icon instead of adding a click listener.
        val phone = storeStock.address?.phone ?: storeStock.address?.mobileNumber
        if (phone.isNullOrEmpty()) {
            binding.phoneIcon.visibility = View.GONE
        } else {
            binding.phoneIcon.setOnClickListener { dialPhone(context, phone) }
        }
        binding.streetIcon.setOnClickListener { openGeoPoint(storeStock.geoPoint, context) }
    }

    /**
     * components and marketShopDetail default to the view model's values, so a caller with only a
     * product can refill the whole screen. The first step hides the progress overlay, then a
     * view-item event is tracked under the product list id, or under the innovation id on a
     * journey.
     */
    fun fillProductDetail(
        product: Product,
        components: List<DeliveryComponent>? = productDetailViewModel.deliveryComponents,
        marketShopDetail: MarketShopDetail? = productDetailViewModel.marketShopDetail
    ) {
        progressOverlay.setVisible(false)
        if (args.journeyVariant.isNullOrBlank()) {
            Analytics.trackViewItemDetail(product, ItemListIdType.Product.value, product.masterBrand?.name, args.index)
        } else {
            Analytics.trackViewItemDetail(product, AnalyticsEvents.INNOVATION.value, product.masterBrand?.name, args.index)
        }

        // These flags are nullable, so comparing with true makes null count as false.
        val isMarketplace = product.marketplaceProduct == true
        val isGiftWrap = product.isGiftWrapAvailable == true
        // The roundel image is primaryPromotionBanner, or else the top promotion badge. It shows
        // only with a non-empty URL on a product that is not gift-wrap, marketplace or pmed; a
        // gift-wrap product with a URL gets the gift-wrap container instead.
        val giftwrapUrl = product.primaryPromotionBanner ?:
                              product.topPromotion?.badge?.image?.url
        // Any letter case of "pmed" matches; a null licensedType counts as not pmed.
        val isPmed = product.licensedType?.equals("pmed", ignoreCase = true) ?: false
        binding.iconPromoRoundel.setVisibilityOrGone(giftwrapUrl.isNullOrEmpty().not() && isGiftWrap.not() && isMarketplace.not() && isPmed.not())
        giftwrapUrl?.let { binding.iconPromoRoundel.loadImageOrPlaceholder(it) }
        binding.containerGiftwrap.setVisibilityOrGone(isGiftWrap)
        binding.containerHeader.setVisibilityOrGone(isMarketplace)
        if (isMarketplace) {
            binding.recyclerViewRelated.setVisibilityOrGone(false)
        }
        // The seller block shows only when shop detail is present.
        binding.containerMarketplace.root.setVisibilityOrGone(marketShopDetail != null)
        marketShopDetail?.also { shopInfo ->
            val bestOffer = product.offersSummary?.bestOffer
            val minDeliveryPrice = bestOffer?.minShippingPrice?.formattedValue
            val deliveryTime = bestOffer?.deliveryLeadTime ?: "nd"
            binding.containerMarketplace.txtDelivery.text = getString(R.string.PDPMarketplaceDeliveryPrice, deliveryTime.toString(), minDeliveryPrice)
            binding.containerMarketplace.txtName.text = getString(R.string.PDPMarketplaceSold, shopInfo.name)
            binding.containerMarketplace.txtReviews.text = getString(R.string.PDPMarketplaceEvaluations, shopInfo.evaluationCount)
            binding.containerMarketplace.imgMarketplace.loadImageOrPlaceholder(shopInfo.logo)
            // A null grade gives a rating of 0, and the rating group is then hidden.
            binding.containerMarketplace.txtRatingBar.rating = shopInfo.grade?.toFloat() ?: 0f
            binding.containerMarketplace.groupRating.setVisibilityOrGone(shopInfo.grade != null)
            binding.containerMarketplace.btnShopDetail.setOnClickListener {
                // Reads the code and shop name from the view model at click time, so the latest
                // loaded detail is used; nulls become empty strings.
                val (productCode, shopName) = productDetailViewModel.productCode to productDetailViewModel.marketShopDetail?.name
                navigateSafely(
                    ProductDetailFragmentDirections.actionToMarketplaceDetailFragment(productCode ?: "", title = shopName ?: "")
                )
            }
        }
        // Related widgets load at most once per adapter and never for marketplace products.
        // Widgets stored under "ARG_RELATED" in the previous back-stack entry are reused;
        // otherwise InsiderManager loads them behind a spinner and the list shows only when it is
        // not empty.
        if (relatedAdapter.isEmpty() && isMarketplace.not()) {
            val relatedWidgets = getPreviousBackStackViewModelStore()?.get<List<WidgetModel>>("ARG_RELATED")
            if (relatedWidgets == null) {
                binding.progressRelated.setVisibilityOrGone(true)
                InsiderManager.getInstance().loadPdpWidgets(lifecycleScope, product) { widgets ->
                    binding.recyclerViewRelated.setVisibilityOrGone(widgets.isNotEmpty())
                    binding.progressRelated.setVisibilityOrGone(false)
                    fillRelatedWidgets(widgets)
                }
            } else {
                fillRelatedWidgets(relatedWidgets)
            }
        }

        // general information
        binding.txtProductName.text = product.name

        // price info
        binding.txtPrice.setTextOrHide(product.price?.formattedValue)

        // The member-price text is formatted even when the price is null, but the text and its
        // label show only when a member price exists.
        val memberPrice = product.getMemberPrice()
        binding.txtMemberPrice.text = getString(R.string.ProductDetailTextMemberPrice, memberPrice?.formattedValue)
        context?.also {
            binding.lblMemberPrice.setText(getMemberPriceLabel(it))
        }
        binding.txtMemberPrice.setVisibilityOrGone(memberPrice != null)
        binding.lblMemberPrice.setVisibilityOrGone(memberPrice != null)
        // The "was" view shows only when rrpEnabled is exactly false.
        binding.txtWasPrice.setVisibilityOrGone(product.rrpEnabled == false)

        binding.txtContentUnitPrice.setTextOrHide(product.contentUnitPrice)
        // With RRP the old price goes into txtWasWasPrice as an RRP label; otherwise it fills
        // txtWasPrice and txtWasWasPrice gets wasWasPrice.
        if (product.rrpEnabled == true) {
            binding.txtWasWasPrice.setFormattedTextOrHide(R.string.ProductDetailRRPPrice, product.price?.formattedOldValue)
        } else {
            binding.txtWasPrice.setFormattedTextOrHide(R.string.ProductDetailWasPrice, product.price?.formattedOldValue)
            binding.txtWasWasPrice.setTextOrHide(product.price?.wasWasPrice)
        }

        // Two statuses are used. The plain status controls the store-availability button and the
        // quantity editor; the bundle-first status sets enablement and the label, matching the
        // click handler in onViewCreated.
        val stockStatus = product.resolveStockStatus()
        val enabledButtonStatus = product.resolveStockStatusBundleFirst()
        binding.btnAddToBasket.isEnabled = enabledButtonStatus.enabled
        binding.btnStoreAvailability.setVisibilityOrGone(stockStatus != StockStatus.STORE_STOCK && !isPmed && !isMarketplace)
        // Only ADD_TO_CART includes the price, so only that label is start-aligned; the other
        // three are centred.
        binding.txtAddToBasket.text = when (enabledButtonStatus) {
            StockStatus.OUT_OF_STOCK -> {
                binding.txtAddToBasket.gravity = Gravity.CENTER
                getString(R.string.PLPOutOfStock)
            }
            StockStatus.ADD_TO_CART -> {
                binding.txtAddToBasket.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                getString(R.string.ProductDetailAddToBasket, product.price?.formattedValue)
            }
            StockStatus.NOTIFY -> {
                binding.txtAddToBasket.gravity = Gravity.CENTER
                getString(R.string.PLPNotify)
            }
            StockStatus.STORE_STOCK -> {
                binding.txtAddToBasket.gravity = Gravity.CENTER
                getString(R.string.ProductDetailStoreStockAvailability)
            }
        }

        binding.editQuantity.setVisibilityOrGone(stockStatus == StockStatus.ADD_TO_CART)

        // beauty card points
        val text = context?.let { it.buildPointsSpan(product) }
        // A null points span, including when the context is gone, hides the points line.
        binding.txtBeautyCardPoints.setVisibilityOrGone(text != null)
        binding.txtBeautyCardPoints.text = text

        // mini thumbail product updated
        updateMiniProduct(product.thumbnailImage?.url, product.masterBrand?.name, product.name, true)

        // set carousel info
        (product.getSortedGalleryImages()?.map { CarouselViewHolder.Model(it.url) }?.toMutableList<Any>()
            ?: mutableListOf<Any>(CarouselViewHolder.Model(null)))
            .also(carouselAdapter::setItems)
        // The indicators are refreshed from the new items before the adapter redraws.
        binding.viewPagerIndicator.updateIndicators()
        carouselAdapter.notifyDataSetChanged()

        variantAdapter.updateVariants(product)
        infoAdapter.fillAdapter(context, product)

        // delivery info
        if (components != null) deliveryAdapter.submitComponents(components)

        val btnDeliveryOptions = !components.isNullOrEmpty()
        binding.btnDeliveryOptions.setVisibilityOrGone(btnDeliveryOptions)

        // fill sizes
        binding.sizeVariants.apply {
            val variantList = product.filterSizeVariants()
            if (variantList.size > 1) {
                isVisible = true
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent { VariantSectionContent(variantList, product, this@ProductDetailFragment).renderVariantSection() }
            }
        }

        updateWishlistIndicator()
        // Bundles and marketplace products get no wishlist button.
        val shouldAllowWishList = product.isProductBundle != true && product.marketplaceProduct != true
        binding.btnWishList.setVisibilityOrGone(shouldAllowWishList)

        // The add button is hidden in onViewCreated, so it animates in only on the first fill, not
        // on reloads.
        if (binding.btnAddToBasket.isGone) {
            binding.btnAddToBasket.setVisibilityOrGone(true)
            binding.btnAddToBasket.animateInFromBottom()
        }
        // Each fill resets the quantity to 1; a change adds the view model's current product with
        // the chosen quantity.
        binding.editQuantity.setQuantity(1) { quantity ->
            addToCartFromQuantity(productDetailViewModel.product, quantity)
        }
        // A promotion tap opens a product list of type PROMOTION for the resolved promotion code.
        binding.txtGeneralPromotionText.setPromotions(product.promotions) { productCode, promoCode ->
            navigateSafely(
                ProductDetailFragmentDirections.actionToProductsListFragment(
                    productCode,
                    categoryCode = resolvePromotionCode(promoCode),
                    type = "PROMOTION"
                )
            )
        }
        // The content is shown only after every section above is filled.
        binding.nestedScrollView.setVisibilityOrGone(true)

        binding.btnDeliveryOptions.setText(
            if (product.marketplaceProduct == true) R.string.PDPMarketplaceDeliveryReturns
            else R.string.ProductDetailHeaderDeliveryOptions
        )
        binding.btnSwogoExpandable.setVisibilityOrGone(!isMarketplace)
        binding.pmedQuestionnaireContainer.setVisibilityOrGone(isPmed)
        binding.pharmacyMedicinesDeliveryContainer.setVisibilityOrGone(isPmed)

        // Runs last, so share becomes enabled now that a product exists.
        updateMenuIcons()
    }

    /**
     * Replaces all related items, wrapping each widget with onActionPerformed, which is already
     * set because it is initialised when the fragment is constructed.
     */
    fun fillRelatedWidgets(widgets: List<WidgetModel>) {
        relatedAdapter.setItems(widgets.map { RelatedProductsHolder.Model(it, onActionPerformed) }.toMutableList<Any>())
        relatedAdapter.notifyDataSetChanged()
    }

    /**
     * launchWhenCreated waits until the lifecycle reaches CREATED; with no view nothing shows, and
     * retry reloads with the same product.
     */
    internal fun showErrorView(product: Product?) {
        lifecycleScope.launchWhenCreated {
            view?.let { ErrorView(it).show { loadProductDetail(product) } }
        }
    }

    /**
     * Does nothing until a product is loaded.
     */
    fun openStoreAvailability() {
        productDetailViewModel.product?.let {
            navigateSafely(ProductDetailFragmentDirections.actionToStoreAvailabilityFragment(it))
        }
    }

    // region Social Interaction

    private val onActionPerformed: (ProductListHolder, ProductListHolder.Model, ProductListHolder.Action) -> Unit =
        { _, item, action ->
            val product = item.value as? Product
            val productCode = product?.code
            if (product != null && productCode != null) {
                // Items without a Product or a code are ignored. PDP opens this same destination
                // with the tapped product; every other action needs a login.
                when (action) {
                    ProductListHolder.Action.PDP -> {
                        navigateSafely(
                            ProductDetailFragmentDirections.actionSelf(
                                productCode = productCode,
                                product = product
                            ),
                            defaultNavOptions()
                        )
                    }
                    else -> {
                        if (authManager.isLoggedIn()) {
                            when (action) {
                                ProductListHolder.Action.WISHLIST -> {
                                    toggleFromWishList(item.value as? Product, ItemListIdType.Product.value, product.masterBrand?.name)
                                }
                                ProductListHolder.Action.ADD_TO_CART -> {
                                    addOrNotifyInPDP(item.value as? Product)
                                }
                                else -> Unit
                            }
                        } else {
                            // Logged out, only WISHLIST and ADD_TO_CART map to a replay type; any
                            // other action stores null but still opens the welcome flow with the
                            // item as payload.
                            appViewModel.type = when (action) {
                                ProductListHolder.Action.WISHLIST       -> LoginEventSharedViewModel.Types.WISHLIST
                                ProductListHolder.Action.ADD_TO_CART    -> LoginEventSharedViewModel.Types.ADD_TO_CART
                                else                                    -> null
                            }
                            appViewModel.payload = item.value
                            navigateIfReady(MainFragmentDirections.actionToNavWelcome(true))
                        }
                    }
                }
            }
        }

    /**
     * The product's button status is passed as the stock status. "View basket" of the over-stock
     * dialog opens the cart; menu icons refresh when the added dialog closes.
     */
    private fun addOrNotifyInPDP(
        product: Product? = productDetailViewModel.product,
        quantity: Int = 1,
        isSponsored: Boolean = false
    ) {
        addOrNotify(
            ItemListIdType.Product.value,
            product?.masterBrand?.name,
            product,
            quantity,
            status = product?.resolveStockStatusBundleFirst(),
            onSuccess = { navigateSafely(ProductDetailFragmentDirections.actionToMenuCart()) },
            onNotify = { updateMenuIcons() },
            onError = { updateMenuIcons() }
        )
    }

    /**
     * A null product does nothing. Logged out, the quantity is stored too; e.g. quantity 3 sets
     * defaultQuantity to 3, and after login the observer calls addOrNotifyInPDP(product, 3,
     * false).
     */
    private fun addToCartFromQuantity(product: Product? = productDetailViewModel.product, quantity: Int = 1) {
        if (product == null) return
        if (authManager.isLoggedIn()) {
            addOrNotifyInPDP(product, quantity, false)
        } else {
            appViewModel.payload = product
            appViewModel.type = LoginEventSharedViewModel.Types.ADD_TO_CART
            appViewModel.defaultQuantity = quantity
            navigateIfReady(ProductDetailDialogDirections.toNavWelcomeAction(true), defaultNavOptions())
        }
    }

    /**
     * Logged in, this toggles. Logged out, the replay after login only adds when absent, so it
     * never removes.
     */
    fun toggleWishlistForProduct(product: Product? = productDetailViewModel.product) {
        if (authManager.isLoggedIn()) {
            toggleFromWishList(product, ItemListIdType.Product.value, product?.masterBrand?.name)
        } else {
            appViewModel.payload = product
            appViewModel.type = LoginEventSharedViewModel.Types.WISHLIST
            navigateIfReady(ProductDetailDialogDirections.toNavWelcomeAction(true), defaultNavOptions())
        }
    }

    /**
     * The default argument reads the WishListManager singleton's current value. Nothing changes
     * until a product is loaded, and membership is checked against the view model's productCode,
     * not product.code.
     */
    private fun updateWishlistIndicator(wishlist: Wishlist? = WishListManager.getInstance().wishlistLiveData.value) {
        productDetailViewModel.product?.also {
            val inWishlist = wishlist.containsProductCode(productDetailViewModel.productCode)
            binding.btnWishList.isSelected = inWishlist
            if (inWishlist) {
                binding.btnWishList.setColorFilter(ContextCompat.getColor(requireContext(), R.color.pink))
            } else {
                binding.btnWishList.clearColorFilter()
            }
        }
    }

    /**
     * Reads through binding, so it is only usable after onViewCreated.
     */
    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    /**
     * Only the first store in the response is shown; a null result, null body or empty list
     * changes nothing, and launchWhenCreated holds the UI work until the lifecycle reaches
     * CREATED.
     */
    private val onStoreAvailabilityComplete: (ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?) -> Unit = { result ->
        lifecycleScope.launchWhenCreated {
            result?.body?.stores?.firstOrNull()?.let { fillStoreStock(it) }
        }
    }

    private fun refreshCartWithLocation(location: Location) {
        // Updates stop at the first fix, so one location triggers one stock lookup. It asks for
        // FULL fields for args.productCode.
        locationUpdater.stopUpdates()
        getCartManager()
            .getProductStock(
                args.productCode,
                latitude = location.latitude,
                longitude = location.longitude,
                fields = FieldsRequested.FULL,
                onCompletion = onStoreAvailabilityComplete
            )
    }

    // endregion

    companion object
}
