/*
 * Shows a selector of pay-with-points options and hands the chosen entry back. Each entry becomes
 * a label paired with its points written as a string, the dialog returns the picked code, and that
 * code is parsed back to points to find the matching entry in paymentMode.entries.
 */
package telrirel.com.beautycard.main.checkout.payment

import androidx.fragment.app.Fragment
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsEntry
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import telrirel.com.beautycard.R
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.utils.toStringOrEmpty

fun Fragment.showPayWithPointsDialog(
    paymentMode: PayWithPointsPaymentMode,
    selectedPoints: Int,
    onItemSelected: (PayWithPointsEntry) -> Unit,
    ) {
    // Label shown for each entry, keyed to its points value
    val form = paymentMode.entries
        ?.associate { entry ->
            (if (entry.points != 0) {
                // Any non-zero points value gets a label built from the points and the discount's
                // formatted value, while 0 gets the 'don't use' label. In the map the label is the
                // key and the points string is the value, so two entries that produce the same
                // label keep only the later one.
                getString(
                    R.string.PayWithPointsUsePoints,
                    entry.points,
                    entry.discount?.formattedValue,
                )
            } else {
                getString(R.string.PayWithPointsDonTUse)
            } to entry.points.toStringOrEmpty())
        }


    // The current selection is passed as a string, the same form as the points values in the map.
    SelectorDialog.createFromMap(
        getString(R.string.PayWithPointsHint),
        selectedPoints.toStringOrEmpty(),
        form
    ).apply {
        // A null code counts as 0 points, and the first entry whose points equal the parsed code
        // is passed to onItemSelected; for example, code "200" selects the first entry with 200
        // points.
        this.onItemSelected = { model ->
            paymentMode.entries?.get(
                paymentMode.entries?.indexOfFirst {
                    (it.points == (model.code?.toInt() ?: 0))
                } ?: 0
            )?.let { onItemSelected(it) }
        }
    }.show(parentFragmentManager, "FormFragment")
}
