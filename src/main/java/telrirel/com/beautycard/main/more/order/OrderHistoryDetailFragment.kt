/*
 * Shows the detail of one past order, online or in-store, as a single recycler list built from the
 * order code and order type passed as navigation arguments. On first view creation it shows an
 * overlay, fetches the order detail through the auth manager, then turns the response into row
 * models. For online orders, consignments and unconsigned entries are split into first-party and
 * marketplace sections, each behind a collapsible header. Row callbacks come back to
 * handleConsignmentAction or itemClickListener, which navigate to product, seller or shop screens.
 * In-store orders also get an info menu item, tied to the view lifecycle.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfo
import com.gartetra.asw.consumer2.network.model.order.Consignment
import com.gartetra.asw.consumer2.network.model.order.ConsignmentEntry
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.Status
import com.gartetra.enums.OrderHistoryType
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.modelext.buildConsignmentSubtext
import telrirel.com.beautycard.app.modelext.getConsignmentStatusText
import telrirel.com.beautycard.app.modelext.getOrderDetailStatusLabel
import telrirel.com.beautycard.app.modelext.isEmailDelivery
import telrirel.com.beautycard.app.modelext.isPickupDelivery
import telrirel.com.beautycard.databinding.RecyclerOverlayBinding2
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.cart.holder.SelectableLogoHolder
import telrirel.com.beautycard.main.more.order.holder.AddressHolder
import telrirel.com.beautycard.main.more.order.holder.GiftCardHolder
import telrirel.com.beautycard.main.more.order.holder.OrderGiftWrapHolder
import telrirel.com.beautycard.main.more.order.holder.InStoreOrderSummaryViewHolder
import telrirel.com.beautycard.main.more.order.holder.OrderDetailViewHolder
import telrirel.com.beautycard.main.more.order.holder.OrderItemsHolder
import telrirel.com.beautycard.main.more.order.holder.OrderProductHolder
import telrirel.com.beautycard.main.more.order.holder.OrderHistoryViewHolder
import telrirel.com.beautycard.main.more.order.holder.PolicyLinkHolder
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.openInChrome

class OrderHistoryDetailFragment : Fragment(R.layout.fragment_order_history_detail) {

    /**
     * Supplies orderCode and orderType; orderType is matched by exact enum name, so a null,
     * unknown or differently cased value such as "in_store" is read as ONLINE.
     */
    private val args: OrderHistoryDetailFragmentArgs by navArgs()
    lateinit var binding: RecyclerOverlayBinding2
    /**
     * Created once per fragment instance, not per view, so its rows survive the view being
     * destroyed and rebuilt, for example on returning from a pushed screen.
     */
    val adapter: MultiTypeAdapter = OrderHistoryDetailAdapter()
    /**
     * Click handler for in-store item rows; both model kinds lead to product detail, and an entry
     * without a product code is ignored.
     */
    private val itemClickListener: ((Any) -> Unit) = { item ->
        if (item is OrderHistoryViewHolder.Model) {
            // OrderHistoryViewHolder models hold a ConsignmentEntry, so the product sits one level
            // deeper than in OrderProductHolder models.
            item.entry.orderEntry?.product?.code?.let { productCode ->
                navigateIfReady(MainFragmentDirections.actionToProductDetail(productCode))
            }
        } else if (item is OrderProductHolder.Model) {
            item.entry.product?.code?.let { productCode ->
                navigateIfReady(MainFragmentDirections.actionToProductDetail(productCode))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = RecyclerOverlayBinding2.bind(view)

        binding.recyclerView.adapter = adapter

        // An empty adapter means the order has not been loaded yet, or the response had no body;
        // either way it fetches again. A filled adapter means the view was rebuilt, so only the
        // in-store menu is re-added, because the previous menu provider was removed with the old
        // view lifecycle.
        if (adapter.isItemsEmpty) {
            loadOrderDetail()
        } else if ((OrderHistoryType.values().firstOrNull { it.name == args.orderType } ?: OrderHistoryType.ONLINE) == OrderHistoryType.IN_STORE) {
            setupMenu()
        }

        // The page title template gets the order code through String.format.
        val pageTitle =
            String.format(BloomreachAnalytics.MorePageTitle.OrderDetail.value, args.orderCode)

        bloomreachAnalytics.trackPage(
            pageTitle,
            BloomreachAnalytics.PageType.Other
        )
    }

    /**
     * The overlay stays visible until the callback runs, whether the request succeeds or fails.
     */
    private fun loadOrderDetail() {
        binding.progressOverlay.isVisible = true

        authManager.getOrderDetail(
            lifecycleScope, args.orderCode,
            OrderHistoryType.values().firstOrNull { it.name == args.orderType } ?: OrderHistoryType.ONLINE
        ) { response ->
            binding.progressOverlay.isVisible = false

            // On success, a null body reaches populateOrderDetail and leaves the list empty.
            if (response.isSuccessful) {
                populateOrderDetail(response.response?.body(), args.orderType)
            } else {
                // On failure, it passes the error dialog helper a callback that leaves this
                // screen.
                response.showErrorDialogIfPresent(lifecycleScope, context) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Builds the complete row list, then replaces the adapter items in one step. For ONLINE the
     * order is: summary, delivery or store addresses, gift card, billing address, first-party
     * consignments, marketplace consignments, first-party unconsigned entries, marketplace
     * unconsigned entries. A section with no rows adds no header at all.
     */
    private fun populateOrderDetail(orderDetail: OrderDetail?, orderType: String?) {
        if (orderDetail == null) return

        val items = ArrayList<Any>()

        when (OrderHistoryType.values().firstOrNull { it.name == orderType } ?: OrderHistoryType.ONLINE) {
            OrderHistoryType.ONLINE -> {
                items.add(OrderDetailViewHolder.Model(orderDetail))

                // For pickup, deliveryAddress is shown as the store address. A marketplace
                // delivery address is added too, since marketplace items can still be shipped.
                if (orderDetail.deliveryMode?.let { it.isPickupDelivery() } == true) {
                    orderDetail.deliveryAddress?.let {
                        items.add(
                            AddressHolder.Model(R.string.OrderStoreAddress, address = it)
                        )
                    }

                    orderDetail.marketplaceDeliveryAddress?.let {
                        items.add(
                            AddressHolder.Model(R.string.OrderDeliveryAddress, address = it)
                        )
                    }
                } else if (orderDetail.deliveryMode.isEmailDelivery() && orderDetail.hasMarketplaceEntries == false) {
                    if (orderDetail.deliveryAddress != null) {
                        items.add(
                            AddressHolder.Model(
                                R.string.OrderDeliveryAddress,
                                digitalTitle = orderDetail.deliveryMode?.name,
                                digitalDescription = orderDetail.deliveryMode?.description,
                            )
                        )
                    }
                } else {
                    orderDetail.deliveryAddress?.let {
                        items.add(
                            AddressHolder.Model(R.string.OrderDeliveryAddress, address = it)
                        )
                    }
                }

                // Only orders with at least one e-gift card product get this row. It carries the
                // entry of the first delivery group only, or an empty list when that group has no
                // entry.
                if (orderDetail.entries?.any { it.product?.egiftCard == true } == true) {
                    orderDetail.deliveryOrderGroups?.let { groups ->
                        items.add(
                            GiftCardHolder.Model(
                                getString(R.string.OrderSummaryDeliveryAddress),
                                listOfNotNull(groups.firstOrNull()?.entry)
                            )
                        )
                    }
                }

                orderDetail.paymentAddress?.let {
                    items.add(
                        AddressHolder.Model(R.string.OrderBillingAddress, address = it)
                    )
                }

                // Consignments with a marketplace status go under the marketplace section; those
                // with a null or empty status are first-party.
                val marketplaceConsignments =
                    orderDetail.consignments?.filter { !it.marketplaceStatus.isNullOrEmpty() }
                // A consignment with a null or empty marketplace status counts as first-party, so
                // the two filters split every consignment with no overlap.
                val firstPartyConsignments =
                    orderDetail.consignments?.filter { it.marketplaceStatus.isNullOrEmpty() }

                addConsignments(items, firstPartyConsignments, true)
                addConsignments(items, marketplaceConsignments, false)

                // Entries whose marketplaceProduct flag is null match neither filter and are not
                // shown.
                val firstPartyProducts =
                    orderDetail.unconsignedEntries?.filter { it.product?.marketplaceProduct == false }
                        ?: listOf()

                val marketplaceProducts =
                    orderDetail.unconsignedEntries?.filter { it.product?.marketplaceProduct == true }
                        ?: listOf()

                // First-party unconsigned entries always show the return policy; the status label
                // is the overall order status, uppercased, or empty when there is none.
                addUnconsignedItems(
                    items,
                    firstPartyProducts,
                    orderDetail.getOrderDetailStatusLabel(context)?.uppercase().orEmpty(),
                    true,
                    true
                )

                // Marketplace unconsigned entries lose the return policy while the order status is
                // CLINICAL_APPROVAL or ON_HOLD_CLINICAL_APPROVAL.
                addUnconsignedItems(
                    items,
                    marketplaceProducts,
                    orderDetail.getOrderDetailStatusLabel(context)?.uppercase().orEmpty(),
                    !listOf(Status.CLINICAL_APPROVAL, Status.ON_HOLD_CLINICAL_APPROVAL)
                        .contains(orderDetail.status),
                    false
                )
            }

            OrderHistoryType.IN_STORE -> {
                items.add(InStoreOrderSummaryViewHolder.Model(orderDetail))

                orderDetail.deliveryAddress?.let {
                    items.add(
                        AddressHolder.Model(R.string.InStorePurchaseAddress, address = it)
                    )
                }

                // The item list title is the localized items title formatted with the uppercased
                // store name.
                val title = binding.root.context.getString(
                    R.string.OrderHistoryItemsTitle,
                    "Examplestore".uppercase()
                )

                orderDetail.entries?.let {
                    items.add(OrderItemsHolder.Model(title, it, itemClickListener))
                }

                // Runs only on the loading path; when the view is rebuilt, onViewCreated adds the
                // menu instead.
                setupMenu()
            }

            else -> Unit
        }

        // A full refresh is used because the whole list is replaced. The collapse callbacks built
        // earlier edit this same items list and then send range notifications.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one collapsible section from entries that have no consignment yet. Each entry is
     * wrapped in a ConsignmentEntry with shippedQuantity 0, so it can reuse the consignment row
     * layout. These rows have no consignment, so review and ask-seller actions do nothing for
     * them.
     */
    private fun addUnconsignedItems(
        items: MutableList<Any>,
        unconsignedEntries: List<OrderEntry>?,
        status: String,
        hasReturnPolicy: Boolean,
        isFirstParty: Boolean
    ) {
        val consignmentItems: MutableList<Any> = mutableListOf()
        // One status label shared by every unconsigned row
        val statusText = SpannableStringBuilder(status.uppercase())

        // Only the row at index 0 is flagged as first, so the section heading details appear once.
        unconsignedEntries?.forEachIndexed { index, orderEntry ->
            val consignmentEntry = ConsignmentEntry(
                orderEntry = orderEntry,
                quantity = orderEntry.quantity,
                shippedQuantity = 0
            )

            consignmentItems.add(
                OrderHistoryViewHolder.Model(
                    index == 0,
                    status,
                    statusText,
                    consignmentEntry,
                    orderEntry.shopName,
                    null,
                    "",
                    false,
                    false,
                    true,
                    hasReturnPolicy,
                    onItemClicked = { model, action ->
                        handleConsignmentAction(action, model, consignmentEntry, null)
                    }
                )
            )

            // A row gets a gift-wrap row right after it when its first config entry has the label
            // "giftOptionProductCode" and a non-null value; later matches are ignored.
            val configurationInfos = orderEntry.configurationInfos
            if (!configurationInfos.isNullOrEmpty()) {
                val giftOptionInfo: ConfigurationInfo? =
                    configurationInfos.firstOrNull { info ->
                        if (info.configurationLabel == "giftOptionProductCode") {
                            if (info.configurationValue != null) {
                                return@firstOrNull true
                            }
                        }
                        return@firstOrNull false
                    }
                giftOptionInfo?.let {
                    consignmentItems.add(
                        OrderGiftWrapHolder.Model(
                            consignmentEntry, it
                        )
                    )
                }
            }
        }

        // The policy footer is added last in the section. First-party footers open config URLs
        // through the click lambda; marketplace footers get no handler.
        if (consignmentItems.isNotEmpty()) {
            if (isFirstParty) {
                val returns = getString(R.string.OrderFooterReturnMessage)
                val queries = getString(R.string.OrderFooterQueriesMessage)

                consignmentItems.add(PolicyLinkHolder.LinkModel(queries, returns) { config ->
                    context?.openConfigUrl(config)
                })
            } else {
                val returns = getString(R.string.order_history_returns_marketplace)
                val queries = getString(R.string.order_history_queries_marketplace)

                consignmentItems.add(PolicyLinkHolder.LinkModel(queries, returns))
            }
            // Collapsible section header: toggling inserts or removes the rows below it
            items.add(
                SelectableLogoHolder.Model(
                    isFirstParty,
                    onClickListener = { holder, model ->
                        model.isExpanded = !model.isExpanded

                        val position = adapter.items.indexOf(model)

                        if (!model.isExpanded) {
                            // Collapsing removes the section rows, footer included, from the
                            // shared list. It notifies the range just after the header: a header
                            // at position 4 with 3 rows removes positions 5 to 7.
                            items.removeAll(consignmentItems)
                            adapter.notifyItemRangeRemoved(position + 1, consignmentItems.size)
                        } else {
                            // Expanding puts the same row objects back right after the header's
                            // current position, which is looked up again on each click because
                            // earlier sections may have changed size.
                            items.addAll(position + 1, consignmentItems)
                            adapter.notifyItemRangeInserted(position + 1, consignmentItems.size)
                        }
                    })
            )

            // The rows follow their header in the list, so the section starts out showing them.
            items.addAll(consignmentItems)
        }
    }

    /**
     * Builds one collapsible section from consignments, laid out the same way as
     * addUnconsignedItems. Each consignment becomes its rows in order, with a gift-wrap row
     * following any entry that has a gift option. A null consignment list, or consignments that
     * have no entries, adds nothing.
     */
    private fun addConsignments(
        items: MutableList<Any>,
        consignments: List<Consignment>?,
        isFirstParty: Boolean
    ) {
        // The status text and subtext are worked out once per consignment and shared by all of its
        // rows.
        val consignmentItems = consignments?.flatMap { consignment ->
            val status = consignment.getConsignmentStatusText(context)?.uppercase()

            // With no marketplace status label, the subtext is built from the consignment;
            // otherwise the uppercased label is used as is.
            val consignmentStatus = if (consignment.marketplaceStatusLabel.isNullOrEmpty()) {
                context?.buildConsignmentSubtext(consignment)
            } else {
                SpannableStringBuilder(consignment.marketplaceStatusLabel?.uppercase())
            }

            val trackingUrl = consignment.trackingUrl
            val consignmentItems = consignment.entries
            val models = mutableListOf<Any>()

            if (!consignmentItems.isNullOrEmpty()) {
                consignmentItems.forEachIndexed { index, consignmentEntry ->
                    val isFirstItem = index == 0

                    // Shop name and id go only to the first row of each consignment. Later rows
                    // get null, which makes openMarketplaceDetail return early for them.
                    val shop =
                        if (index == 0) consignmentItems[0].orderEntry else null

                    // A null canEvaluate or canWriteMessage counts as false.
                    models.add(
                        OrderHistoryViewHolder.Model(
                            isFirstItem,
                            status,
                            consignmentStatus,
                            consignmentEntry,
                            shop?.shopName,
                            shop?.shopId,
                            trackingUrl,
                            consignment.canEvaluate == true,
                            consignment.canWriteMessage == true,
                            onItemClicked = { model, action ->
                                handleConsignmentAction(action, model, consignmentEntry, consignment)
                            }
                        )
                    )

                    val configurationInfos = consignmentEntry.orderEntry?.configurationInfos
                    if (!configurationInfos.isNullOrEmpty()) {
                        val giftOptionInfo: ConfigurationInfo? =
                            configurationInfos.firstOrNull { info ->
                                if (info.configurationLabel == "giftOptionProductCode") {
                                    if (info.configurationValue != null) {
                                        return@firstOrNull true
                                    }
                                }
                                return@firstOrNull false
                            }

                        giftOptionInfo?.let {
                            models.add(
                                OrderGiftWrapHolder.Model(
                                    consignmentEntry,
                                    it
                                )
                            )
                        }

                    }
                }
            }

            // Turned into a mutable list after flatMap, so the footer can be added to the end.
            return@flatMap models
        }?.toMutableList()

        // A consignment section with no rows gets no header and no footer.
        if (!consignmentItems.isNullOrEmpty()) {
            if (isFirstParty) {
                val returns = getString(R.string.OrderFooterReturnMessage)
                val queries = getString(R.string.OrderFooterQueriesMessage)

                consignmentItems.add(PolicyLinkHolder.LinkModel(queries, returns) { config ->
                    context?.openConfigUrl(config)
                })
            } else {
                val returns = getString(R.string.order_history_returns_marketplace)
                val queries = getString(R.string.order_history_queries_marketplace)

                consignmentItems.add(PolicyLinkHolder.LinkModel(queries, returns))
            }

            // Collapsible section header: toggling inserts or removes the rows below it
            items.add(
                SelectableLogoHolder.Model(
                    isFirstParty,
                    onClickListener = { holder, model ->
                        model.isExpanded = !model.isExpanded

                        val position = adapter.items.indexOf(model)

                        if (!model.isExpanded) {
                            items.removeAll(consignmentItems)
                            adapter.notifyItemRangeRemoved(position + 1, consignmentItems.size)
                        } else {
                            items.addAll(position + 1, consignmentItems)
                            adapter.notifyItemRangeInserted(position + 1, consignmentItems.size)
                        }
                    })
            )

            items.addAll(consignmentItems)
        }
    }

    /**
     * Sends a row action to its destination. Review and ask-seller need a consignment code, so
     * they do nothing for unconsigned rows, which pass null. Tracking uses the URL stored on the
     * row model.
     */
    private fun handleConsignmentAction(
        action: OrderHistoryViewHolder.ItemAction,
        model: OrderHistoryViewHolder.Model,
        consignmentEntry: ConsignmentEntry,
        consignment: Consignment?
    ) {
        when (action) {
            OrderHistoryViewHolder.ItemAction.ProductClickAction -> {
                consignmentEntry.orderEntry?.product?.code?.let { productCode ->
                    navigateIfReady(MainFragmentDirections.actionToProductDetail(productCode))
                }
            }
            // ReviewSellerAction leads to openConsignment, the review-seller destination.
            OrderHistoryViewHolder.ItemAction.ReviewSellerAction -> {
                consignment?.code?.let { consignmentCode ->
                    openConsignment(consignmentCode)
                }
            }
            OrderHistoryViewHolder.ItemAction.TrackOrderAction -> {
                model.trackingUrl?.let { url ->
                    context?.openInChrome(url)
                }
            }
            // AskSellerAction leads to openConsignmentTracking, the seller-questions destination.
            OrderHistoryViewHolder.ItemAction.AskSellerAction -> {
                consignment?.code?.let { consignmentCode ->
                    openConsignmentTracking(consignmentCode)
                }
            }
            OrderHistoryViewHolder.ItemAction.ShopClickAction -> {
                openMarketplaceDetail(model.shopName, model.shopId)
            }
        }
    }

    private fun openConsignmentTracking(consignmentCode: String?) {
        if (consignmentCode == null) return

        navigateSafely(
            OrderHistoryDetailFragmentDirections.actionToSellerQuestionsFragment(consignmentCode)
        )
    }

    private fun openConsignment(consignmentId: String?) {
        if (consignmentId == null) return

        navigateSafely(
            OrderHistoryDetailFragmentDirections.actionToReviewSellerFragment(consignmentId)
        )
    }

    /**
     * Reuses the product detail destination with an empty product code. The startingFragment value
     * "marketplaceDetail" selects the shop view, which gets programmeId as its shop id. Both
     * values must be non-null.
     */
    private fun openMarketplaceDetail(shopName: String?, programmeId: String?) {
        if (shopName == null) return
        if (programmeId == null) return
        navigateIfReady(
            MainFragmentDirections.actionToProductDetail(
                productCode = "",
                startingFragment = "marketplaceDetail",
                shopId = programmeId,
                title = shopName
            )
        )
    }

    /**
     * The OK button only closes the dialog.
     */
    private fun showInStoreMoreInfo() {
        AlertDialog.Builder(binding.root.context)
            .setTitle(R.string.InStoreMoreInfoTitle)
            .setMessage(R.string.InStoreMoreInfoMessage)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view
     * is resumed and is removed when the view is destroyed. That is why each new view must add it
     * again.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_in_store_orders, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the info item is handled here; returning false lets other handlers take any
                // other menu item.
                return when (menuItem.itemId) {
                    R.id.infoView -> {
                        showInStoreMoreInfo()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
