/*
 * Shows a full-screen modal sheet where the user writes a review from a template held in
 * NewReviewUiState, and reports every user action back through callbacks instead of changing state
 * itself. The sheet shows a progress indicator while the state is in progress, and otherwise shows
 * a scrolling list. That list holds the caller's header, one row per simple or collection field,
 * an optional photo section, a terms notice and a submit button. Field edits, media uploads and
 * deletions, link taps, submit and close all go out through the lambdas. The caller must feed the
 * updated uiState back in so the screen recomposes.
 */
package com.gartetra.powerreviews.ui.write.bottomsheet

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.PowerReviewStringIds
import com.gartetra.powerreviews.PowerReviewsInteractor.NewReviewUiState
import com.gartetra.powerreviews.PowerReviewsInteractor.InteractorTemplateFieldUiState
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.network.model.template.RequestTemplateField
import com.gartetra.powerreviews.ui.write.composable.PowerReviewsCollectionFieldComposable
import com.gartetra.powerreviews.ui.write.composable.PowerReviewsCompositeFieldComposable
import com.gartetra.powerreviews.ui.write.composable.PowerReviewsSimpleFieldComposable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The color parameters style the fields and buttons. header is placed as the first list item,
 * above all template fields.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PowerReviewsWriteReviewBottomSheet(
    header: @Composable () -> Unit,
    uiState: NewReviewUiState,
    accentColor: Color,
    contentColor: Color = Color.Black,
    fieldTextColor: Color = Color.DarkGray,
    buttonLabelColor: Color = Color.White,
    onUploadMedia: (Uri) -> Unit,
    onDeleteMedia: (CloudinaryUploadResult) -> Unit,
    onDeepLink: (String) -> Unit,
    onContinue: (List<RequestTemplateField>) -> Unit,
    onValueChanged: (InteractorTemplateFieldUiState) -> Unit,
    onClose: () -> Unit
) {
    // This scope runs the suspend hide() call and the close callbacks from non-suspend click and
    // dismiss handlers.
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state and rejecting any move to PartiallyExpanded leaves the sheet only
    // two states, Expanded or Hidden.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.PartiallyExpanded }
    )

    // Back is handled only while the sheet is visible. This path calls onClose without awaiting
    // hide(), unlike the dismiss and close-button paths.
    BackHandler(enabled = modalSheetState.isVisible) {
        coroutineScope.launch {
            onClose()
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the sheet is hidden, so onClose runs only after the
                // animation ends.
                modalSheetState.hide()
                onClose()
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalSheetState,
        dragHandle = null
    ) {
        Row(
            modifier = Modifier
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close button follows the same hide-then-onClose order as the dismiss request.
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        modalSheetState.hide()
                        onClose()
                    }
                }
            ) {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = stringResource(id = PowerReviewStringIds.power_reviews_go_back_icon_description)
                )
            }
            // weight(1f) gives the title the rest of the row after the close button. The end
            // padding keeps the centered text roughly balanced against that button.
            Text(
                text = stringResource(id = PowerReviewStringIds.power_reviews_war).uppercase(),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.weight(1f).padding(end = 40.dp),
                textAlign = TextAlign.Center
            )
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
        // The indicator and the list below use opposite isInProgress conditions, so at most one of
        // them is visible at a time.
        AnimatedVisibility(visible = uiState.isInProgress) {
            PowerReviewsProgressIndicator(style = PowerReviewsProgressIndicatorStyle.ROUND)
        }

        // The list also needs a loaded template. With a null template and no progress, only the
        // top row and divider are shown.
        AnimatedVisibility(visible = uiState.template != null && !uiState.isInProgress) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
            ) {
                item {
                    header()
                }
                // Each field is drawn by its fieldType. Only "simple" and "collection" get a row,
                // while a null type or any other value, including "composite", draws nothing here.
                items(uiState.templateFields) {field ->
                    when (field.field?.fieldType) {
                        "simple" -> PowerReviewsSimpleFieldComposable(templateField = field, iconColor = accentColor, textColor = contentColor, onValueChanged = onValueChanged)
                        "collection" -> PowerReviewsCollectionFieldComposable(
                            templateField = field,
                            contentColor = contentColor,
                            titleColor = fieldTextColor,
                            selectedColor = accentColor,
                            onValueChanged = onValueChanged
                        )
                        else -> {
                            //no-op
                        }
                    }
                }

                // The photo section is added once if at least one template field is composite. For
                // example, two composite fields still give a single upload section.
                if (uiState.template?.fields?.filter { it.fieldType == "composite" }
                        .orEmpty().isNotEmpty()) {
                    item {
                        // The launcher is remembered inside the item's composition.
                        // PickVisualMedia returns one Uri, or null if the user cancels.
                        val multiplePhotoPickerLauncher =
                            rememberLauncherForActivityResult(
                                ActivityResultContracts.PickVisualMedia()
                            ) { uri ->
                                if (uri != null) {
                                    // A cancelled pick gives null and is ignored, so only a chosen
                                    // image reaches the upload callback.
                                    onUploadMedia(uri)
                                }
                            }
                        // Null entries are filtered out of the uploaded list before display.
                        // Tapping upload opens the picker limited to images.
                        PowerReviewsCompositeFieldComposable(
                            uploadedMediaList = uiState.uploadedMediaList.filterNotNull(),
                            frameColor = contentColor,
                            textColor = fieldTextColor,
                            onUploadMedia = {
                                multiplePhotoPickerLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            },
                            onDeleteMedia = onDeleteMedia
                        )
                    }
                }

                item {
                    // Each link word is wrapped in a pushed string annotation, tagged "terms" or
                    // "policy", and styled with the accent color. The click handler below finds
                    // the link by that tag.
                    val termsAndPolicyText = buildAnnotatedString {
                        append("By submitting, you acknowledge that you agree to the ")
                        val paymentTermsUrl = ""
                        // The annotation covers only the text appended before the matching pop(),
                        // which here is the word "Terms".
                        pushStringAnnotation(tag = "terms", annotation = paymentTermsUrl)
                        withStyle(style = SpanStyle(color = accentColor)) {
                            append("Terms")
                        }
                        pop()
                        append(" and ")
                        val privacyPolicy = ""
                        // The same push, append and pop pattern marks "Privacy Policy" as its own
                        // span, so the two spans never overlap.
                        pushStringAnnotation(tag = "policy", annotation = privacyPolicy)
                        withStyle(style = SpanStyle(color = accentColor)) {
                            append("Privacy Policy")
                        }
                        pop()
                    }

                    ClickableText(
                        text = termsAndPolicyText,
                        modifier = Modifier.padding(top = 32.dp),
                        style = TextStyle(
                            color = contentColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Light
                        ),
                        onClick = { offset ->
                            termsAndPolicyText.getStringAnnotations(tag = "policy", start = offset, end = offset).firstOrNull()
                                ?.let { annotation ->
                                    val url = annotation.item
                                    Timber.d("policy URL", url)
                                    // The click offset is looked up as a zero-width range, so only
                                    // annotations covering the tapped character match. A tap
                                    // inside "Privacy Policy" matches only this tag, and a tap on
                                    // plain text matches neither. The callback receives the tag
                                    // name as a string.
                                    onDeepLink("policy")
                                }
                            termsAndPolicyText.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()
                                ?.let { annotation ->
                                    val url = annotation.item
                                    Timber.d("terms URL", url)
                                    // This check runs separately from the policy check. Since the
                                    // spans do not overlap, a single tap fires at most one deep
                                    // link.
                                    onDeepLink("terms")
                                }
                        }
                    )
                }

                // The button is enabled only when uiState.isComplete is true. On tap it maps every
                // entry in templateFields to its templateField, in list order, including fields
                // whose type drew no row.
                item {
                    Button(
                        onClick = {
                            onContinue(uiState.templateFields.map { it.templateField })
                                  },
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        enabled = uiState.isComplete,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = accentColor
                        )
                    ) {
                        // The label comes from a string resource and is shown in upper case, in
                        // buttonLabelColor over the accent-colored container.
                        Text(
                            text = stringResource(id = PowerReviewStringIds.power_reviews_add_review).uppercase(),
                            style = TextStyle(
                                color = buttonLabelColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
