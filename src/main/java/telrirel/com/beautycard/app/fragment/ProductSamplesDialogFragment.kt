/*
 * Shows a bottom sheet where the user picks free product samples and adds them to the cart. The
 * view model's state flows into a Compose tree hosted in the inflated binding: a toolbar showing
 * the allowed quantity, a sample list whose checkbox taps go back to toggleFreeSample, and a save
 * button that calls addFreeSamplesToCart. Each new state recomposes the tree, raises error dialogs
 * from the delete and save responses, and can close the sheet. When the dialog is shown,
 * setupBottomSheet expands the sheet and stops it from being hidden. The binding is assigned in
 * onCreateView, so it is set before onViewCreated reads it.
 */
package telrirel.com.beautycard.app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.LoginEventSharedViewModel
import telrirel.com.beautycard.databinding.FreeSampleDialogBinding
import telrirel.com.beautycard.main.tab.FreeSampleViewModel
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent

/**
 * The highlighted code is handed unchanged to the list composable as selectedCode.
 */
class ProductSamplesDialogFragment(
    val highlightedProductCode: String? = null,
) : BottomSheetDialogFragment() {
    lateinit var binding: FreeSampleDialogBinding
    /**
     * Assigned only in setupBottomSheet, and only when the sheet container view is found.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    private val viewModel by viewModels<FreeSampleViewModel>()
    /**
     * Resolved from the activity's store on first access, so it is the instance shared with the
     * activity rather than one scoped to this fragment.
     */
    private val appViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginEventSharedViewModel::class.java]
    }

    override fun getTheme(): Int {
        return R.style.FreeSampleBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // By the time onCreateView runs, DialogFragment has already created the dialog. The
        // listener fires only when the dialog is shown, after the sheet container exists in its
        // view tree.
        dialog?.setOnShowListener { dialog -> setupBottomSheet(this, dialog) }
        binding = FreeSampleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.freeSampleContainer.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to window
            // detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                // Collects only while the view lifecycle is at least STARTED, and recomposes on
                // each emitted state.
                val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

                // Both responses use the same helper, each with dismiss() as its trailing
                // callback.
                uiState.deleteResponse?.showErrorDialogIfPresent(
                    scope = scope,
                    context = context
                ) { dismiss() }

                uiState.saveResponse?.showErrorDialogIfPresent(
                    scope = scope,
                    context = context
                ) { dismiss() }

                // Closes the sheet from any recomposition where the state sets the flag.
                if (uiState.dismissDialog) dismiss()

                // While the list is null, the lambda returns here, so neither the overlay update
                // nor any of the content below runs.
                val freeSampleList = uiState.freeSampleList ?: return@setContent

                binding.progressOverlay.setVisible(uiState.isLoading)

                // An empty but non-null list draws no content, though the overlay visibility is
                // still applied.
                if (freeSampleList.isNotEmpty()) {
                    Surface(
                        modifier = Modifier
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                )
                            )
                    ) {
                        // The Box stacks the button over the bottom edge of the Column instead of
                        // placing it after the list.
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top
                            ) {
                                ProductSampleToolbarComposable(
                                    count = uiState.allowedFreeSamplesQuantity,
                                    onDismiss = { dismiss() }
                                )
                                ProductSamplesListComposable(
                                    products = freeSampleList,
                                    selectedProducts = uiState.selectedProducts,
                                    selectedCode = highlightedProductCode,
                                    onCheckboxClick = { product -> viewModel.toggleFreeSample(product) }
                                )
                            }

                            Button(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                    .align(Alignment.BottomCenter),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(R.color.colorAccent)
                                ),
                                onClick = {
                                    if (uiState.selectedProducts != null) {
                                        viewModel.addFreeSamplesToCart()
                                    }
                                }
                            ) {
                                ComposableSingletons.saveButtonContent(this)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private fun setupBottomSheet(dialogFragment: ProductSamplesDialogFragment, dialog: DialogInterface) {
            // BottomSheetDialogFragment's dialog is a BottomSheetDialog, so this cast holds for
            // the default dialog.
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetContainer = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetContainer != null) {
                dialogFragment.behavior = BottomSheetBehavior.from(bottomSheetContainer)
                val bottomSheetBehaviour = dialogFragment.behavior
                // Opens fully expanded, and because the sheet is not hideable, swiping down cannot
                // hide it. The toolbar's dismiss or a state flag closes it instead.
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehaviour.isHideable = false
            }
        }
    }
}
