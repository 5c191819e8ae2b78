/*
 * Shows a gift card product with its form for card details, and either adds a new e-gift card to
 * the basket or saves changes to an existing order entry passed in the arguments. On the way out,
 * buildOrderValues and editGiftCard read the form, convert the single local "date, time" delivery
 * text into separate GMT deliveryDate and deliveryTime values, and add the product code. On the
 * way in, buildEditValues turns saved fields or the entry's configuration back into a prefill map
 * in device time, which refreshForm renders. Two activity-scoped view models carry state across
 * navigation: one holds the saved fields and the validity, added-to-basket and show-cart flags,
 * and the other holds the action to resume after login. The composables at the end draw the
 * header, image carousel, name, variant selector and the button rows.
 */
package telrirel.com.beautycard.main.product

import androidx.core.view.isVisible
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.GiftCardDetailBinding
import telrirel.com.beautycard.forms.list.FormListFragment
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogOnDismiss
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.isCartNotEmpty
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.utils.defaultNavOptions
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.navigateIfReady
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.resources.databinding.GiftCardFormEditTextBinding
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getSortedGalleryImages
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * onEditComplete is run from the callback handed to detailViewModel.editGiftCard, so it fires only
 * in edit mode, after the Save button is pressed.
 */
class GiftCardDetailFragment(private val onEditComplete: (() -> Unit)? = null) :
    FormListFragment(R.layout.fragment_giftcard_detail) {
    /**
     * Assigned in both onCreateView and bindViews; the formContainer and progressOverlay getters
     * read through it, so neither may be used before the view exists.
     */
    private lateinit var binding: GiftCardDetailBinding

    /**
     * Activity-scoped so the login flow and this fragment see the same pending action type and the
     * same login events.
     */
    val loginEventViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginEventSharedViewModel::class.java]
    }

    val navArgs: GiftCardDetailFragmentArgs by navArgs()
    private val detailViewModel by viewModels<GiftCardDetailViewModel>()
    /**
     * Activity-scoped so typed fields, form validity and the added-to-basket and show-cart flags
     * survive a trip to the cart or login screens and back.
     */
    private val fieldsViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftCardFieldsSharedViewModel::class.java]
    }

    /**
     * A non-null entry puts the fragment in edit mode: only the Save button is shown, the prefill
     * comes from the entry's configuration, and toggleExtraAction is sent as false.
     */
    private val orderEntry by lazy {
        arguments?.getParcelable<OrderEntry>("entry")
    }

    /**
     * Holds the collector that keeps the cart icon in step with the cart; it is replaced on every
     * onPrepareMenu so only one collector runs at a time.
     */
    private var cartMenuJob: Job? = null

    override val formContainer: FormContainer get() = binding.formContainer.form
    override val formName: String get() = "egiftcardAppForm"
    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    /**
     * Logged-out users only trigger onLoginRequired. Otherwise the form is turned into order
     * values and sent to the cart manager; on success the form is reset, the shared fields and
     * pending login type are cleared, and addedToBasket is raised, and on failure any error in the
     * response is shown.
     */
    private fun addToBasket(onLoginRequired: () -> Unit, onComplete: (() -> Unit)?) {
        if (authManager.isLoggedIn()) {
            progressOverlay.isVisible = true

            // Without a current step there is no form to read, so the overlay is hidden again and
            // nothing is sent.
            if (formContainer.hasCurrentStep().not()) {
                progressOverlay.isVisible = false
                return
            }
            val values = buildOrderValues(detailViewModel.uiState.value.product)

            // buildOrderValues yields nullable values, while addEGiftCard takes Map<String, Any>,
            // hence the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            getCartManager()
                .addEGiftCard(values as Map<String, Any>) { response ->
                    if (response?.isSuccessful() == true) {
                        progressOverlay.isVisible = false
                        refreshForm()

                        // Scrolls back to the top so the emptied form is seen from its first
                        // field.
                        binding.scrollView.smoothScrollTo(0, 0)
                        fieldsViewModel.clear()
                        // Marking the form invalid disables both buttons until the user fills the
                        // form again.
                        fieldsViewModel.setFormValidity(false)
                        // Raising this flag drives the LaunchedEffect in the buttons view, which
                        // shows the added-to-basket message.
                        fieldsViewModel.setAddedToBasket(true)
                        // Clearing the pending type stops a later login event from repeating the
                        // add.
                        loginEventViewModel.type = null
                        onComplete?.invoke()
                    } else {
                        // The overlay is hidden whether or not the response carries an error to
                        // show.
                        response?.showErrorDialogIfPresent(lifecycleScope, context)
                        progressOverlay.isVisible = false
                    }
                }
        } else {
            onLoginRequired()
        }
    }

    /**
     * Only inflates the binding; all wiring happens in onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GiftCardDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Sends the edited form for an existing order entry through detailViewModel. The delivery
     * field text is converted to GMT and split at ", ", so a converted value "dd/MM/yyyy, 01:30
     * PM" gives deliveryDate "dd/MM/yyyy" and deliveryTime "01:30 PM"; an empty field sets both
     * keys to "".
     */
    private fun editGiftCard(entry: OrderEntry, product: Product?, onComplete: (() -> Unit)?) {
        progressOverlay.isVisible = true

        // If the current step has no deliveryDate field, nothing is sent.
        val date =
            formContainer.currentStep.fields.firstOrNull { it.name == "deliveryDate" }
                ?: return
        val dateFormContainer = adapter.findContainer<GiftCardFormEditContainer>(date.name)
        val dateBinding = dateFormContainer?.binding
        val dateEditText = dateBinding?.formEditField?.etField

        // The date container keeps only the text before the first ", ", so a field reading "D,
        // 14:30" gets formattedValue "D"; it becomes "" when the field or its text is absent.
        dateFormContainer?.formattedValue = dateEditText?.text?.toStringOrEmpty()?.split(", ")?.get(0) ?: ""

        // providedForm is a function returning the current form values; the copy is made mutable
        // so the delivery and product keys can be overwritten.
        val values = formContainer.providedForm.invoke()
            .toMutableMap()
        var dateTime = dateEditText?.text.toStringOrEmpty()
        if (dateTime.isNotEmpty()) {
            dateTime = deliveryDateTimeInGmt(dateTime)
        }

        values["deliveryDate"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[0].toStringOrEmpty() else dateTime
        values["deliveryTime"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[1].toStringOrEmpty() else dateTime

        // The product code is sent as "" when no product is loaded.
        val productValue = product?.code ?: ""
        values["product"] = productValue

        @Suppress("UNCHECKED_CAST")
        detailViewModel.editGiftCard(entry, values as Map<String, Any>) {
            onComplete?.invoke()
        }
    }

    /**
     * Builds the values sent to the cart and saved in the shared view model, with the same GMT
     * delivery split as editGiftCard. Returns an empty map when the current step has no
     * deliveryDate field.
     */
    private fun buildOrderValues(product: Product?): Map<String, Any?> {
        val fields =
            formContainer.providedForm.invoke().toMutableMap()
        val date =
            formContainer.currentStep.fields.firstOrNull { it.name == "deliveryDate" }
                ?: return mapOf()
        val dateFormContainer = adapter.findContainer<GiftCardFormEditContainer>(date.name)
        val dateBinding = dateFormContainer?.binding
        val dateEditText = dateBinding?.formEditField?.etField

        var dateTime =
            dateEditText?.text.toStringOrEmpty()
        if (dateTime.isNotEmpty()) {
            dateTime = deliveryDateTimeInGmt(dateTime)
        }

        // selectAmount is kept only when it matches the typed amount as text: selectAmount "50"
        // with amount "75" clears selectAmount, and so does "50" against "50.00".
        if (fields["selectAmount"].toStringOrEmpty() != fields["amount"].toStringOrEmpty()) {
            fields["selectAmount"] = ""
        }

        fields["deliveryDate"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[0].toStringOrEmpty() else dateTime
        fields["deliveryTime"] =
            if (dateTime.isNotEmpty()) dateTime.split(", ")[1].toStringOrEmpty() else dateTime

        val productValue = product?.code ?: ""
        fields["product"] = productValue
        return fields
    }

    /**
     * Converts the delivery field's "date, time" text from device local time to GMT, always in
     * 12-hour form with an uppercased marker. On a device one hour ahead of GMT, "14:30" becomes
     * "01:30 PM", and the date part moves back a day when the local time is before 01:00.
     */
    private fun deliveryDateTimeInGmt(dateTime: String): String {
        // The parse pattern follows the device's 24-hour setting, the same choice buildEditValues
        // makes when writing the field text, so text produced there parses here.
        val simpleDate = if (DateFormat.is24HourFormat(context))
            SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
        else
            SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())

        val parsed = simpleDate.parse(dateTime)

        // Output is always 12-hour in GMT; uppercasing makes the marker capitalised whatever case
        // the locale prints it in.
        val utcInFormat = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.getDefault())
        utcInFormat.timeZone = TimeZone.getTimeZone("GMT")
        return utcInFormat.format(parsed).uppercase()
    }

    /**
     * Builds the prefill map for refreshForm, keyed by the current step's field names, from either
     * the shared saved fields when not editing or the entry's EGIFTCARD configuration when
     * editing. Keys not in the step are dropped. Stored GMT date and time merge into one local
     * value under deliveryDate, amounts lose ".00", and recipientEmail also fills
     * recipientEmailCheck. Returns null when neither source applies or the entry has no
     * configuration.
     */
    fun buildEditValues(): LinkedHashMap<String, Any?>? {
        val fields = fieldsViewModel.state.value.fields

        val keys = linkedMapOf<String, Any?>()
        val formFields = binding.formContainer.form.currentStep.fields
        val orderEntry = arguments?.getParcelable<OrderEntry>("entry")

        // Saved fields are used only outside edit mode; an entry always takes precedence.
        if (fields.isNullOrEmpty().not() && orderEntry == null) {
            fields?.forEach {
                if (it.key in formFields.map { x -> x.name }) {
                    when (it.key) {
                        "deliveryDate" -> {
                        }
                        "deliveryTime" -> {
                            // A time with no String date beside it is skipped.
                            val deliveryDate =
                                fields["deliveryDate"] as? String
                                    ?: return@forEach
                            // Stored date and time are in GMT; show them in the device time zone
                            val simpleDate = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.getDefault())
                            simpleDate.timeZone = TimeZone.getTimeZone("GMT")
                            // The stored year has four digits while the pattern says "yy";
                            // SimpleDateFormat reads a year of more than two digits literally, so
                            // the year is kept as stored.
                            val parsed = simpleDate.parse("$deliveryDate, ${it.value}")

                            // This pattern matches the one deliveryDateTimeInGmt parses, so the
                            // value round-trips. On a device one hour ahead of GMT in 24-hour
                            // mode, a stored "01:30 PM" is shown as "14:30".
                            val utcInFormat = SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "dd/MM/yyyy, HH:mm" else "dd/MM/yyyy, hh:mm a", Locale.getDefault())
                            utcInFormat.timeZone = TimeZone.getDefault()
                            val dateTime = utcInFormat.format(parsed).uppercase()

                            // The form has one combined field, so the local date and time go under
                            // deliveryDate.
                            keys += Pair("deliveryDate", dateTime)
                        }
                        "amount" -> {
                            // Amounts are prefilled only when the step has a selectAmount field
                            // with values. A stored "50.00" becomes "50", and selectAmount is also
                            // set to "50" if one of its labels is "50".
                            formFields.firstOrNull { x -> x.name == "selectAmount" }?.values?.let { values ->
                                if (values.map { x -> x.label }.contains(it.value.toString().replace(".00", ""))) {
                                    keys += Pair("selectAmount", it.value.toString().replace(".00", ""))
                                }
                                keys += Pair(it.key, it.value.toString().replace(".00", ""))
                            }
                        }
                        "recipientEmail" -> {
                            // The confirmation field is filled with the same address so the two
                            // match.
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
            // An entry whose configurationInfos is null gives a null result, and refreshForm falls
            // back to blank fields.
            return orderEntry.configurationInfos?.let {
                // Only EGIFTCARD infos are read, and the deliveryDate lookup below searches just
                // these.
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
                                // With a ParsePosition, parse returns null instead of throwing on
                                // bad text, and that time is then skipped.
                                val parsed =
                                    simpleDate.parse("${deliveryDate.configurationValue}, ${it.configurationValue ?: ""}", java.text.ParsePosition(0)) ?: return@forEach

                                val utcInFormat =
                                    SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "dd/MM/yyyy, HH:mm" else "dd/MM/yyyy, hh:mm a", Locale.getDefault())
                                utcInFormat.timeZone = TimeZone.getDefault()
                                val dateTime = utcInFormat.format(parsed).uppercase()

                                // The label is "deliveryDate" here by the filter above; the ?: ""
                                // only satisfies the nullable type.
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
                                // Same amount handling as the saved-fields path, reading the
                                // entry's configurationValue instead.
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
        // Reached when there are no saved fields and no entry.
        return null
    }

    /**
     * The provider is tied to the view lifecycle at RESUMED, so the menu shows only while this
     * view is resumed and is removed with it; the host activity must implement MenuHost.
     */
    fun setupMenu() = (requireActivity() as MenuHost).addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_product_detail, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // onPrepareMenu can run many times, so the previous collector is cancelled before
                // a new one starts; both live in the view's scope and stop with it.
                cartMenuJob?.cancel()
                cartMenuJob = viewLifecycleOwner.lifecycleScope.launch {
                    getCartManager().cartLiveData
                        .asFlow()
                        .collect { cart ->
                            menu.findItem(R.id.btnCart)?.setIcon(
                                if (cart.isCartNotEmpty().not()) R.drawable.icon_cart
                                else R.drawable.icon_cart_full
                            )
                        }

                }
                // Sharing is hidden on this screen.
                menu.findItem(R.id.btnShare).isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.btnCart -> {
                        // Current form values are saved before leaving so onViewCreated can
                        // restore them on return.
                        fieldsViewModel.saveFields(buildOrderValues(detailViewModel.uiState.value.product))
                        if (authManager.isLoggedIn()) {
                            navigateSafely(
                                GiftCardDetailFragmentDirections.actionGiftCardDetailFragmentToMenuCart()
                            )
                        } else {
                            // Records the intent so the login-event collector can open the cart
                            // after login; it navigates only while the show-cart flag is set.
                            loginEventViewModel.type = LoginEventSharedViewModel.Types.OPEN_CART

                            navigateIfReady(
                                ProductDetailDialogDirections.toNavWelcomeAction(true),
                                defaultNavOptions()
                            )
                        }
                        // Returning true consumes the cart click; other items fall through to
                        // other handlers.
                        return true
                    }
                    else -> return false
                }
            }
        },
        viewLifecycleOwner, Lifecycle.State.RESUMED
    )

    /**
     * Titles the shared gift card navigation toolbar and hides its container; it is called from
     * onResume so this is reapplied each time the fragment returns.
     */
    fun setupToolbar() {
        findGiftCardNavContainer()?.binding?.run {
            toolbar.title = getString(R.string.GiftCardTitle).uppercase()

            toolbarContainer.setVisibilityOrGone(false)
        }
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
    }

    /**
     * Order matters here: the starting values are chosen first, then the menu, the login-event
     * collector and the validity callback are set up before the product is loaded and the button
     * and detail views are built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val product = navArgs.product
        // Starting values come first from the activity-scoped saved fields, then from the JSON
        // fields navigation argument parsed with Gson, else an empty map.
        val values = if (fieldsViewModel.state.value.fields.isNullOrEmpty().not())
            fieldsViewModel.state.value.fields ?: mapOf()
        else if (navArgs.fields.isNotEmpty())
            Gson().fromJson(navArgs.fields, Map::class.java) as Map<String, *>
        else
            mapOf<String, String>()

        setupMenu()

        // Runs for the view's lifetime; each non-null login event resumes whatever action was
        // recorded in loginEventViewModel.type.
        viewLifecycleOwner.lifecycleScope.launch {
            loginEventViewModel.loginEventLiveData.asFlow()
                .collect { loggedIn ->
                    if (loggedIn != null) {
                        when (loginEventViewModel.type) {
                            LoginEventSharedViewModel.Types.CREATE_CARD -> {
                                // Repeats the add after login; onLoginRequired does nothing
                                // because login was checked just before.
                                if (authManager.isLoggedIn()) addToBasket(onLoginRequired = {},
                                    onComplete = {
                                        refreshForm()
                                    })
                            }
                            LoginEventSharedViewModel.Types.OPEN_CART -> {
                                // Navigates only when the show-cart flag is set, then clears the
                                // flag and the type so it happens once.
                                if (fieldsViewModel.state.value.showCart) {
                                    navigateSafely(
                                        GiftCardDetailFragmentDirections.actionGiftCardDetailFragmentToMenuCart()
                                    )
                                    fieldsViewModel.setShowCart(false)
                                    loginEventViewModel.type = null
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }

        // Form validity flows into the shared state, where isFormValid enables or disables both
        // buttons.
        binding.formContainer.form.validForm = { valid, _ ->
            fieldsViewModel.setFormValidity(valid)
        }

        // When restoring outside edit mode, the saved map must hold the product code as a String
        // under "product"; it reloads that product and re-renders the form. Otherwise the product
        // from the navigation arguments is selected.
        if (values.isNullOrEmpty().not() && orderEntry == null) {
            fieldsViewModel.saveFields(values)

            detailViewModel.loadProductDetail(values["product"] as String)

            refreshForm()
        } else {
            detailViewModel.selectProduct(product)
        }

        if (orderEntry != null) {
            // Edit mode shows only the Save button and hides the add/preview row.
            binding.buttonsComposeView.setVisibilityOrGone(false)
            binding.editButtonComposeView.apply {
                setVisibilityOrGone(true)
                // The composition is disposed when the view's lifecycle is destroyed, not when the
                // view detaches.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // uiState is read so the edit sends the product that is currently selected.
                    val uiState by detailViewModel.uiState.collectAsStateWithLifecycle()
                    orderEntry?.let { entry ->
                        GiftCardEditButtonComposable(onEdit = {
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
                    // formModel supplies both the buttons' enabled state and the addedToBasket
                    // flag watched below.
                    val formModel by fieldsViewModel.state.collectAsStateWithLifecycle()
                    // This runs once each time addedToBasket is set. The message's
                    // dismiss callback clears the flag.
                    LaunchedEffect(formModel.addedToBasket, uiState.product != null) {
                        if (formModel.addedToBasket && uiState.product != null) {
                            showErrorDialogOnDismiss(
                                context,
                                uiState.product?.name.toStringOrEmpty(),
                                R.string.ProductAddedToBasketMessage,
                                onDismiss = {
                                    fieldsViewModel.setAddedToBasket(false)
                                }
                            )

                            // Resets validity and the saved fields after the message is shown,
                            // then redraws the form blank.
                            fieldsViewModel.setFormValidity(false)
                            fieldsViewModel.clear()

                            refreshForm()
                        }
                    }
                    GiftCardDetailButtonsComposable(
                        Modifier,
                        onAddToBasket = {
                            fieldsViewModel.saveFields(buildOrderValues(uiState.product))
                            addToBasket(onLoginRequired = {
                                loginEventViewModel.type = LoginEventSharedViewModel.Types.CREATE_CARD

                                navigateIfReady(
                                    ProductDetailDialogDirections.toNavWelcomeAction(true),
                                    defaultNavOptions()
                                )
                            }, onComplete = {
                                fieldsViewModel.setFormValidity(false)
                                fieldsViewModel.clear()

                                refreshForm()

                                showErrorDialogOnDismiss(
                                    context,
                                    uiState.product?.name ?: "",
                                    R.string.ProductAddedToBasketMessage
                                )
                            })
                        }, onPreview = {
                            val fields = binding.formContainer.form.providedForm.invoke()
                            detailViewModel.setFieldsForPreview(fields)
                            GiftCardDetailDialogFragment()
                                .show(childFragmentManager, "ProductSamplesDialogFragment")
                        }, allowAddToBasket = formModel.isFormValid
                    )
                }
            }
        }

        // Shows the overlay while loading, and on each emission with a product sets the detail
        // content again with that product and its variants.
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.uiState.collect { uiState ->
                binding.progressOverlay.isVisible = uiState.isLoading == true

                if (uiState.product != null) {
                    binding.run {
                        detailComposeView.setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        detailComposeView.setContent {
                            GiftCardDetailComposable(
                                product = uiState.product,
                                productVariants = uiState.variants ?: listOf(),
                                onVariantSelected = {
                                    detailViewModel.selectProduct(it)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the base class attach the binding to an existing view instead of inflating one.
     */
    override fun bindViews(view: View) {
        binding = GiftCardDetailBinding.bind(view)
    }

    /**
     * The base class's form display is the same re-render used after each basket change.
     */
    override fun showForm() = refreshForm()

    /**
     * Renders the current step with prefill from buildEditValues, or "" for every field when it
     * returns null. toggleExtraAction is true only outside edit mode with an empty deliveryDate
     * prefill; for example, a new card with nothing saved renders all blanks with
     * toggleExtraAction true.
     */
    fun refreshForm() {
        if (binding.formContainer.form.hasCurrentStep().not()) return

        val steps = binding.formContainer.form.currentStep
        val fields = buildEditValues() ?: run {
            val map = linkedMapOf<String, Any?>()

            steps.fields.forEach {
                map[it.name] = ""
            }

            map
        }
        binding.formContainer.form.render(
            formAction,
            fields,
            aswCampaignType = hashMapOf<String, Any?>().apply {
                put("toggleExtraAction",
                    (orderEntry == null && fields["deliveryDate"].toStringOrEmpty().isEmpty()))
                put("isGiftCard", true)
            })
    }
}

/**
 * Stacks the mandatory-fields banner, the image carousel and the product name, adding the variant
 * selector only when at least one variant exists.
 */
@Composable
fun GiftCardDetailComposable(product: Product, productVariants: List<VariantMatrix>, onVariantSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        MandatoryFieldsBox()
        ImagesCarousel(product = product, modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .align(Alignment.CenterHorizontally))
        GiftCardName(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp)
            , product = product)
        if(productVariants.isNotEmpty()) {
            VariantSelector(section = CollapsableSection(product, productVariants), onVariantSelected = onVariantSelected)
        }
    }
}

@Composable
fun MandatoryFieldsBox() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 35.dp)
        .background(colorResource(id = R.color.box_grey)),
        contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(id = R.string.MandatoryFields),
            style = TextStyle(
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontFamily = FontFamilies.openSans(),
                fontWeight = FontWeight.Normal,
                color = Color.White,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ImagesCarousel(product: Product, modifier: Modifier) {
    // The page count comes from the sorted gallery images and is zero when there are none.
    val pagerState = rememberPagerState(pageCount = {
        val images = product.getSortedGalleryImages()
        images?.size ?: 0
    })
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val baseUrl = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl)
            val images = product.getSortedGalleryImages()
            // The images are fetched again for each page, in the same sorted order used for the
            // page count.
            val image = images?.get(page)
            if (image != null) {
                RemoteImage(
                    url = baseUrl + image.url,
                    modifier = Modifier
                        .size(240.dp),
                    placeholderResId = R.drawable.product_img_placeholder,
                )
            }
        }
        // The indicator counts pages the same way as the pager, so the two stay in step.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = product.getSortedGalleryImages()?.size ?: 0,
            modifier = Modifier.padding(top = 8.dp),
            activeColor = colorResource(id = R.color.colorAccent),
            inactiveColor = colorResource(id = R.color.colorAccent).copy(alpha = 0.3f),
        )
    }
}

@Composable
fun GiftCardName(modifier: Modifier, product: Product) {
    Text(
        modifier = modifier.heightIn(min = 46.dp),
        text = product.name ?: "",
        style = TextStyle(
            fontSize = 17.sp,
            lineHeight = 22.sp,
            fontFamily = FontFamilies.openSans(),
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.89.sp,
            color = Color.Black,
        )
    )
}

/**
 * Shows the current product as a header row that toggles a list of variants; tapping a variant
 * passes its option code up.
 */
@Composable
fun VariantSelector(
    section: CollapsableSection,
    onVariantSelected: (String) -> Unit,
) {
    // The single entry is the collapsed flag; the variants are listed while it is false
    val expanded = remember(section) { mutableStateListOf(true) }
    val collapsed = expanded[0]
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource =
                    remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black)
                ) {
                    // Tapping the header flips the flag, which recomposes both the arrow angle and
                    // the list.
                    expanded[0] = !collapsed
                },
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = section.currentProduct.name ?: "",
                    style = TextStyle(
                        fontSize = 17.sp,
                        lineHeight = 22.sp,
                        fontFamily = FontFamilies.openSans(),
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.89.sp,
                        color = Color.Black,
                    ),
                )
                RemoteImage(
                    url = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl) + section.currentProduct.getPrimaryOrThumbnailUrl(),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(30.dp),
                )
                // The arrow turns from 0 to 180 degrees over 200 ms at constant speed when the
                // list opens, and back when it closes.
                val transition: Float by animateFloatAsState(
                    targetValue = if (collapsed) 0F else 180F,
                    animationSpec = tween(200, easing = LinearEasing),
                    label = "",
                )
                Icon(
                    imageVector = Icons.Filled.ExpandMore,
                    tint = Color.Black,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(transition),
                )
            }
        }
        if (!collapsed) {
            section.variants.forEach { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource =
                            remember { MutableInteractionSource() },
                            indication = ripple(color = Color.Black)
                        ) {
                            // A variant with no option sends "" to the callback.
                            onVariantSelected(item.variantOption?.code ?: "")
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.variantValueCategory?.name ?: "",
                            style = TextStyle(
                                fontSize = 17.sp,
                                lineHeight = 22.sp,
                                fontFamily = FontFamilies.openSans(),
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = 0.89.sp,
                                color = Color.Black,
                            ),
                        )
                        // With no variant image only the base URL is requested.
                        val variantImage = item.getVariantImage()?.url ?: ""
                        RemoteImage(
                            modifier = Modifier
                                .padding(end = 40.dp)
                                .size(30.dp),
                            url = ConfigReader.getStringConfig(SDConfigKey.ImageBaseUrl) + variantImage,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview and Add to basket are enabled together only when allowAddToBasket is true; while
 * disabled, the preview border and text turn grey.
 */
@Composable
fun GiftCardDetailButtonsComposable(
    modifier: Modifier,
    allowAddToBasket: Boolean,
    onAddToBasket: () -> Unit,
    onPreview: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Button(
            onClick = { onPreview() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                disabledContainerColor = Color.White
            ),
            enabled = allowAddToBasket,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                .border(
                    2.dp,
                    if (allowAddToBasket) colorResource(id = R.color.colorAccent) else Color.Gray,
                    RoundedCornerShape(7.dp)
                )
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.GiftCardPreview),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.sp,
                    color = if (allowAddToBasket) colorResource(id = R.color.colorAccent) else Color.Gray,
                    textAlign = TextAlign.Center
                ),
            )
        }
        // Disabled, this button turns grey instead of the accent colour.
        Button(
            onClick = { onAddToBasket() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.colorAccent),
                disabledContainerColor = Color.Gray
            ),
            enabled = allowAddToBasket,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.addToBasket),
                style = TextStyle(
                    fontSize = 17.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (.089).em,
                    color = Color.White
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A single Save button for edit mode; it is always enabled and simply forwards the click.
 */
@Composable
fun GiftCardEditButtonComposable(
    onEdit: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Button(
            onClick = { onEdit() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.colorAccent)
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp)
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.save),
                style = TextStyle(
                    fontSize = 17.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (.089).em,
                    color = Color.White
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
