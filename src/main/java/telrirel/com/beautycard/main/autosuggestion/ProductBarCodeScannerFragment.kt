/*
 * Hosts a barcode scanner screen that looks up the scanned code as a product EAN. onBarcodeScanned
 * hands the code to searchProduct, which shows a progress view, runs the lookup on the IO
 * dispatcher and returns to the main thread with the result. A product that has a code closes the
 * scanner and opens that product's detail screen. A not-found response shows a malformed-code
 * message, and any other failure shows the shared error dialog. Both dialogs turn scanning back on
 * from their callback.
 */
package telrirel.com.beautycard.main.autosuggestion

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.widget.barcodescanner.BottomBarcodeScannerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.error.showErrorDialogWithMessage
import telrirel.com.beautycard.manager.ext.getProductController
import telrirel.com.beautycard.utils.navigateIfReady
import javax.net.ssl.HttpsURLConnection

class ProductBarCodeScannerFragment :
    BottomBarcodeScannerFragment(R.layout.fragment_barcode_scanner) {

    override val showToolbar: Boolean
        get() = true
    override val isBottomBarEnabled: Boolean
        get() = true

    override val fragmentTitle: Int by lazy { R.string.BarCodeProductTitle }

    override fun onBarcodeScanned(code: String) {
        searchProduct(code)
    }


    /**
     * A successful response with no body or no product code does nothing more, so scanning stays
     * off.
     */
    fun searchProduct(code: String) {
        binding.progressView.setVisible(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = getProductController().getProductDetailForEan(code)
            withContext(Dispatchers.Main) {
                binding.progressView.setVisible(false)
                if (result.isSuccessful)
                    result.response?.body()?.let { product ->
                        product.code?.let { productCode ->
                            findNavController().popBackStack()
                            navigateIfReady(
                                MainFragmentDirections.actionToProductDetail(productCode)
                            )
                        }
                    }
                else {
                    // Only HTTP 404 gets the malformed-code text; every other failure is left to
                    // showErrorDialogIfPresent.
                    if (result.response?.code() == HttpsURLConnection.HTTP_NOT_FOUND)
                        showErrorDialogWithMessage(context, getString(R.string.BarMalformedCode)) {
                            enableScanning()
                        }
                    else
                        result.showErrorDialogIfPresent(this, context) {
                            enableScanning()
                        }
                }
            }
        }
    }

}
