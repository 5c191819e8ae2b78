package telrirel.com.beautycard.main.card

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.gartetra.widget.barcodescanner.BottomBarcodeScannerFragment
import telrirel.com.beautycard.R

/**
 * Scans a loyalty card number and hands it back to the form that opened the scanner through the
 * "LOYALTY_CARD_SCANNER" fragment result (read by LostCardStep1Fragment).
 */
class LoyaltyCardBarCodeScannerFragment :
    BottomBarcodeScannerFragment(R.layout.fragment_barcode_scanner) {

    override val showToolbar: Boolean
        get() = true
    override val isBottomBarEnabled: Boolean
        get() = false

    override val fragmentTitle: Int by lazy { R.string.BarCodeLoyaltyTitle }

    override fun onBarcodeScanned(code: String) {
        setFragmentResult(LOYALTY_CARD_SCANNER, bundleOf(ARG_LOYALTY_CARD_CODE to code))
        findNavController().popBackStack()
    }

    companion object {
        const val LOYALTY_CARD_SCANNER = "LOYALTY_CARD_SCANNER"
        const val ARG_LOYALTY_CARD_CODE = "ARG_LOYALTY_CARD_CODE"
    }
}
