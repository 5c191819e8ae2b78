package telrirel.com.beautycard.main.checkout

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object ErrorContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = drawErrorContent(composer, changed)

    /**
     * Draws R.string.Error inside the full-size box set up below.
     */
    private fun drawErrorContent(composer: Composer, changed: Int) {
        // Same skip test as the other Function2 lambda. On that path none of the composer calls
        // below run.
        if ((changed and 0xB) == 2 && composer.h()) {
            composer.H()
            return
        }
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(-1237396027, changed, -1, "telrirel.com.beautycard.main.checkout.ComposableSingletons\$CheckoutPayWithGiftCardFragmentKt.lambda-2.<anonymous> (CheckoutPayWithGiftCardFragment.kt:178)")
        }
        // Full-size box holding the error text
        val modifier = SizeKt.h(Modifier, 0.0f, 1, null)
        val alignment = Alignment.Companion.e()
        composer.x(733328855)
        // false is passed for propagateMinConstraints.
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 6)
        composer.x(-1323940314)
        val compositeKeyHash = ComposablesKt.a(composer, 0)
        val localMap = composer.n()
        val nodeCompanion = ComposeUiNode.Companion
        val nodeFactory = nodeCompanion.a()
        val materializer = LayoutKt.a(modifier)
        if (composer.i() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer.D()
        if (composer.e()) {
            composer.G(nodeFactory)
        } else {
            composer.o()
        }
        val updater = Updater.a(composer)
        Updater.b(updater, measurePolicy, nodeCompanion.c())
        Updater.b(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written only when updater.e() is true or the stored value differs from
        // compositeKeyHash, so an equal hash is not written again.
        if (updater.e() || updater.y() != compositeKeyHash) {
            updater.p(compositeKeyHash)
            updater.k(compositeKeyHash, setCompositeKeyHash)
        }
        // The materializer runs only after the measure policy, the local map and the hash have
        // been set.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.x(2058660585)
        val boxScope = BoxScopeInstance
        val text = StringResources_androidKt.stringResource(R.string.Error, composer, 0)
        val fontFamily = FontFamilies.getFontFamily()
        val fontSize = TextUnitKt.f(17)
        val fontWeight = FontWeight.Companion.k()
        // The colour comes from Color.Companion.a() rather than a colour resource, unlike the
        // other two text lambdas.
        val color = Color.Companion.a()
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
        // These four calls pair, in reverse order, with x(733328855), x(-1323940314), D() and
        // x(2058660585) above. Adding or removing a call on one side without the other breaks that
        // pairing.
        composer.O()
        composer.r()
        composer.O()
        composer.O()
        if (ComposerKt.I()) {
            ComposerKt.T()
        }
    }
}
