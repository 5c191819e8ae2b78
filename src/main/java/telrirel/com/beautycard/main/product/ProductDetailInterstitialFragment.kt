/*
 * Loads one product by its code, waits for a successful result, then replaces itself with either
 * the gift-card detail screen or the regular product detail screen. The target is chosen by the
 * product's egiftCard flag. State is shared with other screens through two activity-scoped view
 * models: login events arriving on one may switch on the cart flag in the other. The gift-card
 * fields held in the shared view model are serialized to JSON once and forwarded to the gift-card
 * screen. Navigation only happens after getProductDetail has been called and the collector sees a
 * finished state.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.ProductDetailInterstitialBinding
import telrirel.com.beautycard.utils.defaultNavOptionsBuilder
import telrirel.com.beautycard.utils.navigateSafely

class ProductDetailInterstitialFragment : Fragment() {

    private lateinit var binding: ProductDetailInterstitialBinding

    /**
     * Supplies productCode, index and type, which are passed straight on to the product detail
     * destination.
     */
    private val navArgs: ProductDetailInterstitialFragmentArgs by navArgs()
    private val productViewModel: ProductViewModel by viewModels()
    /**
     * Obtained from the activity's ViewModelProvider, so login events are shared with other
     * fragments of the same activity.
     */
    val appViewModel: LoginEventSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginEventSharedViewModel::class.java)
    }
    private val giftCardFieldsSharedViewModel: GiftCardFieldsSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftCardFieldsSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailInterstitialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productCode = navArgs.productCode
        val index = navArgs.index

        // This collector runs on the fragment's lifecycleScope, not the view's, so it keeps
        // collecting until the fragment itself is destroyed. A null event is skipped, and only the
        // OPEN_CART type sets the show-cart flag.
        lifecycleScope.launch {

            appViewModel.loginEventLiveData.asFlow().collect { loginEvent ->

                loginEvent?.let {
                    when (appViewModel.type) {
                        LoginEventSharedViewModel.Types.OPEN_CART -> {
                            giftCardFieldsSharedViewModel.setShowCart(true)
                        }
                        else -> {}
                    }
                }
            }
        }

        // Read once, when the view is created, so later changes to the shared fields do not reach
        // jsonFields.
        val fields = giftCardFieldsSharedViewModel.state.value.fields

        // Null fields become an empty string rather than the JSON literal null.
        val jsonFields = fields?.let {
            val gson = Gson()
            gson.toJson(it)
        } ?: ""

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns,
            // receiving the current state again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                productViewModel.uiState.collect { uiState ->
                    val product = uiState.product

                    // Loading and error states cause no navigation, so the interstitial stays on
                    // screen in those cases.
                    if (!uiState.isLoading && uiState.error == null && product != null) {
                        // The flag is a nullable Boolean; both null and false take the regular
                        // product path.
                        if (product.egiftCard == true) {
                            // popUpTo with inclusive=true removes this interstitial from the back
                            // stack, so Back skips it.
                            navigateSafely(
                                ProductDetailInterstitialFragmentDirections.giftCardDetailAction(
                                    product,
                                    jsonFields
                                ),
                                defaultNavOptionsBuilder()
                                    .setPopUpTo(R.id.productDetailInterstitialFragment, true)
                                    .build()
                            )
                        } else {
                            val categoryId = navArgs.type
                            navigateSafely(
                                ProductDetailInterstitialFragmentDirections.productDetailAction(
                                    productCode = productCode,
                                    type = categoryId,
                                    product = product,
                                    index = index
                                ),
                                defaultNavOptionsBuilder()
                                    .setPopUpTo(R.id.productDetailInterstitialFragment, true)
                                    .build()
                            )
                        }
                    }
                }
            }
        }

        // Called after both collectors are launched, so the state this request produces is
        // observed.
        productViewModel.getProductDetail(productCode)
    }
}
