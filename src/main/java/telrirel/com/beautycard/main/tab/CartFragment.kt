/*
 * Shows the shopping cart screen: the cart's order entries, applied promotions, free samples,
 * vouchers, a summary and the save-for-later wishlist, all in one multi-type list.
 * loadCartAndWishlist syncs the cart and wishlist managers in parallel, and both LiveData
 * observers call refreshCartView, which either shows the empty view or rebuilds the whole list
 * through fillCartView. The shared isEditing flag is toggled from the options menu or a cart
 * action; fillCartView, the row models and onCreateOptionsMenu all read it. The continue button
 * asks the superclass for a purchase status and then picks which checkout screen to open.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.swogo.network.analytics.SwogoAnalytics
import com.gartetra.swogo.network.analytics.swogoAnalytics
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.FBRemoteConfig
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.getBloomreachAnalytics
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.fragment.ProductSamplesDialogFragment
import telrirel.com.beautycard.app.modelext.getPromotionMessages
import telrirel.com.beautycard.app.modelext.hasAgeRestrictedEntry
import telrirel.com.beautycard.app.modelext.isAmountToPayZero
import telrirel.com.beautycard.app.modelext.isEmailDelivery
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.config.ConfigReader.getBooleanConfig
import telrirel.com.beautycard.databinding.CartBinding
import telrirel.com.beautycard.main.cart.holder.AppliedPromotionHolder
import telrirel.com.beautycard.main.cart.holder.ButtonHolder
import telrirel.com.beautycard.main.cart.holder.CartFreeSamplesHolder
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.cart.holder.EmptyHolder
import telrirel.com.beautycard.main.cart.holder.ExpandableTextHolder
import telrirel.com.beautycard.main.cart.holder.SelectableLogoHolder
import telrirel.com.beautycard.main.cart.holder.TextIconHolder
import telrirel.com.beautycard.main.cart.holder.TitleMessageHolder
import telrirel.com.beautycard.main.cart.holder.VoucherCodeHolder
import telrirel.com.beautycard.main.cart.holder.VoucherHolder
import telrirel.com.beautycard.main.checkout.CheckoutInterstitialFragment
import telrirel.com.beautycard.main.product.EditGiftCardDialogFragment
import telrirel.com.beautycard.main.utils.toCartItem
import telrirel.com.beautycard.manager.error.showErrorDialog
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogOnDismiss
import telrirel.com.beautycard.manager.ext.appManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.isCartNotEmpty
import telrirel.com.beautycard.manager.ext.saveForLaterManager
import telrirel.com.beautycard.utils.animateInFromBottom
import telrirel.com.beautycard.utils.animateOutToBottom
import telrirel.com.beautycard.utils.defaultNavOptions
import telrirel.com.beautycard.utils.navigate
import telrirel.com.beautycard.utils.runSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.widget.DisclaimerDialog
import telrirel.com.beautycard.widget.ErrorView
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class CartFragment : AbsPurchaseFragment(R.layout.fragment_cart) {

    /**
     * Non-null only while a loadCartAndWishlist coroutine is running, because the finally block
     * clears it; isCartLoading reads it to decide whether the overlay may be hidden.
     */
    private var loadJob: Job? = null

    /**
     * Holds the holder factories for every row type fillCartView can put in the list: products,
     * summary, promotions, voucher input and chips, titles, section headers, spacer, free samples,
     * save-for-later header, placeholder text and the see-all button.
     */
    class CartAdapter : MultiTypeAdapter() {
        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> =
            holders

        private val holders: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            CartProductHolder,
            CartSummaryHolder,
            AppliedPromotionHolder,
            VoucherCodeHolder,
            VoucherHolder,
            TitleMessageHolder,
            SelectableLogoHolder,
            EmptyHolder,
            CartFreeSamplesHolder,
            ExpandableTextHolder,
            TextIconHolder,
            ButtonHolder,
        )
    }

    /**
     * Assigned in onViewCreated; every method that touches views assumes that has already
     * happened.
     */
    lateinit var binding: CartBinding

    /**
     * The same instance goes into each CartProductHolder.Model and each save-for-later item, so
     * rows read the current editing state rather than a copy taken when the row was built.
     */
    private val isEditing: AtomicBoolean = AtomicBoolean(false)

    private val adapter = CartAdapter()

    /**
     * Created once and shared by every voucher Model. Removal is keyed by voucher code.
     */
    private val onVoucherRemoved: (VoucherHolder, VoucherHolder.Model) -> Unit =
        { _, item ->
            deleteVoucher(item.voucherCode)
        }

    /**
     * Animates only when the visibility actually changes, so the repeated calls made each time the
     * options menu is rebuilt do not replay the animation.
     */
    private fun updateContinueButton(show: Boolean) {
        if (show && binding.btnContinue.visibility == View.GONE) {
            binding.btnContinue.setVisibilityOrGone(true)
            binding.btnContinue.animateInFromBottom()
        }
        if (!show && binding.btnContinue.visibility == View.VISIBLE) {
            binding.btnContinue.setVisibilityOrGone(false)
            binding.btnContinue.animateOutToBottom()
        }
    }

    /**
     * A true value shows the empty view and hides the list; false does the reverse.
     */
    fun setLoadingState(basketIsEmpty: Boolean) {
        binding.resultEmptyView.setVisible(basketIsEmpty)
        binding.recyclerViewCart.setVisibilityOrGone(!basketIsEmpty)
    }

    /**
     * Turns cartManager's callback into a suspend call that resumes with whatever response the
     * callback delivers; immediate is passed through to sync unchanged.
     */
    suspend fun syncCartManager(immediate: Boolean = false): ApiResponse<Cart, Response<Cart>> =
        suspendCoroutine { cont ->
            cartManager.sync(immediate) { response ->
                cont.resume(response)
            }
        }

    /**
     * Same bridge for the wishlist, which always syncs with true.
     */
    suspend fun syncWishlistManager(): ApiResponse<Wishlist, Response<Wishlist>> =
        suspendCoroutine { cont ->
            saveForLaterManager.sync(true) { response ->
                cont.resume(response)
            }
        }

    /**
     * The list is shown when the cart has entries or any saved items exist; for example, an empty
     * cart with two saved items still shows the list so the save-for-later section stays visible.
     */
    fun refreshCartView() {
        val cart = cartManager.cartLiveData.value
        val wishlist = saveForLaterManager.wishlist.value
        val saveForLaterList = wishlist?.entries ?: emptyList()
        if (cart.isCartNotEmpty() && cart != null || saveForLaterList.isNotEmpty()) {
            fillCartView(cart, saveForLaterList)
            setLoadingState(false)
        } else {
            setLoadingState(true)
        }
        // Invalidating the menu makes onCreateOptionsMenu run again, which also updates the
        // continue button for the new state.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Does nothing when the entry has no product, since the dialog needs one.
     */
    override fun editGiftCard(item: CartProductHolder.Model) {
        item.entry.product?.let { product ->
            EditGiftCardDialogFragment.newInstance(product, item.entry).show(
                parentFragmentManager,
                "EditGiftCardDialogFragment"
            )
        }
    }

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    /**
     * Only DELETE_ENTRY is handled: it flips edit mode and rebuilds the list; every other action
     * is ignored here.
     */
    override fun onCartAction(action: CartProductHolder.CartAction) {
        when (action) {
            CartProductHolder.CartAction.DELETE_ENTRY -> {
                isEditing.set(!isEditing.get())
                refreshCartView()
            }

            else -> {}
        }
    }

    override fun editGiftWrap(item: CartProductHolder.Model) {
        navigate(
            CartFragmentDirections.actionGiftWrapFragment(item.entry),
            defaultNavOptions()
        )
    }

    /**
     * Entries without a product open nothing.
     */
    override fun onProductSelected(item: CartProductHolder.Model) {
        if (item.entry.product == null) return
        navigate(
            CartFragmentDirections.actionStoreAvailabilityFragment(
                item.entry.product!!,
                item.isSaveForLaterItem
            )
        )
    }

    /**
     * The edit or done item appears only when the cart has entries and the remote
     * isTrashButtonRemove flag is false; while editing the continue button is hidden, otherwise it
     * shows whenever the cart has entries.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val cart = cartManager.cartLiveData.value
        if (cart.isCartNotEmpty() && !FBRemoteConfig.getInstance().isTrashButtonRemove) {
            if (isEditing.get()) {
                inflater.inflate(R.menu.menu_edit_done, menu)
                updateContinueButton(false)
            } else {
                inflater.inflate(R.menu.menu_edit, menu)
                updateContinueButton(true)
            }
        } else {
            updateContinueButton(cart.isCartNotEmpty())
        }
    }

    override fun reload() {
        loadCartAndWishlist()
    }

    /**
     * Edit and done share one toggle, so each tap switches the mode and rebuilds the list; the
     * super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnEdit, R.id.btnDone -> {
                isEditing.set(!isEditing.get())
                refreshCartView()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads on every resume; the delivery-mode checks below use the cart value already cached in
     * the LiveData, not the result of this new load.
     */
    override fun onResume() {
        super.onResume()

        loadCartAndWishlist()

        val cart = cartManager.cartLiveData.value
        if (cart != null) {
            // Gift-card-only means every non-marketplace entry is an e-gift card
            val isOnlyGiftCardCart = cart.isCartNotEmpty() &&
                cart.entries?.filter { it.product?.marketplaceProduct == false }
                    ?.all { item -> item.product?.egiftCard == true } == true

            Timber.d("isOnlyGiftCardCart -> $isOnlyGiftCardCart")
            // A gift-card-only cart gets the email mode when either its delivery mode or its
            // digital delivery mode is not email; a mixed cart loses an email delivery mode
            // through deleteDeliveryMode.
            if (isOnlyGiftCardCart && (!cart.deliveryMode.isEmailDelivery() || !cart.digitalDeliveryMode.isEmailDelivery())) {
                Timber.d("DeliveryMode -> uk-email-sd")
                setDeliveryMode(DeliveryMode("uk-email-sd"))
            } else {
                if (!isOnlyGiftCardCart && cart.deliveryMode.isEmailDelivery()) deleteDeliveryMode()
            }
        }
    }

    /**
     * Shows the overlay while the request runs; on failure it shows any error dialog, hides the
     * overlay and leaves the screen, with runSafely wrapping the navigation.
     */
    private fun setDeliveryMode(mode: DeliveryMode) {
        binding.progressOverlay.setVisible(true)
        checkoutManager.setDeliveryMode(mode.code) { response ->
            response.showErrorDialogIfPresent(lifecycleScope, context)
            if (response.isSuccessful) {
                binding.progressOverlay.setVisible(false)
            } else {
                binding.progressOverlay.setVisible(false)
                runSafely {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Builds rows in this order: order entries (or the forbidden and purchasable split), free
     * samples, the save-for-later section, then, when not editing, the voucher input and chips, a
     * spacer for marketplace carts and the summary.
     */
    fun fillCartView(cart: Cart?, saveForLaterList: List<WishListEntry>) {
        val list = mutableListOf<Any>()
        Analytics.trackViewCart(cart)
        val orderEntries = cart?.entries ?: emptyList()
        // Forbidden entries are matched to order entries by entryNumber; a null or empty result
        // means every entry can be bought.
        val forbiddenEntries = getForbiddenEntries()
        val forbiddenIds = forbiddenEntries?.map { it.entryNumber } ?: emptyList()
        // When nothing is forbidden the button shows the checkout label (the free variant when the
        // amount to pay is zero, otherwise with the formatted amount); when something is forbidden
        // it asks the user to remove products.
        var enabled = forbiddenEntries.isNullOrEmpty()
        if (cart == null) {
            binding.btnContinue.visibility = View.GONE
        } else if (enabled) {
            val textId = if (cart.isAmountToPayZero) {
                getString(R.string.CartProceedToCheckoutFree)
            } else {
                getString(R.string.CartProceedToCheckout, cart.amountToPay?.formattedValue)
            }
            binding.btnContinue.text = textId
        } else {
            binding.btnContinue.setText(R.string.CartRemoveProducts)
        }

        val promotionsMsg = cart.getPromotionMessages()
        // Promotion messages are hidden while editing and when they are blank.
        val appliedPromotions = if (!isEditing.get() && !promotionsMsg.isNullOrBlank())
            AppliedPromotionHolder.Model(promotionsMsg)
        else
            null

        if (forbiddenEntries.isNullOrEmpty()) {
            val cartItem = listOfNotNull(appliedPromotions)
            addOrderEntries(orderEntries, list, cartItem)
        } else {
            // Entries whose entryNumber is not in the forbidden list stay purchasable and go under
            // their own title after the forbidden block.
            val purchasableEntries = orderEntries.filter {
                !forbiddenIds.contains(it.entryNumber)
            }

            list.add(
                TitleMessageHolder.Model(
                    R.string.CartRemoveProductNonPurchasableTitle,
                    R.string.CartRemoveProductMessage,
                    R.color.pink
                )
            )
            // mapEntriesForCart keeps only one kind of entry per call, so the forbidden entries
            // are mapped twice, non-marketplace then marketplace, both marked as restricted.
            list.addAll(forbiddenEntries.mapEntriesForCart(true, false))
            list.addAll(forbiddenEntries.mapEntriesForCart(true, true))
            if (purchasableEntries.isNotEmpty()) {
                list.add(
                    TitleMessageHolder.Model(
                        R.string.CartRemoveProductPurchasableTitle,
                        titleColor = R.color.black
                    )
                )
                addOrderEntries(purchasableEntries, list, listOfNotNull(appliedPromotions))
            }
        }

        // Enabled only when a configuration has that key and the exact string value "true";
        // missing configurations count as disabled.
        val freeSamplesEnabled =
            appManager.configurations.value?.any { s -> s.key == "free.samples.enabled" && s.value == "true" }
                ?: false

        // The free-samples row appears only when the cart allows at least one sample; the items
        // passed are the cart's free-sample entries that have a product.
        if (freeSamplesEnabled && (cart?.allowedFreeSamplesQuantity ?: 0) > 0) {
            val sampleQuantity = cart?.allowedFreeSamplesQuantity ?: 0
            val freeSampleItems =
                cart?.entries?.filter { item -> item.freeSample == true }
                    ?.filter { item -> item.product != null }
                    ?.map { item -> item.product!! } ?: emptyList()

            // Tapping a sample action opens the samples dialog for that sku, and the disclaimer
            // action opens the disclaimer text.
            val onActionEvent = { sku: String? ->
                ProductSamplesDialogFragment(sku).show(
                    parentFragmentManager,
                    "ProductSamplesDialogFragment"
                )
            }
            val onDisclaimerEvent = {
                DisclaimerDialog.newInstance(getString(R.string.FreeSampleDisclaimer))
                    .show(parentFragmentManager, CartFragment::class.java.simpleName)
            }

            list.add(
                CartFreeSamplesHolder.Model(
                    sampleQuantity,
                    freeSampleItems,
                    onActionEvent,
                    onDisclaimerEvent
                )
            )
        }

        addSaveForLaterEntriesNode(list, saveForLaterList)

        // Voucher rows, the marketplace spacer and the summary are left out while editing or when
        // there is no cart.
        if (!isEditing.get() && cart != null) {
            val cartModel = CartSummaryHolder.createModel(cart)
            if (getBooleanConfig(SDConfigKey.ShouldEnableCartVoucher) == true) {
                if (!cart.entries.isNullOrEmpty()) {
                    val addVoucherCodeModel = VoucherCodeHolder.Model(
                        onActionEvent = { _, _, voucherCode ->
                            addVoucherCode(voucherCode)
                        }
                    )
                    // Applied vouchers without a code are dropped; each chip shares
                    // onVoucherRemoved.
                    val vouchers =
                        cart.appliedVouchers?.mapNotNull { it.code }
                            ?.map { VoucherHolder.Model(it, onVoucherRemoved) } ?: listOf()
                    list.add(addVoucherCodeModel)
                    list.addAll(
                        vouchers
                    )
                }
            }
            // hasMarketplaceEntries is nullable, so only an explicit true adds the spacer.
            val hasMarketPlaceProduct = cart.hasMarketplaceEntries
            if (hasMarketPlaceProduct == true) {
                list.add(EmptyHolder.EmptyModel())
            }
            if (!cart.entries.isNullOrEmpty())
                list.add(cartModel)
        }

        // The whole list is replaced and fully redrawn on every rebuild.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds the non-marketplace group with its header, followed by items (the promotion row), then
     * the marketplace group with its own header; the promotion row is therefore added only when
     * non-marketplace entries exist.
     */
    fun addOrderEntries(
        orderEntries: List<OrderEntry>,
        list: MutableList<Any>,
        items: List<Any>
    ) {
        val orderEntryListItems = orderEntries.mapEntriesForCart(marketplace = false)
        val mpOrderEntryListItems = orderEntries.mapEntriesForCart(marketplace = true)
        if (orderEntryListItems.isNotEmpty()) {
            // The non-marketplace group passes true as marketPlaceItem, while the marketplace
            // group uses the default false.
            addEntriesWithHeader(list, orderEntryListItems, true)
            list.addAll(items)
        }
        if (mpOrderEntryListItems.isNotEmpty()) {
            addEntriesWithHeader(list, mpOrderEntryListItems)
        }
    }

    /**
     * With no saved items the section holds one placeholder row with a bookmark icon instead of
     * entries.
     */
    fun addSaveForLaterEntriesNode(list: MutableList<Any>, saveForLaterList: List<WishListEntry>) {
        val cartItems = if (saveForLaterList.isEmpty()) {
            listOf(
                TextIconHolder.Model(
                    getString(R.string.CartSaveForLaterEmptyItems),
                    R.drawable.icon_bookmark
                )
            )
        } else {
            mapEntriesForSaveForLaterCart(saveForLaterList) {
                showErrorDialog(
                    context,
                    R.string.ProductNotificationTitle,
                    R.string.ProductNotificationMessage
                )
            }
        }

        addSaveForLaterEntriesWithHeader(list, cartItems)
    }

    /**
     * Five saved items, for example, give rows for the first three plus a button titled with the
     * count five; exactly three items show all three and no button.
     */
    fun mapEntriesForSaveForLaterCart(
        saveForLaterList: List<WishListEntry>,
        onError: () -> Unit
    ): List<Any> {
        // Only the first three saved items are shown, followed by a "see all" button
        return if (saveForLaterList.size > 3) {
            val seeAllTitle =
                String.format(getString(R.string.CartSaveForLaterSeeAll), saveForLaterList.size)
            saveForLaterList.take(3).map { it.toCartItem(isEditing, onError, cartActionListener) } +
                ButtonHolder.Model(seeAllTitle) {
                    findNavController().navigate(CartFragmentDirections.actionShowAllSaveForLaterItemsDialogFragment())
                }
        } else {
            saveForLaterList.map { it.toCartItem(isEditing, onError, cartActionListener) }
        }
    }

    /**
     * Adds a collapsible header followed by its items; the header's click handler captures list
     * and items, so collapsing and expanding work on that same list.
     */
    fun addEntriesWithHeader(
        list: MutableList<Any>,
        items: List<Any>,
        marketPlaceItem: Boolean = false
    ) {
        list.add(
            SelectableLogoHolder.Model(marketPlaceItem) { _, model ->
                model.isExpanded = !model.isExpanded
                // The header's adapter position plus one is where its items start; for a header at
                // position 0 with three items, collapsing removes positions 1 to 3 and expanding
                // inserts them back there.
                val index: Int = adapter.items.indexOf(model) + 1
                if (!model.isExpanded) {
                    list.removeAll(items)
                    adapter.notifyItemRangeRemoved(index, items.size)
                } else {
                    list.addAll(index, items)
                    adapter.notifyItemRangeInserted(index, items.size)
                }
            })
        list.addAll(items)
    }

    /**
     * Same collapsible pattern as addEntriesWithHeader, with a title that counts entries from the
     * manager's current wishlist rather than the rows passed in, so a placeholder-only section
     * still shows zero.
     */
    fun addSaveForLaterEntriesWithHeader(
        list: MutableList<Any>,
        items: List<Any>
    ) {
        val wishlist = saveForLaterManager.wishlist
            .value
        val saveForLaterList = wishlist?.entries ?: emptyList()
        val savedItemsTitle =
            String.format(getString(R.string.CartSaveForLaterItems), saveForLaterList.size)
        list.add(
            ExpandableTextHolder.Model(savedItemsTitle) { _, model ->
                model.isExpanded = !model.isExpanded
                val index: Int = adapter.items.indexOf(model) + 1
                if (!model.isExpanded) {
                    list.removeAll(items)
                    adapter.notifyItemRangeRemoved(index, items.size)
                } else {
                    list.addAll(index, items)
                    adapter.notifyItemRangeInserted(index, items.size)
                }
            })
        list.addAll(items)
    }

    /**
     * Binding, adapter and observers are set up before the first load, because the load's finally
     * block and both observers use the binding and the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutManager.setBusy(false)
        setHasOptionsMenu(true)
        binding = CartBinding.bind(view)
        binding.resultEmptyView.showMessage(R.string.CartEmptyViewMessage)
        binding.recyclerViewCart.adapter = adapter
        // Null emissions are ignored; the overlay is hidden only when no load is running, so a
        // cart update during a load leaves it visible until the load ends.
        cartManager.cartLiveData.observe(viewLifecycleOwner) { cart ->
            if (cart != null) {
                if (!isCartLoading())
                    binding.progressOverlay.setVisible(false)
                refreshCartView()
            }
        }
        saveForLaterManager.wishlist
            .observe(viewLifecycleOwner) { wishlist ->
                if (wishlist != null) {
                    refreshCartView()
                }
            }
        // Pads the list so its last row can scroll above the button: with height 48 and bottom
        // margin 16 the padding is 48 + 16 * 2 = 80, since only the margin is doubled.
        binding.btnContinue.whenLaidOut { view ->
            binding.recyclerViewCart.setBottomPadding(
                view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2
            )
        }
        binding.btnContinue.setOnClickListener {
            // Only FORBIDDEN_ENTRIES and OK lead anywhere; any other status is ignored.
            requestStatus { status ->
                when (status) {
                    AbsPurchaseFragment.Status.FORBIDDEN_ENTRIES -> {
                        forbiddenEntriesAction("FORBIDDEN_ITEMS")
                    }

                    AbsPurchaseFragment.Status.OK -> {
                        val cart = cartManager.cartLiveData.value
                        // Carts with an age-restricted entry skip the interstitial and the pmed
                        // choice and go straight to checkout with the default navigation options.
                        if (cart.hasAgeRestrictedEntry) {
                            navigate(
                                CartFragmentDirections.actionCheckoutFragment(),
                                defaultNavOptions()
                            )
                        } else {
                            // The interstitial is shown only until its first view and only
                            // while the config flag is true.
                            if (CheckoutInterstitialFragment.isFirstView &&
                                (getBooleanConfig(SDConfigKey.ShouldEnableCheckoutInterstitial) == true)
                            ) {
                                navigate(CartFragmentDirections.actionCheckoutInterstitialFragment())
                            } else {
                                // Carts holding pmed entries use the separate pmed checkout.
                                if (!cartManager.hasPmedEntries)
                                    navigate(CartFragmentDirections.actionCheckoutFragment())
                                else navigate(
                                    CartFragmentDirections.actionPmedCheckoutFragment()
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        loadCartAndWishlist()
        getBloomreachAnalytics().trackPage(
            BloomreachAnalytics.Title.Cart.value,
            BloomreachAnalytics.PageType.Other
        )
    }

    /**
     * Shows the overlay and passes the voucher result to handleResponse.
     */
    private fun addVoucherCode(code: String) {
        binding.progressOverlay.setVisible(true)
        cartManager.addVoucher(code) { res ->
            handleResponse(res)
        }
    }

    /**
     * After a successful delete the cart is refreshed with true so the view picks up the change;
     * on failure it leaves the screen, as setDeliveryMode does.
     */
    fun deleteDeliveryMode() {
        binding.progressOverlay.setVisible(true)
        checkoutManager.deleteDeliveryMode { res ->
            res.showErrorDialogIfPresent(lifecycleScope, context)
            if (res.isSuccessful) {
                binding.progressOverlay.setVisible(false)
                cartManager.refreshCart(true)
            } else {
                binding.progressOverlay.setVisible(false)
                runSafely {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Removes by voucher code and passes the result to handleResponse, the same as adding.
     */
    private fun deleteVoucher(voucherId: String) {
        binding.progressOverlay.setVisible(true)
        cartManager.deleteVoucher(voucherId) { res ->
            handleResponse(res)
        }
    }

    fun isCartLoading() = loadJob != null

    /**
     * Each call shows the overlay and starts a new coroutine in the lifecycle scope, storing it in
     * loadJob.
     */
    private fun loadCartAndWishlist() {
        progressOverlay.setVisible(true)
        loadJob = lifecycleScope.launch {
            try {
                // Both syncs start before either await, so the cart and wishlist requests run at
                // the same time.
                val cartResponse = async { syncCartManager() }
                val wishlistResponse = async { syncWishlistManager() }

                val cartResult = cartResponse.await()
                val wishlistResult = wishlistResponse.await()

                // A failed cart sync shows an error view whose retry calls this method again; only
                // a successful sync sends the basket to Swogo analytics.
                if (!cartResult.isSuccessful) {
                    view?.let {
                        ErrorView(it, cartResult).show {
                            loadCartAndWishlist()
                        }
                    }
                } else {
                    // The stored client name is cast to String and falls back to an empty string
                    // when absent.
                    swogoAnalytics.trackBasketList(
                        SDApp.instance.getStoredValue<Any?>(SDConfigKey.SwogoAnalyticsClientName.name) as String?
                            ?: "",
                        SwogoAnalytics.SwogoAnalyticsPageType.CART,
                        cart = cartResult.body
                    )
                }

                wishlistResult.isSuccessful
            } catch (e: Exception) {
                Timber.e("Error loading data: ${e.message}")
            } finally {
                refreshCartView()
                progressOverlay.setVisible(false)
                loadJob = null
            }
        }
    }

    /**
     * Maps order entries to product rows of a single kind, marketplace or not; isAppRestricted and
     * the shared isEditing flag pass into every model.
     */
    fun List<OrderEntry>.mapEntriesForCart(
        isAppRestricted: Boolean = false,
        marketplace: Boolean = false
    ): List<CartProductHolder.Model> {
        // The expression parses as (marketplaceProduct == marketplace) == false, so an entry is
        // kept only when its marketplace flag equals the requested one and freeSample is exactly
        // false; entries with no product, a null flag or a null freeSample are dropped.
        val valid = filter {
            !(it.product?.marketplaceProduct == marketplace == false || it.freeSample != false)
        }
        if (marketplace) {
            // LinkedHashMap keeps shops in the order they first appear, and entries with a null
            // shopId form one group of their own.
            val shops = LinkedHashMap<String?, MutableList<OrderEntry>>()
            valid.onEach { shops.getOrPut(it.shopId) { mutableListOf() }.add(it) }
            var position = 0
            // position counts across all shop groups, so shopFooterMarketplace is true only for the
            // very last item overall. shopName goes to the first item of each shop, and index
            // restarts at 0 per shop. Example: shop A with 2 items and shop B with 1 gives
            // positions 1, 2, 3 and index 0, 1, 0, and only B's item shows the delivery footer.
            return shops.values.flatMap { group ->
                group.mapIndexed { index, item ->
                    position++
                    CartProductHolder.Model(
                        item,
                        isEditing,
                        isAppRestricted,
                        shopName = item.shopName.takeIf { index == 0 },
                        shopFooterMarketplace = position == valid.size,
                        index = index,
                        onActionEvent = cartActionListener,
                        onInfoClicked = {
                            showErrorDialog(
                                context, R.string.ProductNotificationTitle,
                                R.string.ProductNotificationMessage
                            )
                        }
                    )
                }
            }
        } else
            return valid.mapIndexed { index, item ->
                CartProductHolder.Model(
                    item,
                    isEditing,
                    isAppRestricted,
                    index = index,
                    onActionEvent = cartActionListener,
                    onInfoClicked = {
                        showErrorDialogOnDismiss(
                            context, "", R.string.cart_pickup_info_dialog
                        )
                    }
                )
            }
    }
}
