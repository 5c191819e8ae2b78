package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.form.FormContainer
import com.gartetra.form.holder.GiftCardFormEditContainer
import com.gartetra.widget.ProgressOverlay
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.GiftCardDetailBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.handleError
import telrirel.com.beautycard.manager.error.showAddedToBasketMessage
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.hasEntries
import telrirel.com.beautycard.manager.ext.userManager
import telrirel.com.beautycard.utils.defaultNavOptions
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.navigateWithOptions
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.databinding.GiftCardFormEditTextBinding

class GiftCardDetailFragment(private val onEditComplete: (() -> Unit)? = null) :
    FormListFragment(R.layout.fragment_giftcard_detail) {
    private lateinit var binding: GiftCardDetailBinding

    val loginEventViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginEventSharedViewModel::class.java]
    }

    val navArgs: GiftCardDetailFragmentArgs by navArgs()
    private val detailViewModel by viewModels<GiftCardDetailViewModel>()
    private val fieldsViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftCardFieldsSharedViewModel::class.java]
    }

    private val orderEntry by lazy {
        arguments?.getParcelable<OrderEntry>("entry")
    }

    override fun getFormContainer(): FormContainer = binding.formContainer.form
    override fun getFormId(): String = "egiftcardAppForm"
    override fun getProgressOverlay(): ProgressOverlay = binding.progressOverlay

    /**
     * Adding requires a logged-in user. Otherwise onLoginRequired decides how to get one.
     */
    private fun addToBasket(onLoginRequired: () -> Unit, onComplete: (() -> Unit)?) {
        if (userManager().isLoggedIn()) {
            getProgressOverlay().isVisible = true

            // The overlay is hidden again here because it was shown before this check.
            if (getFormContainer().hasCurrentStep().not()) {
                getProgressOverlay().isVisible = false
                return
            }
            val values = buildOrderValues(detailViewModel.uiState.value.product)

            cartManager()
                .addToCart(values) { response ->
                    if (response.isSuccessful()) {
                        getProgressOverlay().isVisible = false
                        refreshForm()

                        binding.scrollView.U(0, 0)
                        // Clearing the saved fields and resetting the login type stops a later
                        // login event or a return visit from refilling or re-adding the same card.
                        fieldsViewModel.clear()
                        fieldsViewModel.setFormValidity(false)
                        fieldsViewModel.setAddedToBasket(true)
                        loginEventViewModel.setType(null)
                        onComplete?.invoke()
                    } else {
                        response.handleError(lifecycleScope, context)
                        getProgressOverlay().isVisible = false
                    }
                }
        } else {
            // The login event collector in onViewCreated resumes the add after login.
            onLoginRequired()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GiftCardDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Sends the edited values for an existing order entry.
     */
    private fun editGiftCard(entry: OrderEntry?, product: Product?, onComplete: (() -> Unit)?) {
        getProgressOverlay().isVisible = true

        val date =
            getFormContainer().currentStep.fields.firstOrNull { it.name == "deliveryDate" }
                ?: return
        val dateFormContainer = getFormAdapter().findHolder(date.name) as GiftCardFormEditContainer?
        val dateBinding = dateFormContainer?.getBinding() as GiftCardFormEditTextBinding?
        val dateEditText = dateBinding?.formEditField?.etField

        // Only the text before ", " is kept as the field's formatted value, because the field
        // shows date and time together.
        dateFormContainer?.setFormattedValue(dateEditText?.text?.toStringOrEmpty()?.split(", ")?.get(0) ?: "")

        val values = getFormContainer().providedForm.invoke()
            .toMutableMap()
        var dateTime = dateEditText?.text.toStringOrEmpty()

        val simpleDate = if (DateFormat.is24HourFormat(context))
            SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
        else
            SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())

        // The entered text is parsed in the device default time zone, using the 24-hour or 12-hour
        // pattern that matches the device setting.
        val parsed = simpleDate.parse(dateTime)

        // Device local time is converted to GMT, always in 12-hour form with an uppercased marker.
        // On a device one hour ahead of GMT, "14:30" becomes "01:30 PM", and the date part moves
        // back a day when the local time is before 01:00.
        val utcInFormat = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())
        utcInFormat.timeZone = TimeZone.getTimeZone("GMT")
        dateTime = utcInFormat.format(parsed).uppercase()

        // The converted value is "date, time", so index 0 is the date and index 1 is the time.
        values["deliveryDate"] = dateTime.split(", ")[0].toStringOrEmpty()
        values["deliveryTime"] = dateTime.split(", ")[1].toStringOrEmpty()

        val productValue = product?.code ?: ""
        values["product"] = productValue

        detailViewModel.editGiftCard(entry, values) {
            onComplete?.invoke()
        }
    }

    private fun buildOrderValues(product: Product?): Map<String, Any?> {
        val fields =
            getFormContainer().providedForm.invoke().toMutableMap()
        val date =
            getFormContainer().currentStep.fields.firstOrNull { it.name == "deliveryDate" }
                ?: return mapOf()
        val dateFormContainer = getFormAdapter().findHolder(date.name) as GiftCardFormEditContainer?
        val dateBinding = dateFormContainer?.getBinding() as GiftCardFormEditTextBinding?
        val dateEditText = dateBinding?.formEditField?.etField

        var dateTime =
            dateEditText?.text.toStringOrEmpty()
        // An empty field skips conversion, and both deliveryDate and deliveryTime are then sent as
        // empty strings.
        if (dateTime.isNotEmpty()) {
            val simpleDate = if (DateFormat.is24HourFormat(context))
                SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
            else
                SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())

            // This must use the same pattern choice as the edit field's display, or parse fails on
            // text like "14:30" versus "02:30 PM".
            val parsed = simpleDate.parse(dateTime)

            val utcInFormat = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())
            utcInFormat.timeZone = TimeZone.getTimeZone("GMT")
            dateTime = utcInFormat.format(parsed).uppercase()
        }

        // A typed amount that differs from the chosen preset clears selectAmount, so only amount
        // describes the value.
        if (fields["selectAmount"].toStringOrEmpty() != fields["amount"].toStringOrEmpty()) {
            fields["selectAmount"] = ""
        }

        // The GMT "date, time" string is split back into the two separate keys the order expects.
        // For example, "25/12/2030, 01:30 PM" gives "25/12/2030" and "01:30 PM".
        fields["deliveryDate"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[0].toStringOrEmpty() else dateTime
        fields["deliveryTime"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[1].toStringOrEmpty() else dateTime

        val productValue = product?.code ?: ""
        fields["product"] = productValue
        return fields
    }

    /**
     * Builds prefill values for the current form step. Fields saved in fieldsViewModel are used
     * only when not editing an order entry. Otherwise the entry's EGIFTCARD configuration is used.
     * Returns null when neither applies, and refreshForm then loads blanks.
     */
    fun buildEditValues(): LinkedHashMap<String, Any?>? {
        val fields = fieldsViewModel.state.value.fields

        val keys = linkedMapOf<String, Any?>()
        val formFields = binding.formContainer.form.currentStep.fields
        val orderEntry = arguments?.getParcelable<OrderEntry>("entry")

        if (fields.isNullOrEmpty().not() && orderEntry == null) {
            fields?.forEach {
                // Keys the current step has no field for are dropped.
                if (it.key in formFields.map { x -> x.name }) {
                    // deliveryDate has no branch of its own. The deliveryTime branch joins the
                    // stored date and time and writes the result under deliveryDate, because the
                    // form shows both in one field. No deliveryTime key is written.
                    when (it.key) {
                        "deliveryDate" -> {
                        }
                        "deliveryTime" -> {
                            val deliveryDate =
                                fields["deliveryDate"] as? String
                                    ?: return@forEach
                            // Stored date and time are in GMT; show them in the device time zone
                            val simpleDate = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.getDefault())
                            simpleDate.timeZone = TimeZone.getTimeZone("GMT")
                            val parsed = simpleDate.parse("$deliveryDate, ${it.value}")

                            val utcInFormat = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())
                            // The result is shown in device local time, reversing the GMT
                            // conversion applied when the values were built.
                            utcInFormat.timeZone = TimeZone.getDefault()
                            val dateTime = utcInFormat.format(parsed).uppercase()

                            keys += Pair("deliveryDate", dateTime)
                        }
                        "amount" -> {
                            formFields.firstOrNull { x -> x.name == "selectAmount" }?.values?.let { values ->
                                if (values.map { x -> x.label }.contains(it.value.toString().replace(".00", ""))) {
                                    keys += Pair("selectAmount", it.value.toString().replace(".00", ""))
                                }
                                keys += Pair(it.key, it.value.toString().replace(".00", ""))
                            }
                        }
                        "recipientEmail" -> {
                            // The confirmation field is prefilled with the same address so the
                            // form starts valid.
                            keys += Pair("recipientEmailCheck", it.value.toString())
                            keys += Pair(it.key, it.value)
                        }
                        else -> {
                            keys += Pair(it.key, it.value)
                        }
                    }

                }
            }

            return keys
        } else if (orderEntry != null) {
            return orderEntry.configurationInfos?.let {
                // Only configuration entries of type EGIFTCARD belong to this form.
                val giftCardInfos = it.filter { it.configuratorType == "EGIFTCARD" }
                giftCardInfos.forEach {
                    if (formFields.map { x -> x.name }.contains(it.configurationLabel)) {
                        when (it.configurationLabel) {
                            "deliveryTime" -> {
                                val deliveryDate =
                                    giftCardInfos.firstOrNull { x -> x.configurationLabel == "deliveryDate" }
                                        ?: return@forEach
                                // Stored date and time are in GMT; show them in the device time zone
                                val simpleDate =
                                    SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.getDefault())
                                simpleDate.timeZone = TimeZone.getTimeZone("GMT")
                                val parsed =
                                    simpleDate.parse("${deliveryDate.configurationValue}, ${it.configurationValue ?: ""}")

                                val utcInFormat =
                                    SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())
                                utcInFormat.timeZone = TimeZone.getDefault()
                                val dateTime = utcInFormat.format(parsed).uppercase()

                                keys += Pair(deliveryDate.configurationLabel ?: "", dateTime)
                            }
                            "deliveryDate" -> {
                            }
                            "recipientEmail" -> {
                                keys += Pair(
                                    "recipientEmailCheck",
                                    it.configurationValue ?: ""
                                )
                                keys += Pair(
                                    it.configurationLabel ?: "",
                                    it.configurationValue ?: ""
                                )
                            }
                            "amount" -> {
                                formFields.firstOrNull { x -> x.name == "selectAmount" }?.values?.let { values ->
                                    if (values.map { x -> x.label }
                                            .contains(
                                                it.configurationValue?.replace(".00", "")
                                            )) {
                                        keys += Pair(
                                            "selectAmount",
                                            it.configurationValue?.replace(".00", "") ?: ""
                                        )
                                    }
                                    keys += Pair(
                                        it.configurationLabel ?: "",
                                        it.configurationValue?.replace(".00", "") ?: ""
                                    )
                                }
                            }
                            else -> {
                                keys += Pair(
                                    it.configurationLabel ?: "",
                                    it.configurationValue ?: ""
                                )
                            }
                        }
                    }
                }

                keys
            } ?: return null
        }
        return null
    }

    /**
     * The menu is registered against the view lifecycle and shown only while RESUMED, so it is
     * removed with the view.
     */
    fun setupMenu() = (requireActivity() as MenuHost).addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_product_detail, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                lifecycleScope.launch {
                    cartManager().getCartLiveData()
                        .asFlow()
                        .collect { cart ->
                            menu.findItem(R.id.btnCart)?.setIcon(
                                if (cart.hasEntries().not()) R.drawable.icon_cart
                                else R.drawable.icon_cart_full
                            )
                        }

                }
                // Sharing is not offered for gift cards.
                menu.findItem(R.id.btnShare).isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.btnCart -> {
                        // Current values are saved before leaving so they can be restored from
                        // fieldsViewModel on return.
                        fieldsViewModel.saveFields(buildOrderValues(detailViewModel.uiState.value.product))
                        if (userManager().isLoggedIn()) {
                            navigateSafely(
                                GiftCardDetailFragmentDirections.actionGiftCardDetailFragmentToMenuCart()
                            )
                        } else {
                            // The type tells the login event collector to open the cart once login
                            // succeeds.
                            loginEventViewModel.setType(LoginEventSharedViewModel.Types.OPEN_CART)

                            navigateWithOptions(
                                ProductDetailDialogDirections.toNavWelcomeAction(true),
                                defaultNavOptions()
                            )
                        }
                        return true
                    }
                    else -> return false
                }
            }
        },
        viewLifecycleOwner, Lifecycle.State.RESUMED
    )

    fun setupToolbar() {
        findProductNavContainer(this)?.binding?.run {
            toolbar.title = getString(R.string.GiftCardTitle).uppercase()

            toolbarContainer.setVisibilityOrGone(false)
        }
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val product = navArgs.product
        // Values saved in the activity-scoped fieldsViewModel, for example before a trip to login,
        // win over values passed in navigation arguments.
        val values = if (fieldsViewModel.state.value.fields.isNullOrEmpty().not())
            fieldsViewModel.state.value.fields ?: mapOf()
        else if (navArgs.fields.isNotEmpty())
            // Gson maps JSON numbers to Double here.
            Gson().fromJson(navArgs.fields, Map::class.java) as Map<String, *>
        else
            mapOf<String, String>()

        setupMenu()

        // This reacts to login results posted through the activity-scoped
        // LoginEventSharedViewModel, using the type set before navigating to login.
        lifecycleScope.launch {
            loginEventViewModel.loginEventLiveData.asFlow()
                .collect { loggedIn ->
                    if (loggedIn != null) {
                        when (loginEventViewModel.type) {
                            LoginEventSharedViewModel.Types.CREATE_CARD -> {
                                // onLoginRequired does nothing here, so a failed login check
                                // cannot start another login.
                                if (userManager().isLoggedIn()) addToBasket(onLoginRequired = {},
                                    onComplete = {
                                        refreshForm()
                                    })
                            }
                            LoginEventSharedViewModel.Types.OPEN_CART -> {
                                // The cart opens only while showCart is set. It is then reset so
                                // the navigation happens once.
                                if (fieldsViewModel.state.value.showCart) {
                                    navigateSafely(
                                        GiftCardDetailFragmentDirections.actionGiftCardDetailFragmentToMenuCart()
                                    )
                                    fieldsViewModel.setShowCart(false)
                                    loginEventViewModel.setType(null)
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }

        binding.formContainer.form.setValidForm { valid, _ ->
            fieldsViewModel.setFormValidity(valid)
        }

        // Restored values select the product by its saved code. Otherwise the product from the
        // navigation arguments is used.
        if (values.isNullOrEmpty().not() && orderEntry == null) {
            fieldsViewModel.saveFields(values)

            detailViewModel.loadProductDetail(values["product"] as String)

            refreshForm()
        } else {
            detailViewModel.selectProduct(product)
        }

        // Editing an order entry shows only the edit button. New cards get the add and samples
        // buttons.
        if (orderEntry != null) {
            binding.buttonsComposeView.setVisibilityOrGone(false)
            binding.editButtonComposeView.apply {
                setVisibilityOrGone(true)
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    val uiState by detailViewModel.uiState.collectAsStateWithLifecycle()
                    orderEntry?.let { entry ->
                        GiftCardEditButton(onClick = {
                            editGiftCard(
                                entry,
                                uiState.product
                            ) {
                                onEditComplete?.invoke()
                            }
                        })
                    }
                }
            }
        } else {
            binding.editButtonComposeView.setVisibilityOrGone(false)
            binding.buttonsComposeView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    val uiState by detailViewModel.uiState.collectAsStateWithLifecycle()
                    val formModel by fieldsViewModel.state.collectAsStateWithLifecycle()
                    // This runs during composition whenever addedToBasket is set. The message's
                    // dismiss callback clears the flag.
                    if (formModel.addedToBasket && uiState.product != null) {
                        showAddedToBasketMessage(
                            context,
                            uiState.product?.name.toStringOrEmpty(),
                            R.string.ProductAddedToBasketMessage,
                            {
                                fieldsViewModel.setAddedToBasket(false)
                            }
                        )

                        // The form is reset to invalid so the add button stays disabled until the
                        // user fills it again.
                        fieldsViewModel.setFormValidity(false)
                        fieldsViewModel.clear()

                        refreshForm()
                    }
                    GiftCardDetailActionButtonsContainer(
                        Modifier,
                        onAddToBasketClicked = {
                            fieldsViewModel.saveFields(buildOrderValues(uiState.product))
                            addToBasket(onLoginRequired = {
                                loginEventViewModel.setType(LoginEventSharedViewModel.Types.CREATE_CARD)

                                navigateWithOptions(
                                    ProductDetailDialogDirections.toNavWelcomeAction(true),
                                    defaultNavOptions()
                                )
                            }, onComplete = {
                                fieldsViewModel.setFormValidity(false)
                                fieldsViewModel.clear()

                                refreshForm()

                                showAddedToBasketMessage(
                                    context,
                                    uiState.product?.name ?: "",
                                    R.string.ProductAddedToBasketMessage
                                )
                            })
                        }, onSamplesClicked = {
                            val fields = binding.formContainer.form.providedForm.invoke()
                            detailViewModel.setFieldsForPreview(fields)
                            GiftCardDetailDialogFragment(detailViewModel)
                                .K2(childFragmentManager, "ProductSamplesDialogFragment")
                        }, enabled = formModel.isFormValid
                    )
                }
            }
        }

        // Each product state redraws the detail view, including after a variant is selected.
        lifecycleScope.launch {
            detailViewModel.uiState.collect { uiState ->
                binding.progressOverlay.isVisible = uiState.isLoading == true

                if (uiState.product != null) {
                    binding.run {
                        detailComposeView.setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        detailComposeView.setContent {
                            GiftCardDetailView(
                                product = uiState.product,
                                variants = uiState.variants ?: listOf(),
                                onVariantSelected = {
                                    detailViewModel.selectProductByCode(it)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onBindView(view: View) {
        binding = GiftCardDetailBinding.bind(view)
    }

    /**
     * Reloads the current step with prefill values, or with an empty value for every field when
     * there is nothing to restore.
     */
    override fun refreshForm() {
        if (binding.formContainer.form.hasCurrentStep().not()) return

        val steps = binding.formContainer.form.currentStep
        val fields = buildEditValues() ?: run {
            val map = linkedMapOf<String, Any?>()

            steps.fields.forEach {
                map[it.name] = ""
            }

            map
        }
        binding.formContainer.form.loadForm(
            formExtraActions,
            fields,
            extras = hashMapOf<String, Any?>().apply {
                // The extra action applies only to a new card whose delivery date is still empty.
                put("toggleExtraAction",
                    (orderEntry == null && fields["deliveryDate"].toStringOrEmpty().isEmpty()))
                put("isGiftCard", true)
            })
    }
}
