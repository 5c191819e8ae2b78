/*
 * Holds fixed pieces of composable content for dialogs and buttons: labels, messages, an error
 * title and a check icon. Each one is stored once as a val, so callers reuse the same lambda
 * instances. The receiver type sets where each one fits. RowScope lambdas suit button content
 * slots, plain lambdas suit text slots, and the AnimatedVisibilityScope lambda suits
 * AnimatedVisibility content.
 */
package telrirel.com.beautycard.main.more.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.fontFamily

object ComposableSingletons {

    /**
     * Confirm delete button text
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.delete_account_confirm),
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fontFamily
            )
        )
    }

    /**
     * Ok text button text
     */
    val textButtonOkLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    /**
     * Sorry to see you go text
     */
    val sorryMessageLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.account_delete_sorry_to_see_you_go))
    }

    /**
     * Your Account has been deactivated text
     */
    val deactivatedMessageLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.account_deactivated_message))
    }

    /**
     * Ok button text
     */
    val buttonOkLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    /**
     * Error title text
     */
    val errorTitleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.error))
    }

    /**
     * Check icon shown when selected
     */
    val checkIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painterResource(R.drawable.icon_check_selected),
            "Checked"
        )
    }
}
