package telrirel.com.beautycard.main.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object TextButtonContentLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = drawTextButtonContent(scope, composer, changed)

    private fun drawTextButtonContent(
        textButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The RowScope lambda tests the 0x51 bits against 16, while the Function2 lambdas test 0xB
        // against 2. The return comes before traceEventStart, so a skipped call never starts a
        // trace.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.H()
            return
        }
        // The label string is only trace output. The key must match the one used in
        // CheckoutPayWithGiftCardComposables.
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(-1399853578, changed, -1, "telrirel.com.beautycard.main.checkout.ComposableSingletons\$CheckoutPayWithGiftCardFragmentKt.lambda-1.<anonymous> (CheckoutPayWithGiftCardFragment.kt:165)")
        }
        // The label comes from R.string.WishlistSharedOk and is drawn at size 17 in
        // R.color.colorAccent, the same size and weight call as the error text.
        val text = StringResources_androidKt.stringResource(R.string.WishlistSharedOk, composer, 0)
        val fontFamily = FontFamilies.getFontFamily()
        val fontSize = TextUnitKt.f(17)
        val fontWeight = FontWeight.Companion.k()
        val color = ColorResources_androidKt.colorResource(R.color.colorAccent, composer, 0)
        val textAlign = TextAlign.Companion.a()
        TextKt.Text(
            text,
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(
                color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                textAlign, 0, 0L, null, null, null, 0, 0, null, 16744408, null
            ),
            composer,
            0,
            0,
            65534
        )
        // This is guarded by the same ComposerKt.I() check as the start call, so the start and end
        // calls stay paired.
        if (ComposerKt.I()) {
            ComposerKt.T()
        }
    }
}
