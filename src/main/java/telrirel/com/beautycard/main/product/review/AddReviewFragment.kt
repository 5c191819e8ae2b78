/*
 * Collects a product review from a form and submits it through the Bazaarvoice conversations
 * client, optionally with photos. Photos come from the gallery or the camera and are shown through
 * imageAdapter. Each camera shot is written to a cache temp file whose content URI is recorded in
 * pickedFiles, and only those files are matched and uploaded at publish time. The publish menu
 * item validates the form, builds a ReviewSubmissionRequest and reports the outcome in a dialog.
 * takeImage must set tmpUri before the camera or permission launcher runs, because both result
 * callbacks read it.
 */
package telrirel.com.beautycard.main.product.review

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bazaarvoice.bvandroidsdk.Action
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse
import com.gartetra.utils.closeKeyboard
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ReviewFormBinding
import telrirel.com.beautycard.main.product.review.holder.PhotoHolder
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.showAlertDialog
import telrirel.com.beautycard.utils.showAlertDialogWithMessage
import java.io.File

class AddReviewFragment : Fragment(R.layout.fragment_add_review) {

    private var publishMenuItem: MenuItem? = null
    /**
     * Assigned in onViewCreated; isFormValid and publishReview read it, so using them before the
     * view exists would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReviewFormBinding

    private val navArgs: AddReviewFragmentArgs by navArgs()
    /**
     * Its items list holds the photos on screen, and publishReview walks this list to decide which
     * files to upload.
     */
    private val imageAdapter = ReviewImageAdapter()
    /**
     * Pairs each camera content URI with its temp file. An entry is added as soon as the URI is
     * created, before the capture result is known.
     */
    private val pickedFiles = mutableListOf<Pair<Uri, File>>()

    /**
     * URI of the most recent camera temp file, replaced on every takeImage call.
     */
    private var tmpUri: Uri? = null

    /**
     * Finds the tapped model by equality and removes it from the adapter only. pickedFiles is not
     * touched, but publish only uploads files whose URI is still among the adapter items.
     */
    private val onDeletePicture = { item: PhotoHolder.Model, _: PhotoHolder ->
        val pos = imageAdapter.items.indexOf(item)
        imageAdapter.items.removeAt(pos)
        imageAdapter.notifyItemRemoved(pos)
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // The result is true only when the camera app saved an image to tmpUri, so cancelled shots
        // add nothing.
        if (it) {
            tmpUri?.let { imageUri ->
                imageAdapter.items.add(PhotoHolder.Model(imageUri, onDeletePicture))
                imageAdapter.notifyItemInserted(imageAdapter.items.size - 1)
            }
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent yields null when the user backs out without choosing.
        it?.let { imageUri ->
            imageAdapter.items.add(PhotoHolder.Model(imageUri, onDeletePicture))
            imageAdapter.notifyItemInserted(imageAdapter.items.size - 1)
        }
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // On grant, the callback reuses the tmpUri already created by takeImage. On denial,
        // nothing happens.
        if (it) {
            takePictureLauncher.launch(tmpUri)
        }
    }

    private fun isFormValid(): Boolean {
        // Returns false when all three of title, message and nickname are blank, the rating is 0,
        // terms are unchecked, or the email fails the pattern. For example, a title of "Nice" with
        // an empty message and nickname still passes the first check.
        if (listOf(binding.reviewTitleText, binding.reviewMessageText, binding.nickname).all { it.text.isNullOrBlank() }
            || binding.ratingBar.rating <= 0f
            || !binding.tcCheck.isChecked
            || !Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString()).matches()
        ) {
            return false
        }

        return true
    }

    /**
     * Shows the progress view, fills a submit request for navArgs.productCode from the form, and
     * sends it asynchronously. An invalid form only gets a toast.
     */
    private fun publishReview(context: Context) {
        if (isFormValid()) {
            binding.progress.visibility = View.VISIBLE

            ReviewSubmissionRequest.Builder(Action.Submit, navArgs.productCode)
                .also { builder ->
                    builder.title(binding.reviewTitleText.text.toString())
                    builder.reviewText(binding.reviewMessageText.text.toString())
                    // If neither button is checked, isRecommended is left unset.
                    when (binding.recommendationSelector.checkedButtonId) {
                        binding.btnYes.id -> builder.isRecommended(true)
                        binding.btnNo.id -> builder.isRecommended(false)
                    }
                    // Truncates half stars, so a rating of 4.5 is sent as 4.
                    builder.rating(binding.ratingBar.rating.toInt())
                    builder.agreedToTermsAndConditions(binding.tcCheck.isChecked)

                    // Position 0 counts as no choice. Any other position sends the string at the
                    // same index, so position 2 sends ages_list[2] as "Age".
                    if (binding.ageSpinner.selectedItemPosition > 0) {
                        builder.addCustomSubmissionParameter(
                            "Age",
                            resources.getStringArray(R.array.ages_list)[binding.ageSpinner.selectedItemPosition]
                        )
                    }

                    if (binding.genderSpinner.selectedItemPosition > 0) {
                        builder.addCustomSubmissionParameter(
                            "Gender",
                            resources.getStringArray(R.array.gender_list)[binding.genderSpinner.selectedItemPosition]
                        )
                    }

                    builder.sendEmailAlertWhenCommented(true)
                    builder.sendEmailAlertWhenPublished(true)
                    builder.userLocation(binding.location.text.toString())
                    builder.userNickname(binding.nickname.text.toString())

                    // Only photos taken with the camera have a local file to upload
                    imageAdapter.items.forEach { item ->
                        (item as? PhotoHolder.Model)?.let { photoItem ->
                            pickedFiles.find { file ->
                                file.first == photoItem.imageUri
                            }?.let { file ->
                                builder.addPhoto(file.second, null)
                            }
                        }
                    }
                }
                .build().let { called ->
                    BVConversationsClient.Builder(BVSDK.getInstance()).build()
                        .prepareCall(called)
                        .loadAsync(object : ConversationsSubmissionCallback<ReviewSubmissionResponse> {
                            // launchWhenCreated defers the dialog until the lifecycle is at least
                            // CREATED. Dismissing the success dialog navigates back up.
                            override fun onSuccess(response: ReviewSubmissionResponse) {
                                binding.progress.visibility = View.GONE
                                lifecycleScope.launchWhenCreated {
                                    showDialog(context, getString(R.string.AddReviewMsgSuccess), onDismiss = { findNavController().navigateUp() })
                                }
                            }

                            override fun onFailure(exception: ConversationsSubmissionException) {
                                // Joins each field error's message with a blank line. A null or
                                // empty list falls back to the generic failure text.
                                val message = exception.fieldErrors
                                    ?.joinToString("\n\n") { error -> error.message }

                                binding.progress.visibility = View.GONE
                                lifecycleScope.launchWhenCreated {
                                    if (message.isNullOrEmpty()) {
                                        showDialog(context, getString(R.string.AddReviewMessageFail))
                                    } else {
                                        showDialog(context, message)
                                    }
                                }
                            }
                        })
                }
        } else {
            Toast.makeText(activity, getString(R.string.AddReviewMandatoryFieldsError), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openGallery() {
        // The MIME filter limits the picker to images.
        galleryLauncher.launch("image/*")
    }

    /**
     * Every dialog uses the app name as its title and OK as its positive button. The callbacks are
     * passed through unchanged.
     */
    private fun showDialog(
        context: Context,
        message: String,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        context.showAlertDialogWithMessage(
            titleResource = R.string.app_name,
            messageString = message,
            positiveButtonResource = android.R.string.ok,
            onPositiveButtonClicked = onPositive,
            onNegativeButtonClicked = onNegative,
            onDismiss = onDismiss
        )
    }

    /**
     * Creates a fresh temp URI for each attempt. If the camera permission is already granted, the
     * camera opens directly; otherwise the permission request runs and its callback opens the
     * camera.
     */
    private fun takeImage() {
        lifecycleScope.launchWhenCreated {
            tmpUri = createTmpUri()

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePictureLauncher.launch(tmpUri)
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun createTmpUri(): Uri {
        // The millisecond timestamp is only the prefix, and createTempFile adds its own unique
        // part.
        val fileName = "${System.currentTimeMillis()}"
        // createTempFile already creates the file, so createNewFile then returns false. If context
        // is null, the directory is null and the system default temp directory is used.
        // deleteOnExit removes the file only on a normal JVM exit.
        val tmpFile = File.createTempFile(fileName, ".jpg", context?.cacheDir)
            .apply {
                createNewFile()
                deleteOnExit()
            }

        // getUriForFile needs this authority to match a registered FileProvider whose paths cover
        // the cache directory; otherwise it throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            requireContext(),
            "telrirel.com.beautycard.provider",
            tmpFile
        ).also { uri ->
            pickedFiles.add(
                uri to tmpFile
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_publish, menu)
        // Stored for later use; nothing here enables or disables it.
        publishMenuItem = menu.findItem(R.id.btnPublish)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Skipped when the fragment has no context. The keyboard is closed right after the
            // asynchronous submission starts.
            R.id.btnPublish -> context?.let {
                publishReview(it)
                activity?.closeKeyboard()
            }
        }

        // Returns the superclass result even for the publish item.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Required for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        binding = ReviewFormBinding.bind(view).apply {
            btnInfo.setOnClickListener {
                navigateSafely(AddReviewFragmentDirections.actionToAddReviewHelpFragment())
            }

            imgGalleryHint.setOnClickListener {
                // Lets the user pick a source: the positive button opens the gallery and the
                // negative button takes a picture.
                context.showAlertDialog(
                    titleResource = R.string.app_name,
                    messageResource = R.string.AddReviewSelectImage,
                    positiveButtonResource = R.string.AddReviewSelectImageGallery,
                    negativeButtonResource = R.string.AddReviewTakePicture,
                    onPositiveButtonClicked = { openGallery() },
                    onNegativeButtonClicked = { takeImage() }
                )
            }

            recyclerPictures.adapter = imageAdapter

            reviewMessageText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Characters still missing to reach the minimum message length of 50
                    val length = 50 - (s?.length ?: 0)
                    // For example, 38 characters gives 12 and the hint stays visible. At 50 or
                    // more characters the hint is hidden, although its text is still set with 0 or
                    // a negative count.
                    messageMinLength.setVisibilityOrGone(length > 0)
                    messageMinLength.text = getString(R.string.ReviewsWriteLength, length)
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
