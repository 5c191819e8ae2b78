/*
 * Renders a full-screen error layout and builds its tappable contact line. Error stacks an icon, a
 * title, a contact sentence, the exception's message and a retry button in a top-aligned,
 * horizontally centred column. getContactMessage returns the contact sentence as an
 * AnnotatedString together with a click handler. The handler maps a tapped character offset back
 * to the email or phone span and performs the matching ContextAction with the current Context. The
 * retry callback is passed straight to the button.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.context.ContextAction
import telrirel.com.beautycard.core.ui.composable.button.AppButton
import telrirel.com.beautycard.domain.error.AppException

@Composable
fun Error(
    error: AppException,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    // Only this column receives the caller's modifier, which gets the background and 16dp padding;
    // the children start from a fresh Modifier, so the caller's settings are not repeated on them.
    Column(
        modifier.background(color = MaterialTheme.colorScheme.background).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With Arrangement.Top, this fixed 100dp gap is what moves the content down from the top
        // edge instead of centring it.
        Spacer(
            modifier = Modifier.height(100.dp)
        )
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(id = R.drawable.icon_error_layout),
            contentDescription = null,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        Text(
            text = stringResource(id = R.string.ErrorLayoutTitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // Destructures the styled sentence and its offset handler; both are rebuilt on each
        // recomposition, so the handler captures the Context of that composition.
        val (message, onClick) = getContactMessage()
        ClickableText(
            text = message,
            onClick = onClick,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // A null exception message becomes an empty string, leaving an empty Text that still sits
        // between the two 24dp spacers.
        Text(
            text = error.message.orEmpty(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onErrorContainer,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // widthIn is applied before fillMaxWidth, so the button fills the column but stops at
        // 400dp: on a 600dp-wide screen it is 400dp wide, and on a 320dp screen it is 288dp after
        // the 16dp padding on each side.
        AppButton(
            modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
            text = stringResource(id = R.string.ErrorLayoutRetry),
            onClick = onRetry,
        )
    }
}

@Composable
fun getContactMessage(): Pair<AnnotatedString, (Int) -> Unit> {
    val context = LocalContext.current
    val contactSection = SpanStyle(
        color = MaterialTheme.colorScheme.surfaceVariant,
        textDecoration = TextDecoration.Underline,
    )
    val email = stringResource(id = R.string.ErrorLayoutContactEmail)
    val phone = stringResource(id = R.string.ErrorLayoutContactPhone)
    // The resource strings double as annotation tags, so the click handler can identify a span by
    // comparing its tag with the same email and phone values.
    val message = buildAnnotatedString {
        append(stringResource(id = R.string.ErrorLayoutContactEmailPrefix))
        append(" ")
        // The annotation is closed together with the style when withStyle pops back
        withStyle(contactSection) {
            pushStringAnnotation(
                tag = email,
                annotation = email
            )
            append(email)
        }

        append(" ")
        append(stringResource(id = R.string.ErrorLayoutContactPhonePrefix))
        append(" ")
        withStyle(contactSection) {
            pushStringAnnotation(
                tag = phone,
                annotation = phone
            )
            append(phone)
        }
    }

    // Looks up the annotations covering the tapped offset; taps on the prefixes or spaces find
    // none and do nothing. The email tag is checked first, so if both resources held the same
    // text, the email action would win.
    val onClick: (Int) -> Unit = { offset ->
        message.getStringAnnotations(
            start = offset,
            end = offset
        ).firstOrNull()?.tag?.also { tag ->
            when (tag) {
                // The recipient is a fixed value rather than the displayed email resource, so
                // changing the resource alone does not change where mail is sent.
                email -> ContextAction.Email(to = "help@shop.example")
                phone -> ContextAction.PhoneCall(number = "01632960000")
                else -> null
            }?.perform(context)
        }
    }

    return message to onClick
}
