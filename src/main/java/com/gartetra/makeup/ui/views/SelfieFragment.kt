/*
 * A full-screen dialog previews a selfie and lets the user try image filters, save the photo,
 * share the current look or ask for a retake. The bitmap given to newInstance is parked in
 * SelfieViewModel. Its LiveData feed the thumbnails, loading spinner, preview image and save
 * result to this fragment's handlers. A filter tap updates the adapter selection and asks the view
 * model to apply that filter. Every close sends a fragment result saying whether a retake was
 * asked for. Leaving before a save result exists goes through a confirmation alert first.
 */
package com.gartetra.makeup.ui.views

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.gartetra.augmentedfaces.AppResourceIds
import com.gartetra.augmentedfaces.DrawableResourceIds
import com.gartetra.augmentedfaces.StringIds
import com.gartetra.augmentedfaces.StyleResourceIds
import com.gartetra.augmentedfaces.databinding.SelfieFragmentBinding
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.models.MakeUpSelection
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.ui.ThumbnailItem
import com.gartetra.makeup.ui.adapter.FilterAdapter
import com.gartetra.makeup.ui.adapter.holder.FilterHolder
import com.gartetra.makeup.ui.utils.MakeupSelectionCodec
import com.zomato.photofilters.imageprocessors.Filter
import kotlin.NoWhenBranchMatchedException

class SelfieFragment : DialogFragment() {

    // Set by newInstance. A selfie is too big for the saved state, so a recreated dialog finds it
    // again in the view model, which outlives a rotation; after a process restore there is none.
    private var bitmap: Bitmap? = null

    /**
     * When not empty, these products are listed as the user's own selection, and they are encoded
     * into the shared text if category has no id.
     */
    var selections = listOf<MakeUpSelection>()
    lateinit var binding: SelfieFragmentBinding
    lateinit var viewModel: SelfieViewModel
    /**
     * Only the retake button sets this. onDismiss sends it back, so every other way of closing
     * reports false.
     */
    var retakeRequested = false
    private val imageFilterAdapter by lazy {
        FilterAdapter()
    }
    /**
     * Every filter thumbnail model built in onThumbnailsLoaded shares this handler. It marks the
     * tapped position as selected, then hands the filter, which may be null, to the view model.
     */
    private val onImageFilterClicked: (position: Int, filter: Filter?) -> Unit = { position, filter ->
        imageFilterAdapter.selectedPosition = position
        viewModel.applyFilter(filter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go through saveImageResult. While its value is null, the user is asked
        // to confirm leaving. Otherwise the dialog closes at once.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (viewModel.saveImageResult.value == null) {
                    showNotSavedAlert()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, because onCreateDialog reads the
        // resulting theme.
        setStyle(STYLE_NORMAL, StyleResourceIds.FullscreenDialogTheme)
        // The view model is scoped to this fragment. It receives the bitmap from newInstance, and
        // gives it back to a recreated dialog.
        viewModel = ViewModelProvider(this).get(SelfieViewModel::class.java)
        // A fresh instance has its bitmap from newInstance and hands it over. A recreated one has
        // null here and takes the view model's copy instead.
        if (bitmap != null) viewModel.currentBitmap = bitmap else bitmap = viewModel.currentBitmap
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelfieFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Starts one full parent width to the left (-1f) and slides to its resting place (0f) in 250
     * ms, overshooting slightly before it settles.
     */
    private fun createSlideInAnimation() = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        -1f, Animation.RELATIVE_TO_PARENT,
        0f, Animation.RELATIVE_TO_PARENT,
        0f, Animation.RELATIVE_TO_PARENT, 0f
    ).also {
        it.duration = 250
        it.interpolator = OvershootInterpolator()
    }

    private fun shareLook() {
        // A category id takes precedence; the individual selections are encoded only when there is
        // no id.
        val id = category?.id
        val encoded = if (id != null) {
            MakeupSelectionCodec.encodeLookId(id)
        } else {
            MakeupSelectionCodec.encodeSelections(selections)
        }
        val shareText = MakeUpSettingsManager.resolveFirstImage(encoded)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Look")
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(Intent.createChooser(shareIntent, "Share Look"))
    }

    var category: ArwenCategory? = null

    private fun showLookProducts(id: String? = null, title: String, products: List<ArwenProduct>) {
        val productsCount: Int = products.size
        // With no products the look card is left untouched, so it keeps whatever visibility it
        // already had.
        if (productsCount > 0) {
            binding.lookInfo.tvLookName.text = title
            // The count is passed twice, once to pick the plural form and once as the format
            // argument, so 1 product and 3 products get different wording.
            binding.lookInfo.tvLookProductCount.text =
                resources.getQuantityString(
                    StringIds.look_detail_product_count,
                    productsCount,
                    productsCount
                )
            binding.lookInfo.tvFindOutMoreLook.setOnClickListener { view ->
                onLookProductsClicked(
                    id,
                    products,
                    view
                )
            }
            binding.lookInfo.root.visibility = View.VISIBLE
        }
    }

    private fun onLookProductsClicked(
        id: String? = null,
        looks: List<ArwenProduct>,
        view: View
    ) {
        MakeUpSettingsManager.notifyOnShowLook(id, looks)
    }

    private fun showNotSavedAlert() {
        // If the fragment is no longer attached there is no context, and no alert is shown.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(AppResourceIds.alert_title_selfie_not_saved))
                .setMessage(getString(AppResourceIds.alert_message_selfie_not_saved))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, ::onNotSavedConfirmed)
                .setNegativeButton(android.R.string.cancel, ::onNotSavedCancelled)
                .show()
        }
    }

    private fun onNotSavedConfirmed(dialog: DialogInterface, which: Int) {
        // Confirming closes the whole selfie dialog, which runs onDismiss with the current retake
        // flag.
        dismiss()
    }

    private fun onNotSavedCancelled(dialog: DialogInterface, which: Int) {
        // Cancel closes only the alert and leaves the selfie on screen.
        dialog.dismiss()
    }

    private fun showSaveResultToast(success: Boolean?) {
        val message = when (success) {
            true -> getString(AppResourceIds.selfie_saving_success_message)
            false -> getString(AppResourceIds.selfie_saving_fail_message)
            // A null result has no message and throws here.
            null -> throw NoWhenBranchMatchedException()
        }
        // The application context lets the toast stay on screen after the dialog is gone.
        Toast.makeText(viewModel.getApplication<Application>(), message, Toast.LENGTH_SHORT).show()
    }

    private fun onShareClicked(view: View) {
        shareLook()
    }

    private fun onSaveClicked(view: View) {
        viewModel.saveImage()
    }

    private fun onRetakeClicked(view: View) {
        // Set before dismiss so that the result sent from onDismiss already carries true.
        retakeRequested = true
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        // Routed through the dialog's back handling, so the close icon gets the same unsaved check
        // as the back key.
        dialog?.onBackPressed()
    }

    private fun onThumbnailsLoaded(thumbs: List<ThumbnailItem>) {
        // Each time the view model posts thumbnails, the list is replaced rather than merged.
        imageFilterAdapter.items.clear()
        imageFilterAdapter.items.addAll(
            thumbs.map {
                FilterHolder.Model(
                    image = it.image,
                    filter = it.filter,
                    name = it.name, onItemClicked = onImageFilterClicked
                )
            }
        )
        imageFilterAdapter.notifyDataSetChanged()
        imageFilterAdapter.ensureSelection()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onResultBitmapChanged(bitmap: Bitmap?) {
        binding.imgPreview.setImageBitmap(bitmap)
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // setFragmentResult delivers this on the parent fragment manager to whoever listens for
        // the key, with the retake flag stored under its own key.
        setFragmentResult(
            "SELFIE_RESULT_KEY", Bundle().also {
                it.putBoolean("RETAKE SELFIE", retakeRequested)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationIcon(DrawableResourceIds.arrow_back)
            toolbar.setTitle(getString(AppResourceIds.your_amazing_result))
            toolbar.setNavigationOnClickListener(::onCloseClicked)
            with(viewModel) {
                thumbs.observe(viewLifecycleOwner, ::onThumbnailsLoaded)
                loading.observe(viewLifecycleOwner, ::onLoadingChanged)
                processedBitmap.observe(viewLifecycleOwner, ::onResultBitmapChanged)
                // The observers are registered before this post, and postValue delivers on the
                // main thread later, so the unfiltered bitmap is the first preview shown.
                processedBitmap.postValue(bitmap)
                saveImageResult.observe(viewLifecycleOwner, ::showSaveResultToast)
            }
            btnShare.setOnClickListener(::onShareClicked)
            btnSaveThisPhoto.setOnClickListener(::onSaveClicked)
            filtersSelector.setAdapter(imageFilterAdapter)


            // Thumbnails are requested only when a bitmap exists, so without one the filter list
            // stays empty.
            bitmap?.let(viewModel::loadThumbs)
            binding.filtersContainer.startAnimation(createSlideInAnimation())
            binding.filtersContainer.visibility = View.VISIBLE
            btnRetake.setOnClickListener(::onRetakeClicked)

            // Selections take precedence over a category. A category needs its id, title and
            // looks, and if any of them is null the !! throws here.
            if (selections.isNotEmpty()) {
                val title = getString(AppResourceIds.your_selection)
                showLookProducts(
                    title = title,
                    products = selections.map { it.product }
                )
            } else if (category != null) {
                val cat = category!!
                showLookProducts(
                    id = cat.id!!,
                    title = cat.title!!,
                    products = cat.looks?.map { it.product }!!
                )
            }
        }
    }

    companion object {
        /**
         * The bitmap is kept only in the field, not in the arguments, which is why onCreate copies
         * it into the view model.
         */
        fun newInstance(bitmap: Bitmap) = SelfieFragment().also { it.bitmap = bitmap }
    }
}
