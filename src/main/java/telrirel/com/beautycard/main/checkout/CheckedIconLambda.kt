package telrirel.com.beautycard.main.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.PainterResources_androidKt
import telrirel.com.beautycard.R

internal object CheckedIconLambda : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = drawCheckedIcon(scope, composer, changed)

    private fun drawCheckedIcon(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // There is no skip test, so the image is drawn on every invocation. The scope parameter is
        // not used.
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(-972280652, changed, -1, "telrirel.com.beautycard.main.checkout.ComposableSingletons\$CheckoutPayWithGiftCardFragmentKt.lambda-4.<anonymous> (CheckoutPayWithGiftCardFragment.kt:653)")
        }
        // "Checked" is a fixed literal rather than a string resource, so it is not localised.
        ImageKt.Image(
            PainterResources_androidKt.painterResource(R.drawable.icon_check_selected, composer, 0),
            "Checked",
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124
        )
        if (ComposerKt.I()) {
            ComposerKt.T()
        }
    }
}
