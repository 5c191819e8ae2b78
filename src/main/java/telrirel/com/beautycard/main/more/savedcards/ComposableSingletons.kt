/*
 * Holds two composable lambdas as shared values. One is a centered make-default label in the
 * primary color; the other is a preview that renders SavedCardComposableItem with a fixed sample
 * card and an empty click handler.
 */
package telrirel.com.beautycard.main.more.savedcards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.theme.primaryColor

object ComposableSingletons {
    /**
     * The RowScope receiver means this can be called only from a row-type scope, such as a
     * Button's content.
     */
    internal val makeDefaultLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.PaymentMakeDefault),
            color = primaryColor,
            textAlign = TextAlign.Center
        )
    }

    internal val savedCardPreview: @Composable () -> Unit = {
        SavedCardComposableItem(
            Modifier, SavedCardViewModel.CardModel(
                null, "•••• •••• •••• 1234", "06/2028", "visa", "Miss. Jane Doe",
                true, true
            )
        ) {}
    }
}
