package telrirel.com.beautycard.main.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import telrirel.com.beautycard.R

internal object CheckedIconLambda {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = drawCheckedIcon(scope)

    @Composable
    private fun drawCheckedIcon(
        visibilityScope: AnimatedVisibilityScope
    ) {
        // The image is drawn on every invocation. The scope parameter is not used.
        // "Checked" is a fixed literal rather than a string resource, so it is not localised.
        Image(
            painterResource(R.drawable.icon_check_selected),
            "Checked"
        )
    }
}
