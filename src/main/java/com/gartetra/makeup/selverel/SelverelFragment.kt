/*
 * Runs a live camera makeup preview with a rendering engine, driven by a catalogue that loads
 * asynchronously. The catalogue holds root categories, subcategories, products and placements, and
 * the user picks from them through two tab rows and three lists. Tab listeners and click lambdas
 * first update the view model, then call refresh methods that rebuild adapters and visibility;
 * many of these paths end in renderLook, which builds the look on the IO dispatcher and applies it
 * on the main thread. Analytics events go through a shared flow and reach a consumer only once
 * collectAnalyticsEvents has started collecting. The engine and binding are created in
 * onViewCreated and released in onDestroyView, so any member that touches them must run between
 * those two calls.
 */
package com.gartetra.makeup.selverel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.utils.MFEMakeupProductInfoParser
import com.gartetra.augmentedfaces.R
import com.gartetra.augmentedfaces.databinding.ActivityMakeupBinding
import com.gartetra.makeup.common.setVisibilityOrGone
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.models.Makeup
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.models.arwen.ArwenResponse
import com.gartetra.makeup.models.arwen.ArwenRootCategory
import com.gartetra.makeup.models.arwen.ArwenType
import com.gartetra.makeup.models.getProducts
import com.gartetra.makeup.models.getRelated
import com.gartetra.makeup.models.placement.PlacementResponse
import com.gartetra.makeup.tracking.AnalyticsEvent
import com.gartetra.makeup.tracking.EventBuilder
import com.gartetra.makeup.tracking.JourneyVariant
import com.gartetra.makeup.ui.adapter.BannerAdapter
import com.gartetra.makeup.ui.adapter.ColorAdapter
import com.gartetra.makeup.ui.adapter.ProductAdapter
import com.gartetra.makeup.ui.adapter.holder.BannerHolder
import com.gartetra.makeup.ui.adapter.holder.ColorHolder
import com.gartetra.makeup.ui.adapter.holder.MakeupItemViewHolder
import com.gartetra.makeup.ui.adapter.holder.ProductHolder
import com.gartetra.makeup.ui.utils.convertTitle
import com.gartetra.makeup.ui.views.SelfieFragment
import com.gartetra.makeup.utils.SeekBarStopListener
import com.gartetra.makeup.utils.TabSelectionListener
import com.gartetra.makeup.utils.createCategoryTab
import com.gartetra.makeup.utils.selectFirstTab
import com.gartetra.makeup.utils.selectTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Open base fragment: subclasses can change behaviour through shouldShowSecondaryTabs,
 * shouldShowSeekBar, onProductSelected, cancelAnalyticsJob and collectAnalyticsEvents. It also
 * serves as the engine's error callback, whose handler here is empty.
 */
open class SelverelFragment : Fragment(R.layout.fragment_selverel),
    MFEMakeupEngine.MFEMakeupEngineErrorCallback {

    /**
     * Bound from the fragment's view in onViewCreated; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityMakeupBinding

    /**
     * Created and configured in onViewCreated, then closed and finalized in onDestroyView;
     * onResume, onPause and onConfigurationChanged forward to it.
     */
    lateinit var engine: MFEMakeupEngine
    /**
     * Scoped to this fragment through ViewModelProvider(this); it holds the selected root
     * category, category, products, placement, intensity and extra.
     */
    lateinit var viewModel: SelverelViewModel

    /**
     * Mutable copy of the last captured frame, reset to null each time the selfie button is
     * pressed; the selfie dialog opens only once this is non-null and the countdown has finished.
     */
    private var selfieBitmap: Bitmap? = null

    /**
     * Set only by a result with request code 1, and consumed by the next onResume, which clears it
     * and calls restoreSettings once.
     */
    private var needsSettingsRefresh = false

    /**
     * Flattened subcategories of every root whose type is CATEGORY, built in populateTabs. While
     * it is null, refreshCategories produces an empty row list.
     */
    private var arwenCategories: List<ArwenCategory>? = null

    /**
     * Assigned in the catalogue load callback; showRelatedProducts reads it, so it must not run
     * before the load succeeds.
     */
    lateinit var arwenResponse: ArwenResponse
    /**
     * Assigned alongside arwenResponse; refreshPlacements reads it and has the same precondition.
     */
    lateinit var placementResponse: PlacementResponse

    /**
     * Found in onCreateOptionsMenu; until the menu exists it is null, and settingsListener's icon
     * updates are skipped.
     */
    private var cartItem: MenuItem? = null

    /**
     * Shown only while the applied product list is non-empty, through onAppliedProductsChanged.
     */
    private var restoreItem: MenuItem? = null

    /**
     * Read with !! from the "imageBaseUrl" argument in onViewCreated, so a missing argument throws
     * there. Product image paths are appended to it.
     */
    private lateinit var imageBaseUrl: String

    /**
     * Decided once in onCreate and passed as the source of every innovation event.
     */
    protected var trackingSource: String? = null
        private set

    /**
     * The coroutine collecting analyticsFlow; cancelled through cancelAnalyticsJob in
     * onDestroyView.
     */
    private var analyticsJob: Job? = null

    /**
     * The latest look-building coroutine. It is cancelled before each new render, in resetAll and
     * in onDestroyView.
     */
    private var renderJob: Job? = null

    /**
     * Loads the native library each time an instance is constructed; if the library cannot be
     * found, construction throws.
     */
    init {
        System.loadLibrary("NativeImageProcessor")
    }

    /**
     * Shows either the products of the current subcategory (ProductHolder.Model) or, in
     * look-building mode, one MakeupItem row per subcategory. selectedPosition tracks the clicked
     * product row.
     */
    private val productAdapter = ProductAdapter()

    /**
     * No replay and no buffer: with no collector, emit returns at once and the event is lost; with
     * a collector, emit suspends until the event is delivered.
     */
    private val analyticsFlow = MutableSharedFlow<AnalyticsEvent>()
    /**
     * Holds the related shades of the selected product; row 0 is always the "none" entry with a
     * null product.
     */
    private val lookProductAdapter = ColorAdapter()

    /**
     * Holds the placement choices for the selected product's placement category.
     */
    private val placementAdapter = BannerAdapter()

    /**
     * Toggled by the flip button and applied to the camera parameters each time.
     */
    private var frontCamera = true

    /**
     * The look last applied to the engine. renderLook replaces it on the main thread and resetAll
     * replaces it with a blank look. onResume applies it again because onPause clears the engine.
     */
    var makeupLook = MFEMakeupLook()
        protected set

    companion object

    /**
     * Open so subclasses can stop extra work on view destruction; the base version only cancels
     * the collector.
     */
    protected open fun cancelAnalyticsJob() {
        analyticsJob?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code leaves the flag untouched.
        if (requestCode == 1) {
            needsSettingsRefresh = true
        }
    }

    /**
     * Picks the journey from the arguments, checking the look first. A non-empty argSelectedLook
     * gives TryYourLook whether or not a product is also given. Otherwise a non-empty
     * argSelectedProduct gives TryMe, and otherwise the result is ComposeYourLook.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedLook = arguments?.getString("argSelectedLook")
        if (!selectedLook.isNullOrEmpty()) {
            trackingSource = JourneyVariant.TryYourLook.value
        } else {
            val selectedProduct = arguments?.getString("argSelectedProduct")
            trackingSource =
                if (selectedProduct.isNullOrEmpty()) JourneyVariant.ComposeYourLook.value else JourneyVariant.TryMe.value
        }
    }

    /**
     * The menu icons come from the settings manager, so a host can change them. Later cart icon
     * changes come through settingsListener.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.makeup_menu, menu)
        cartItem = menu.findItem(R.id.cart).also {
            it?.setIcon(MakeUpSettingsManager.instance.cartIcon)
        }
        restoreItem = menu.findItem(R.id.restore).also {
            it?.setIcon(MakeUpSettingsManager.instance.resetIcon)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Unregisters the listener and stops both coroutines before the engine is closed and
     * finalized. Every later engine call, such as onPause, depends on this having happened in this
     * order.
     */
    override fun onDestroyView() {
        MakeUpSettingsManager.instance.listeners.unregisterListener(settingsListener)
        cancelAnalyticsJob()
        renderJob?.cancel()
        engine.close()
        engine.finalize()
        super.onDestroyView()
    }

    /**
     * Restore resets the whole selection tree; cart only notifies the settings manager. The super
     * result is always returned, so the item is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.restore -> {
                resetAll(true)
            }
            R.id.cart -> {
                // handle cart opening
                MakeUpSettingsManager.notifyOpenCart()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The tab tag is cast to ArwenRootCategory, which gives null for a null tab or a tag of
     * another type. The view model must be updated first, because refreshSecondaryTabs and
     * renderLook read the root from it. Events are sent only for a non-null category.
     */
    private val primaryTabSelectedListener = TabSelectionListener { tab ->
        val category = tab?.tag as? ArwenRootCategory
        viewModel.selectRootCategory(category)
        hideProductInfo()
        refreshSecondaryTabs()
        renderLook()
        if (category != null) {
            val title = category.title
            sendEvent(EventBuilder.innovationEvent(
                action = "select_category",
                source = trackingSource,
                categoryKey = title,
            ))
            sendEvent(EventBuilder.screenEvent(
                screenName = "Selverel " + title + " Products",
                module = "innovation"
            ))
        }
    }

    /**
     * A tab whose tag is not an ArwenCategory yields a null category, which the view model is
     * given as is. The events then depend on the root type: LOOKS reports the look title, CATEGORY
     * reports the root and subcategory ids, and a null category under a LOOKS root is reported as
     * "your selection".
     */
    private val secondaryTabSelectedListener = TabSelectionListener{ tab ->
        val category = tab?.tag as? ArwenCategory
        viewModel.selectCategory(category)
        refreshSelection()
        val rootCategory = viewModel.getRootCategory()
        if (category != null) {
            when (rootCategory?.type) {
                ArwenType.LOOKS -> {
                    val title = category.title
                    sendEvent(EventBuilder.innovationEvent(
                        action = "change look",
                        source = trackingSource,
                        lookKey = title,
                    ))
                    sendEvent(EventBuilder.screenEvent(
                        screenName = "All looks",
                        module = "innovation"
                    ))
                }
                ArwenType.CATEGORY -> {
                    val id = category.id
                    val rootId = rootCategory.id
                    sendEvent(EventBuilder.innovationEvent(
                        action = "select_category",
                        source = trackingSource,
                        categoryKey = rootId,
                        subcategoryKey = id,
                    ))
                    sendEvent(EventBuilder.screenEvent(
                        screenName = "Selverel " + id + " Products",
                        module = "innovation"
                    ))
                }
                else -> {}
            }
        } else {
            if (rootCategory?.type == ArwenType.LOOKS) {
                sendEvent(EventBuilder.innovationEvent(
                    action = "select_category",
                    source = trackingSource,
                    categoryKey = rootCategory.title,
                    subcategoryKey = "your selection",
                ))
            }
        }
    }

    /**
     * Ignored when the view model reports looks, so look rows cannot be picked as single products.
     * Otherwise the row is marked, the product is selected, and refreshProductInfo adds it to the
     * selection and renders it.
     */
    private val onProductClicked: (position: Int, product: ArwenProduct) -> Unit =
        { position, product ->
            if (!viewModel.hasLooks()) {
                // Stored before refreshProductList runs, because that method refreshes placements
                // only when a row is selected.
                productAdapter.selectedPosition = position
                viewModel.selectProduct(product)
                refreshProductInfo()
                val rootCategory = viewModel.getRootCategory()
                val rootTitle = rootCategory?.title
                val category = viewModel.getCategory()
                val categoryTitle = category?.title
                sendEvent(EventBuilder.innovationEvent(
                    action = "select product",
                    source = trackingSource,
                    categoryKey = rootTitle,
                    subcategoryKey = categoryTitle,
                    itemId = product.id,
                ))
                sendEvent(EventBuilder.screenEvent(
                    screenName = "Selverel " + rootTitle + " Products",
                    module = "innovation"
                ))
            }
        }

    /**
     * A null product is the "none" row that showRelatedProducts puts first. It clears the selected
     * product, empties the placement and shade lists, returns to the product list and renders what
     * remains. A non-null shade is rendered by the refreshProductInfo call at the end, which does
     * nothing after a clear.
     */
    private val onColorClicked: (position: Int, product: ArwenProduct?) -> Unit =
        { _, product ->
            if (product != null) {
                viewModel.selectProduct(product)
            } else {
                viewModel.clearSelectedProduct()
                clearPlacements()
                clearLookProducts()
                binding.productInfo.root.visibility = View.GONE
                binding.rvProducts.visibility = View.VISIBLE
                refreshProductList()
                renderLook()
            }
            val rootCategory = viewModel.getRootCategory()
            val rootTitle = rootCategory?.title
            val category = viewModel.getCategory()
            val categoryTitle = category?.title
            sendEvent(EventBuilder.innovationEvent(
                action = "change shade",
                source = trackingSource,
                categoryKey = rootTitle,
                subcategoryKey = categoryTitle,
                itemId = product?.id,
                shadeKey = product?.colorDescription,
            ))
            sendEvent(EventBuilder.screenEvent(
                screenName = "Selverel " + rootTitle + " Products",
                module = "innovation"
            ))
            refreshProductInfo()
            Log.d("SelverelFragment", "Selected color " + product?.id + " - " + product?.colorDescription)
        }

    /**
     * Handles rows built by refreshCategories. A row with a product acts like a product click; an
     * empty row with a category opens that category's product list; an empty row without a
     * category only hides the info panel and clears the category.
     */
    private val onLookProductClicked: (position: Int, product: ArwenProduct?, category: ArwenCategory?, type: Makeup.Type?) -> Unit =
        { position, product, category, _ ->
            hideProductInfo()
            viewModel.selectCategory(category)
            if (product == null) {
                if (category != null) {
                    refreshProductList()
                    updateToolbar()
                }
            } else {
                onProductClicked(position, product)
            }
        }

    /**
     * The progress is stored as a string; renderLook later reads it back per category through
     * getIntensityFraction.
     */
    private val onIntensityChanged = SeekBarStopListener { _, progress, _ ->
        viewModel.setIntensity(progress.toString())
        renderLook()
    }

    /**
     * Clicking the already selected placement does nothing; otherwise the choice is stored and
     * broadcast, and the look is rebuilt.
     */
    private val onPlacementSelected: (position: Int, placementId: String) -> Unit =
        { position, placementId ->
            if (placementAdapter.selectedPosition != position) {
                placementAdapter.selectedPosition = position
                viewModel.setPlacementId(placementId)
                MakeUpSettingsManager.notifyOnPlacementChanged(placementId)
                renderLook()
            }
        }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    private val settingsListener = object : MakeUpSettingsManager.Listener() {
        override fun onCartIconUpdated(icon: Int) {
            cartItem?.setIcon(icon)
        }
    }

    /**
     * Passed to the view model in onViewCreated. The restore item and the camera preview group are
     * visible only while at least one product is applied.
     */
    private val onAppliedProductsChanged: (List<ArwenProduct>) -> Unit = { list ->
        val showGroup = list.isNotEmpty()
        restoreItem?.setVisible(showGroup)
        binding.groupCameraPreview.setVisibilityOrGone(showGroup)
    }

    /**
     * Public to read, private to replace. It stores the extra that the add-to-cart click needs and
     * reveals the button with the price text; showProductInfo keeps the button INVISIBLE until
     * this runs.
     */
    var onGetProduct: (String, Any?, String?) -> Unit =
        { _, data, displayText ->
            viewModel.setSelectedExtra(data)
            binding.productInfo.bAddToCart.visibility = View.VISIBLE
            binding.productInfo.tvPrice.text = displayText
        }
        private set

    /**
     * Only consulted for LOOKS roots in refreshSecondaryTabs; returning false leaves just the
     * leading tab.
     */
    open fun shouldShowSecondaryTabs() =
        true

    /**
     * Called at the end of showProductInfo's bindings, before the product list is hidden.
     */
    protected open fun onProductSelected(product: ArwenProduct) {
    }

    /**
     * Hiding rvShapes here also makes the next refreshProductInfo call refreshPlacements.
     */
    private fun clearPlacements() {
        placementAdapter.selectedPosition = RecyclerView.NO_POSITION
        placementAdapter.items.clear()
        binding.rvShapes.visibility = View.GONE
        binding.intensitySliderContainer.visibility = View.GONE
    }

    /**
     * Resets the shade list; showRelatedProducts refills it.
     */
    private fun clearLookProducts() {
        lookProductAdapter.selectedPosition = RecyclerView.NO_POSITION
        lookProductAdapter.items.clear()
        binding.rvRelatedColors.visibility = View.GONE
    }

    /**
     * Hides both the product panel and the look details panel.
     */
    private fun hideProductInfo() {
        binding.productInfo.root.visibility = View.GONE
        setDetailsVisible(false)
    }

    /**
     * Does nothing until a root category is selected. The secondary listener is removed while tabs
     * are rebuilt, so removing and adding tabs cannot trigger selection handling; it is added back
     * just before the final selection, which then reaches it.
     */
    fun refreshSecondaryTabs() {
        val root = viewModel.getRootCategory() ?: return
        clearPlacements()
        clearLookProducts()
        binding.productInfo.root.visibility = View.GONE
        placementAdapter.selectedPosition = RecyclerView.NO_POSITION
        binding.tbSecondaryCategory.removeAllTabs()
        binding.tbSecondaryCategory.removeOnTabSelectedListener(secondaryTabSelectedListener)
        val rootCategory = viewModel.getRootCategory()
        // The index of the current category within the root, or -1 if it is absent.
        var selectedIndex = rootCategory?.categories?.indexOf(viewModel.getCategory()) ?: 0
        when {
            root.type == ArwenType.CATEGORY -> {
                binding.tbSecondaryCategory.setTabMode(TabLayout.MODE_FIXED)
                // CATEGORY roots rebuild the per-subcategory rows unless the view model is in its
                // looks-selection state.
                if (!viewModel.isLooksSelection()) {
                    refreshLooks()
                }
                for (category in root.categories) {
                    binding.tbSecondaryCategory.addTab(
                        binding.tbSecondaryCategory.newTab().setText(
                            category.localizationKey.convertTitle(
                                context,
                                category.title
                            )
                        ).setTag(category)
                    )
                }
                // Deselect so that the following tab selection notifies the listener
                binding.tbSecondaryCategory.selectTab(null)
                binding.tbSecondaryCategory.addOnTabSelectedListener(secondaryTabSelectedListener)
            }
            // For LOOKS roots, tab 0 is the extra tab from createCategoryTab(), and the
            // subcategory tabs follow only when shouldShowSecondaryTabs allows.
            root.type == ArwenType.LOOKS -> {
                binding.tbSecondaryCategory.addTab(binding.tbSecondaryCategory.createCategoryTab())
                binding.tbSecondaryCategory.setTabMode(TabLayout.MODE_SCROLLABLE)
                // Deselects the tab that was auto-selected on adding, so the later selection of
                // tab 0 counts as a new selection.
                binding.tbSecondaryCategory.selectTab(null)
                binding.tbSecondaryCategory.addOnTabSelectedListener(secondaryTabSelectedListener)
                if (shouldShowSecondaryTabs()) {
                    // Shifts the index past the leading tab: a current category at index 2 maps to
                    // tab 3, and a missing category (-1) maps to tab 0.
                    selectedIndex++
                    for (category in root.categories) {
                        val tab = binding.tbSecondaryCategory.createCategoryTab(category)
                        binding.tbSecondaryCategory.addTab(tab)
                    }
                }
            }
        }
        // A remaining -1, from a missing category under CATEGORY or a hidden tab list under LOOKS,
        // falls back to the first tab.
        if (selectedIndex != -1) {
            binding.tbSecondaryCategory.selectTab(selectedIndex)
        } else {
            binding.tbSecondaryCategory.selectFirstTab()
        }
        // A single tab hides the row, which is always the case for a LOOKS root without
        // subcategory tabs.
        binding.tbSecondaryCategory.visibility = if (binding.tbSecondaryCategory.tabCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * Chooses one of three views. The looks-selection state shows the per-subcategory rows and the
     * "your selection" details; a category with looks shows that look; anything else shows the
     * category's products.
     */
    private fun refreshSelection() {
        val category = viewModel.getCategory()
        clearPlacements()
        clearLookProducts()
        binding.productInfo.root.visibility = View.GONE
        if (viewModel.isLooksSelection()) {
            refreshLooks()
            val title = getString(R.string.your_selection)
            showLookDetails(null, title, viewModel.getSelectedProducts())
        } else if (viewModel.hasLooks() && category != null) {
            showLookCategory(category)
        } else {
            refreshProductList()
        }
    }

    /**
     * Clears the product list and the engine through resetAll without resetting the tree, then
     * renders the look's products directly. A category without looks only updates the toolbar.
     */
    private fun showLookCategory(category: ArwenCategory) {
        productAdapter.items.clear()
        productAdapter.selectedPosition = RecyclerView.NO_POSITION
        resetAll()
        val looks = category.looks
        when {
            looks != null -> {
                renderLook(looks.map { it.product })
                // Sets the category again before refreshProductList, which reads it from the view
                // model.
                viewModel.selectCategory(category)
                refreshProductList()
                val id = category.id
                val title = category.title
                showLookDetails(id, title, looks.map { it.product })
                binding.rvProducts.visibility = View.VISIBLE
            }
        }
        updateToolbar()
    }

    /**
     * The details panel is shown only when products is non-empty; otherwise it is left as it was.
     * lookId is passed to the host as is: refreshSelection passes null and refreshCategories
     * passes "USER_DEFINED_LOOK".
     */
    private fun showLookDetails(
        lookId: String?,
        title: String?,
        products: List<ArwenProduct>,
    ) {
        val size = products.size
        if (size > 0) {
            binding.lookInfo.tvLookName.text = title
            binding.lookInfo.tvLookProductCount.text = resources.getQuantityString(R.plurals.look_detail_product_count, size, size)
            binding.lookInfo.txtViewAll.text = title
            binding.lookInfo.tvFindOutMoreLook.setOnClickListener {
                MakeUpSettingsManager.notifyOnShowLook(lookId, products)
            }
            setDetailsVisible(true)
        }
        updateToolbar()
    }

    /**
     * When made visible, the panel starts collapsed: the container is gone and the view-all group
     * is shown. The button then switches between the two states.
     */
    private fun setDetailsVisible(visible: Boolean) {
        when {
            visible -> {
                binding.lookInfo.lookInfoContainer.visibility = View.GONE
                binding.lookInfo.grpViewAll.visibility = View.VISIBLE
                binding.lookInfo.btnViewAll.setOnClickListener {
                    if (binding.lookInfo.lookInfoContainer.visibility == View.VISIBLE) {
                        binding.lookInfo.grpViewAll.visibility = View.VISIBLE
                        binding.lookInfo.lookInfoContainer.visibility = View.GONE
                    } else {
                        binding.lookInfo.lookInfoContainer.visibility = View.VISIBLE
                        binding.lookInfo.grpViewAll.visibility = View.GONE
                    }
                }
                binding.lookInfo.root.visibility = View.VISIBLE
            }
            else -> {
                binding.lookInfo.root.visibility = View.GONE
            }
        }
    }

    /**
     * Switches between the product list and the product info container. The "view all" event is
     * sent only when switching back to the list.
     */
    protected fun bindViewAllButton() {
        binding.productInfo.grpViewAll.setVisibilityOrGone(true)
        binding.productInfo.btnViewAll.setOnClickListener {
            if (binding.rvProducts.visibility == View.VISIBLE) {
                binding.rvProducts.setVisibilityOrGone(false)
                binding.productInfo.productInfoContainer.setVisibilityOrGone(true)
            } else {
                binding.productInfo.productInfoContainer.setVisibilityOrGone(false)
                refreshProductList()
                sendEvent(EventBuilder.innovationEvent(
                    action = "view all",
                    source = trackingSource,
                    categoryKey = viewModel.getRootCategory()?.title,
                    subcategoryKey = viewModel.getCategory()?.title,
                ))
            }
        }
    }

    /**
     * Disables the wishlist icon and shows the spinner while a wishlist request is pending.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.productInfo.ivWishlist.isEnabled = !isLoading
        binding.productInfo.wishListProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing without a current category. Each product becomes a row, and a row is marked
     * selected when it is the selected product or is listed in that product's related ids. For
     * example, with A selected and related to B, both the A and B rows are marked.
     */
    private fun refreshProductList() {
        val category = viewModel.getCategory() ?: return
        productAdapter.items.clear()
        val products = category.getProducts()
        val product = viewModel.getSelectedProduct()
        val selectedId = product?.id
        val collection = products.map { item ->
            ProductHolder.Model(
                item,
                imageBaseUrl,
                selectedId == item.id || product?.related?.contains(item.id) == true,
                onProductClicked,
            )
        }

        productAdapter.items.addAll(collection)
        // Placements are refreshed only when some product row is selected.
        if (productAdapter.selectedPosition != RecyclerView.NO_POSITION) {
            refreshPlacements()
        }
        var index = productAdapter.items.indexOfFirst { it is ProductHolder.Model && it.isSelected }
        productAdapter.notifyDataSetChanged()
        // Scrolls to the first marked row, or to the top when none is marked.
        binding.rvProducts.smoothScrollToPosition(if (index == -1) 0 else index)
        binding.rvProducts.visibility = View.VISIBLE
    }

    /**
     * Finds the placement category whose id equals the selected product key; when none matches,
     * nothing changes. Needs placementResponse to be loaded.
     */
    protected fun refreshPlacements() {
        val selectedKey = viewModel.getSelectedProductKey()
        val category = placementResponse.categories.find { it.id == selectedKey }
        if (category != null) {
            placementAdapter.items.clear()
            when {
                !category.placements.isEmpty() -> {
                    val keyIndex = category.placements.indexOfFirst { it.id == selectedKey }
                    // Provisional selection, replaced further down by the stored placement id.
                    placementAdapter.selectedPosition = keyIndex
                    val collection = category.placements.map {
                        BannerHolder.Model(
                            imageResource = it.icon,
                            placementId = it.id,
                            onItemClicked = onPlacementSelected,
                        )
                    }
                    placementAdapter.items.addAll(collection)
                    val show = placementAdapter.items.size > 1
                    // With a single placement the choice list stays hidden.
                    binding.rvShapes.setVisibilityOrGone(show)
                }
            }
            val placementId = viewModel.getPlacementId()
            // The stored placement id wins; if it is not found, the first placement is selected.
            // For example, with no stored id, position 0 is selected.
            var index = category.placements.indexOfFirst { it.id == placementId }
            if (index != -1) {
                placementAdapter.selectedPosition = index
            }else{
                placementAdapter.selectedPosition = 0
            }

            binding.intensitySliderContainer.visibility = if (shouldShowSeekBar(category.id)) {
                binding.intensitySlider.setOnSeekBarChangeListener(onIntensityChanged)
                val max = binding.intensitySlider.max
                // The stored intensity, or a default derived from the slider's max, positions the
                // slider.
                binding.intensitySlider.progress = viewModel.getIntensityOrDefault(max)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Receives the placement category id from refreshPlacements; returning false hides the slider
     * for that category.
     */
    open fun shouldShowSeekBar(placementId: String) =
        true

    /**
     * Does nothing without a selected product. Otherwise it adds the product to the applied list
     * and renders the whole list, refreshes placements only while the shapes list is hidden, then
     * shows the shades and the info panel.
     */
    fun refreshProductInfo() {
        val product = viewModel.getSelectedProduct() ?: return
        viewModel.addProduct(product)
        renderLook(viewModel.getSelectedProducts())
        if (binding.rvShapes.visibility == View.GONE) {
            refreshPlacements()
        }
        showRelatedProducts(product)
        showProductInfo(product)
        updateToolbar()
    }

    /**
     * Binds every click for this product, so the handlers always refer to the latest product
     * shown. The product list is hidden and the look details are collapsed while the panel is
     * visible.
     */
    fun showProductInfo(product: ArwenProduct) {
        binding.productInfo.tvProductName.setOnClickListener {
            MakeUpSettingsManager.notifyOnShowProductPDP(product)
        }
        binding.productInfo.tvFindOutMoreProduct.setOnClickListener {
            MakeUpSettingsManager.notifyOnShowProductPDP(product)
        }
        bindViewAllButton()
        Glide.with(binding.productInfo.ivProductImage)
            .load(imageBaseUrl + product.image)
            .into(binding.productInfo.ivProductImage)
        // Hidden until onGetProduct supplies an extra and a price.
        binding.productInfo.bAddToCart.visibility = View.INVISIBLE
        binding.productInfo.bAddToCart.setOnClickListener {
            // Disabled during the request and enabled again in the host's completion callback.
            binding.productInfo.bAddToCart.isEnabled = false
            val extra = viewModel.getSelectedExtra()
            if (extra != null) {
                MakeUpSettingsManager.notifyOnAddToCart(product, extra) { _ ->
                    binding.productInfo.bAddToCart.isEnabled = true
                }
            }
        }
        binding.productInfo.ivWishlist.setOnClickListener {
            setLoadingState(true)
            // Sends the current selected state, and the callback sets whatever state the host
            // reports.
            MakeUpSettingsManager.notifyOnChangeWishlistStatus(
                product,
                binding.productInfo.ivWishlist.isSelected
            ) { _, isInWishlist ->
                binding.productInfo.ivWishlist.isSelected = isInWishlist
                setLoadingState(false)
            }
        }
        // Fetches the initial wishlist state with the spinner shown.
        setLoadingState(true)
        MakeUpSettingsManager.notifyOnGetWishlistStatus(product) { isInWishlist ->
            setLoadingState(false)
            binding.productInfo.ivWishlist.isSelected = isInWishlist
        }
        onProductSelected(product)
        binding.rvProducts.visibility = View.GONE
        binding.productInfo.tvFindOutMoreProduct.text = product.description
        binding.productInfo.root.visibility = View.VISIBLE
        setDetailsVisible(false)
    }

    /**
     * Row 0 is the "none" entry, which is never marked. A related shade is marked only when both
     * its id and its color match the shown product.
     */
    private fun showRelatedProducts(product: ArwenProduct) {
        val related = product.getRelated(arwenResponse)
        lookProductAdapter.items.clear()
        lookProductAdapter.items.add(ColorHolder.Model(null, false, onColorClicked))

        val collection = related.map { next ->
            ColorHolder.Model(
                product = next,
                selected = next.id == product.id && next.color == product.color,
                onItemClicked = onColorClicked,
            )
        }
        lookProductAdapter.items.addAll(collection)
        binding.rvRelatedColors.visibility = View.VISIBLE
        lookProductAdapter.notifyDataSetChanged()
    }


    /**
     * Rebuilds the per-subcategory rows, renders the current selection, and shows the details
     * panel only when products are applied.
     */
    fun refreshLooks() {
        refreshCategories()
        renderLook()
        setDetailsVisible(viewModel.hasProducts())
    }

    /**
     * One row per flattened subcategory, with the product the view model holds for it, which may
     * be null. resetAll clears the engine first; refreshLooks renders again afterwards.
     */
    private fun refreshCategories() {
        resetAll()
        val list = ArrayList<MakeupItemViewHolder.MakeupItem>()
        arwenCategories?.forEach { category ->
            val product = viewModel.getProductForCategory(category.id)
            list.add(
                MakeupItemViewHolder.MakeupItem(
                    product,
                    category,
                    null,
                    imageBaseUrl,
                    onLookProductClicked
                )
            )
        }
        productAdapter.items.clear()
        productAdapter.items.addAll(list)
        binding.rvProducts.visibility = View.VISIBLE
        val title = getString(R.string.your_selection)
        showLookDetails(
            "USER_DEFINED_LOOK",
            title,
            viewModel.getSelectedProducts()
        )
        productAdapter.notifyDataSetChanged()
        updateToolbar()
    }

    /**
     * The engine is cleared on the calling thread, but the new look is built on the IO dispatcher
     * and applied on the main thread. If the list is empty, the engine is simply left with no look. When products is
     * null, the view model's current selection is rendered.
     */
    protected fun renderLook(products: List<ArwenProduct>? = null) {
        // The previous job is cancelled and the engine cleared synchronously, so an older build
        // cannot overwrite a newer one once the new job starts.
        val list = products ?: viewModel.getSelectedProducts()
        renderJob?.cancel()
        engine.clearMakeupLook()
        if (!list.isEmpty()) {
            renderJob = lifecycleScope.launch(Dispatchers.IO) {
                // Gives one entry per product: its shade map, or null when it has no provider
                // info. Gson writes nulls as JSON nulls, which optJSONObject then skips.
                val collection = list.map { product ->
                    var map: HashMap<String, String>? = null
                    if (product != null) {
                        val providerInfo = product.providerInfo
                        if (providerInfo != null) {
                            map = providerInfo.shade
                        }
                    }
                    map
                }
                val json = Gson().toJson(collection)
                val shadeInfoArray = JSONArray(json)
                val map = LinkedHashMap<String, String>()
                val length = shadeInfoArray.length()
                for (index in 0 until length) {
                    // Entries without a category are passed to the parser unchanged.
                    val jsonObject = shadeInfoArray.optJSONObject(index) ?: continue
                    val category = jsonObject.optString("category")
                    if (category.isNotBlank()) {
                        // A stored intensity replaces the intensity value in the shade entry for
                        // that category.
                        val number = viewModel.getIntensityFraction(category)
                        if (number != null) {
                            val doubleValue = number.toDouble()
                            Log.d("SelverelFragment", "Intensity to replace ${doubleValue}")
                            jsonObject.put("intensity", doubleValue)
                        }
                        if (jsonObject.has("placement")) {
                            // Later entries overwrite earlier ones for the same category: two
                            // "lips" entries with placements p1 and p2 leave lips mapped to p2.
                            map.put(category, jsonObject.getString("placement"))
                        }
                    }
                }
                // A parse failure is only logged, so the engine stays with no look.
                try {
                    val look = MFEMakeupProductInfoParser.parseLookFromJSONArray(shadeInfoArray)
                    // The look, the category-to-placement map and the engine call are all handled
                    // on the main thread, in this order.
                    withContext(Dispatchers.Main) {
                        makeupLook = look
                        applyPlacements(map)
                        engine.setMakeupLook(makeupLook)
                    }
                } catch (e: Exception) {
                    Log.e("SelverelFragment", e.message.toString())
                }
            }
        }
    }

    /**
     * Always notifies the host, stops any render and blanks the engine. Only resetTree also clears
     * the view model, lists, panels and tabs.
     */
    protected fun resetAll(resetTree: Boolean = false) {
        MakeUpSettingsManager.notifyOnMakeupStatusChanged()
        renderJob?.cancel()
        makeupLook = MFEMakeupLook()
        engine.clearMakeupLook()
        if (resetTree) {
            viewModel.clear()
            productAdapter.selectedPosition = RecyclerView.NO_POSITION
            clearLookProducts()
            clearPlacements()
            hideProductInfo()
            reloadTabs()
            productAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the selfie dialog with the captured bitmap.
     */
    private fun showSelfieDialog(bitmap: Bitmap) {
        val fragment = SelfieFragment.newInstance(bitmap)
        fragment.show(parentFragmentManager, "selfie_tag")
    }

    /**
     * Flattens the CATEGORY roots for refreshCategories and rebuilds the primary tabs with the
     * listener detached. Selecting the current root does not call the listener, and when the root
     * is not found the first tab stays selected from adding.
     */
    fun populateTabs(arwenResponse: ArwenResponse) {
        val list = arwenResponse.categories.filter { it.type == ArwenType.CATEGORY }
        val categories = ArrayList<ArwenCategory>()
        for (root in list) {
            categories.addAll(root.categories)
        }
        arwenCategories = categories
        binding.tbPrimaryCategory.removeAllTabs()
        binding.tbPrimaryCategory.removeOnTabSelectedListener(primaryTabSelectedListener)
        for (category in arwenResponse.categories) {
            binding.tbPrimaryCategory.addTab(
                binding.tbPrimaryCategory.newTab()
                    .setText(category.localizationKey.convertTitle(context, category.title))
                    .setTag(category)
            )
        }
        val selectedIndex = arwenResponse.categories.indexOf(viewModel.getRootCategory())
        if (selectedIndex != -1) {
            binding.tbPrimaryCategory.selectTab(selectedIndex)
        }
        binding.tbPrimaryCategory.addOnTabSelectedListener(primaryTabSelectedListener)
        binding.tbPrimaryCategory.visibility = View.VISIBLE
    }

    /**
     * Engine errors are ignored here.
     */
    override fun onMakeupEngineError(
        errorServerity: MFEMakeupEngine.ErrorSeverity,
        errorType: MFEMakeupEngine.ErrorType,
        errorList: ArrayList<Throwable>,
    ) {
    }

    /**
     * The engine is told about configuration changes with the current context.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        engine.onConfigurationChanged(requireContext())
    }

    /**
     * Runs a deferred settings refresh, then reapplies the stored look, because onPause cleared
     * the engine.
     */
    override fun onResume() {
        super.onResume()
        engine.onResume(requireContext())
        if (needsSettingsRefresh) {
            needsSettingsRefresh = false
            restoreSettings()
        }
        engine.setMakeupLook(makeupLook)
    }
    

    /**
     * Clears the look before pausing the engine.
     */
    override fun onPause() {
        super.onPause()
        engine.clearMakeupLook()
        engine.onPause()
    }

    private fun restoreSettings() {
        MakeUpSettingsManager.notifyOnFiltersChanged()
    }
    /**
     * Each event is emitted in its own coroutine, so a slow collector never blocks the caller.
     */
    private fun sendEvent(event: AnalyticsEvent) {
        lifecycleScope.launch(Dispatchers.IO) {
            analyticsFlow.emit(event)
        }
    }

    /**
     * Replaces analyticsJob; the collector runs on the IO dispatcher until it is cancelled.
     */
    protected open fun collectAnalyticsEvents(onAnalyticsEvent: FlowCollector<AnalyticsEvent>) {
        analyticsJob = lifecycleScope.launch(Dispatchers.IO) {
            analyticsFlow.collect(onAnalyticsEvent)
        }
    }

    /**
     * Starts the camera when request 101 returns and the camera permission is now granted; the
     * check uses the current permission state, not grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (requestCode == 101 && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            engine.startRunningWithCamera(requireContext())
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Sets up the fragment in order: binding and view model, start event and toolbar, then the
     * engine, which must exist before camera start, look application and split view setup.
     * Adapters and listeners follow, then the catalogue load, whose callback fills the two
     * responses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivityMakeupBinding.bind(view)
        viewModel = ViewModelProvider(this)[SelverelViewModel::class.java].also { it ->
            it.setOnProductsChanged(onAppliedProductsChanged)
        }
        MakeUpSettingsManager.notifyOnStart()
        val source = trackingSource
        val category = viewModel.getCategory()
        // The category comes from the view model's current state at this point; with none, it is
        // reported as "looks".
        sendEvent(
            EventBuilder.innovationEvent(
                action = "start",
                source = source,
                categoryKey = category?.title ?: "looks",
                lookKey = arguments?.getString("argSelectedLook")
            )
        )
        updateToolbar()
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)
        imageBaseUrl = arguments?.getString("imageBaseUrl")!!
        engine = MFEMakeupEngine(requireContext(), MFEMakeupEngine.Region.Europe, this)
        // Resources are requested with an empty completion callback.
        engine.loadResources(requireContext()) { }
        engine.setCameraParameters(
            requireContext(),
            MFEAndroidCameraParameters().apply { isFrontCamera = frontCamera })
        engine.attachMakeupView(binding.makeupViews.mainMakeupView)
        engine.setMakeupRenderingParameters(MFEMakeupRenderingParameters(false))
        binding.makeupViews.splitMakeupView.setup(engine)
        binding.makeupViews.splitMakeupView.setBeforeViewVisible(false)
        binding.makeupViews.splitMakeupView.setDividerColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.MakeUpColorAccent
            )
        )
        // Without the camera permission, the camera starts in onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        } else {
            engine.startRunningWithCamera(requireContext())
        }
        // Applies the current look, which is blank for a new instance.
        engine.setMakeupLook(makeupLook)
        MakeUpSettingsManager.instance.listeners.registerListener(settingsListener)
        binding.rvProducts.setAdapter(productAdapter)
        binding.rvRelatedColors.setAdapter(lookProductAdapter)
        binding.tbPrimaryCategory.addOnTabSelectedListener(primaryTabSelectedListener)
        binding.tbSecondaryCategory.addOnTabSelectedListener(secondaryTabSelectedListener)
        // Divides the split control's value by 100 before passing it to the before view.
        binding.splitView.onSplitChange = { amount ->
            binding.makeupViews.splitMakeupView.setBeforeVisibleAmount(amount / 100)
        }
        // On success, both responses are stored before restoreSelection. If either is null the
        // activity navigates back. The spinner is hidden in both cases.
        MakeUpSettingsManager.instance.arwenManager.loadMakeup(
            lifecycleScope,
            { response, placements ->
                if (response != null && placements != null) {
                    arwenResponse = response
                    placementResponse = placements
                    restoreSelection(response)
                } else {
                    activity?.onBackPressed()
                }
                binding.progressBar.visibility = View.GONE
            })
        // The preview image is cleared; a retake request presses the selfie button again.
        parentFragmentManager.setFragmentResultListener(
            "SELFIE_RESULT_KEY", this,
            { _, bundle ->
                binding.imgPreview.setImageBitmap(null)
                if (bundle.getBoolean("RETAKE SELFIE", false)) {
                    binding.btnSelfie.performClick()
                }
            })
        binding.rvShapes.setAdapter(placementAdapter)
        binding.btnSplit.isSelected = false
        // Turning the split on shows the before view at half width; turning it off hides it. The
        // new state is reported to the host.
        binding.btnSplit.setOnClickListener {
            if (binding.btnSplit.isSelected) {
                binding.makeupViews.splitMakeupView.setBeforeViewVisible(false)
                binding.btnSplit.isSelected = false
            } else {
                binding.makeupViews.splitMakeupView.setBeforeVisibleAmount(0.5f)
                binding.makeupViews.splitMakeupView.setBeforeViewVisible(true)
                binding.btnSplit.isSelected = true
            }
            MakeUpSettingsManager.notifySplit(binding.btnSplit.isSelected)
        }
        // Flips the stored facing and sends fresh parameters with only that field set.
        binding.btnFlipCamera.setOnClickListener {
            val context = requireContext()
            val params = MFEAndroidCameraParameters()
            frontCamera = !frontCamera
            params.isFrontCamera = frontCamera
            engine.setCameraParameters(context, params)
        }
        // Records the current visibilities, switches to the selfie footer, captures a frame after
        // 2000 ms and runs a countdown in parallel. Whichever of the capture and the countdown
        // finishes last opens the dialog, since both check for a bitmap and a finished countdown.
        // The saved visibilities are restored 2000 ms after the dialog opens.
        binding.btnSelfie.setOnClickListener {
            MakeUpSettingsManager.notifyOnSelfieCalled()
            sendEvent(EventBuilder.innovationEvent(
                action = "take selfie",
                source = trackingSource,
                lookKey = viewModel.getCategory()?.looks?.firstOrNull()?.id
            ))
            binding.btnSplit.isSelected = false
            binding.splitView.reset()
            // Visibility to restore once the selfie has been shown
            val viewStatus = mapOf<View, Int>(
                binding.groupMakeupControls to View.VISIBLE,
                binding.selfieFooter to View.GONE,
                binding.tbPrimaryCategory to binding.tbPrimaryCategory.visibility,
                binding.tbSecondaryCategory to binding.tbSecondaryCategory.visibility,
                binding.rvProducts to binding.rvProducts.visibility,
                binding.rvRelatedColors to binding.rvRelatedColors.visibility,
                binding.rvShapes to binding.rvShapes.visibility,
                binding.intensitySliderContainer to binding.intensitySliderContainer.visibility,
                binding.productInfo.root to binding.productInfo.root.visibility,
                binding.lookInfo.root to binding.lookInfo.root.visibility
            )
            binding.makeupViews.splitMakeupView.setBeforeViewVisible(false)
            binding.groupMakeupControls.visibility = View.GONE
            binding.selfieFooter.visibility = View.VISIBLE
            val callback: () -> Boolean? = {
                selfieBitmap?.let { bitmap ->
                    showSelfieDialog(bitmap)
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewStatus.forEach { (view, visibility) -> view.visibility = visibility }
                    }, 2000L)
                }
            }
            var completed = false
            selfieBitmap = null
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    engine.captureOutputWithCompletionHandler { _, output ->
                        selfieBitmap = output.copy(output.config, true)
                        if (selfieBitmap != null && completed) {
                            callback.invoke()
                        }
                    }
                },
                2000L
            )
            binding.countDownView.startCountdown {
                // If the capture already arrived, the countdown's end opens the dialog; otherwise
                // the capture callback will.
                completed = true
                if (selfieBitmap != null && completed) {
                    callback.invoke()
                }
            }
        }
    }

}
