package telrirel.com.beautycard.main.checkout

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object EnterCardNumberHintLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = drawHintContent(composer, changed)

    private fun drawHintContent(composer: Composer, changed: Int) {
        // Same 0xB against 2 skip test as ErrorContentLambda, checked before any trace starts.
        if ((changed and 0xB) == 2 && composer.h()) {
            composer.H()
            return
        }
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(316946119, changed, -1, "telrirel.com.beautycard.main.checkout.ComposableSingletons\$CheckoutPayWithGiftCardFragmentKt.lambda-3.<anonymous> (CheckoutPayWithGiftCardFragment.kt:387)")
        }
        // This hint uses material3 Text, unlike the other two. It is smaller, size 15 against 17,
        // uses R.color.messageGray, and passes 0 where they pass textAlign.
        val text = StringResources_androidKt.stringResource(R.string.EnterCardNumberHint, composer, 0)
        val fontSize = TextUnitKt.f(15)
        val color = ColorResources_androidKt.colorResource(R.color.messageGray, composer, 0)
        val fontWeight = FontWeight.Companion.i()
        val fontFamily = FontFamilies.getFontFamily()
        TextKt.Text(
            text,
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(
                color, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
            ),
            composer,
            0,
            0,
            65534
        )
        if (ComposerKt.I()) {
            ComposerKt.T()
        }
    }
}
