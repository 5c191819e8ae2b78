/*
 * Shows a product's reviews as Compose UI inside a fragment layout, with two swipeable tabs, a
 * review list and an overview, both fed by the same paged results from the reviews SDK interactor.
 * onViewCreated binds the layout and asks the interactor for the product's reviews, then sets
 * Compose content that collects the interactor's state flows. Toolbar menu items open filter and
 * sort bottom sheets, whose choices are kept in remembered state and combined into each new
 * getProductReviews call. A bottom button opens a write-review sheet, and a review in the list can
 * open a flag sheet.
 */
package telrirel.com.beautycard.main.product.powerreviews

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import com.gartetra.powerreviews.PowerReviews
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.ui.read.bottomsheet.PowerReviewsFiltersBottomSheet
import com.gartetra.powerreviews.ui.read.bottomsheet.PowerReviewsSortBottomSheet
import com.gartetra.powerreviews.ui.read.sd.SDPowerReviewsOverviewComposable
import com.gartetra.powerreviews.ui.read.sd.SDReviewsScreenComposable
import com.gartetra.powerreviews.ui.write.bottomsheet.PowerReviewsFlagBottomSheet
import com.gartetra.powerreviews.ui.write.bottomsheet.PowerReviewsWriteReviewBottomSheet
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.databinding.PowerReviewsBinding
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.widget.RemoteImage
import java.util.Locale

/**
 * Uses R.layout.fragment_power_reviews as its view; all UI beyond that layout is Compose content
 * hosted in binding.powerReviewsContainer.
 */
class PowerReviewsFragment : Fragment(R.layout.fragment_power_reviews) {
    /**
     * Assigned at the start of onViewCreated before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PowerReviewsBinding

    /**
     * Resolved on first access through the interactor getter and then reused for the fragment's
     * life, so every call in this fragment reaches the same instance.
     */
    private val powerReviewsInteractor by lazy {
        PowerReviews.interactor
    }

    /**
     * Navigation arguments supplying productCode, productName and thumbnailUrl; read through the
     * args getter.
     */
    private val navArgs: PowerReviewsFragmentArgs by navArgs()

    /**
     * The opt-in covers the pager API used in the Compose content below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PowerReviewsBinding.bind(view)
        // lifecycleScope follows the fragment's lifecycle, not the view's. The coroutine first
        // requests reviews for args.productCode with no sort or filter, then sets the Compose
        // content.
        lifecycleScope.launch {
            interactor.getProductReviews(productCode = args.productCode)
            binding.powerReviewsContainer.apply {
                // Disposes the composition when the view leaves the window, which also cancels its
                // LaunchedEffects and remembered coroutine scope.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent {
                    //Make appropriate calls to PowerReview SDK interactor to feed the composable with data
                    val powerReviewsUiState by interactor.uiState.collectAsStateWithLifecycle()
                    // A single paging stream that both pager pages read.
                    val resultUiState = interactor.resultUiState.collectAsLazyPagingItems()
                    val newReviewUiState by interactor.newReviewUiState.collectAsStateWithLifecycle()
                    // These flags and choices use remember, so they survive recomposition but are
                    // not saved when the composition is recreated, for example after a
                    // configuration change.
                    var showFilterSheet by remember { mutableStateOf(false) }

                    var showSortSheet by remember { mutableStateOf(false) }

                    var showWriteSheet by remember { mutableStateOf(false) }

                    var showFlagSheet by remember { mutableStateOf(false) }

                    // null means no rating filter; otherwise each reload turns it into a filter
                    // string such as "rating:4".
                    var selectedRating by remember { mutableStateOf<Int?>(null) }

                    // Starts at MOST_HELPFUL and is passed as sort in every reload from the sheets
                    // and the search box, though the first request in the coroutine passes no
                    // sort.
                    var selectedSortType by remember { mutableStateOf(SortType.MOST_HELPFUL) }

                    // Set when a review asks for the flag dialog and read when the flag sheet
                    // submits; if it is still null, the review id sent is 0.
                    var flagReviewId by remember { mutableStateOf<Int?>(null) }

                    // Held in Compose state so the menu listener, which captures this delegated
                    // variable, reads its current value on each click rather than the value at
                    // registration.
                    var selectedTabIndexFilter by remember { mutableStateOf(false) }


                    // Keyed on the fragment's lifecycle object, which does not change, so the
                    // provider is added once per composition. Tying it to viewLifecycleOwner at
                    // RESUMED shows the items only while the view is resumed and removes the
                    // provider when the view lifecycle is destroyed.
                    LaunchedEffect(lifecycle) {
                        requireActivity().addMenuProvider(object: MenuProvider {
                            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                                // The result is true only for an item this provider handled by
                                // opening a sheet. Other items return false so the host can offer
                                // them to other handlers.
                                val response = when (menuItem.itemId) {
                                    R.id.btnFilter -> {
                                        // selectedTabIndexFilter is true while the second tab
                                        // (index 1) is the current page. Returning false there leaves
                                        // filter and sort items unhandled while that tab is
                                        // chosen.
                                        if (selectedTabIndexFilter) return false
                                        // Only flips state; the sheet appears on the recomposition
                                        // this change triggers.
                                        showFilterSheet = true
                                        true
                                    }
                                    R.id.btnSort -> {
                                        // Same rule as for the filter item: no sort sheet on the
                                        // second tab.
                                        if (selectedTabIndexFilter) return false
                                        showSortSheet = true
                                        true
                                    }
                                    else -> false
                                }
                                return response
                            }
                            // Adds the items from R.menu.menu_reviews each time the host menu is
                            // created.
                            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                                menuInflater.inflate(R.menu.menu_reviews, menu)
                            }
                        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
                    }

                    // Composed only while the flag is true, and onClose is the only callback here
                    // that clears it. onContinue reloads with the current sort. For example,
                    // rating 4 with MOST_HELPFUL sends sort MOST_HELPFUL and filter "rating:4",
                    // and a null rating sends filter null.
                    if (showFilterSheet) {
                        // Button text is uppercased with Locale.ROOT, so the result does not
                        // follow locale-specific case rules such as Turkish dotted i.
                        PowerReviewsFiltersBottomSheet(
                            selectedRating = selectedRating,
                            onClose = { showFilterSheet = false },
                            onContinue = { rating ->
                                selectedRating = rating
                                interactor.getProductReviews(
                                    productCode = args.productCode,
                                    sort = selectedSortType,
                                    filter =  if (rating != null)"rating:$rating" else null
                                )
                            },
                            btnColors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorAccent)),
                            inactiveRatingColor = Color(0xFFEE008E),
                            btnText = stringResource(R.string.SortApply).uppercase(Locale.ROOT)
                        )
                    }

                    // Applying a sort keeps the current rating filter. With selectedRating 5, the
                    // reload sends the new sort plus "rating:5"; with no rating, filter is null.
                    if (showSortSheet) {
                        PowerReviewsSortBottomSheet(
                            selectedSortType = selectedSortType,
                            onClose = { showSortSheet = false },
                            onContinue = { sort ->
                                selectedSortType = sort
                                interactor.getProductReviews(productCode = args.productCode, sort = sort, filter = selectedRating?.let {"rating:$selectedRating"})
                            },
                            btnColors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorAccent)),
                            btnText = stringResource(R.string.SortApply).uppercase(Locale.ROOT),
                            radioColor = Color(0xFFEE008E)
                        )
                    }

                    // Unlike the filter and sort sheets, this sheet and the flag sheet sit in
                    // AnimatedVisibility, so they animate in and out when their flag changes.
                    AnimatedVisibility(visible = showWriteSheet) {
                        // The first argument is the header slot. onContinue hides the sheet before
                        // posting the review with productCode as pageId. Media upload and delete,
                        // and every field edit, go straight to the interactor, whose
                        // newReviewUiState flows back in as uiState.
                        PowerReviewsWriteReviewBottomSheet(
                            {
                                // Product header shown on top of the write review sheet
                                Row(modifier = Modifier.padding(16.dp)) {
                                    // An 84dp thumbnail; the Box beside it fills the remaining
                                    // space, so the product name is centered within that space.
                                    RemoteImage(args.thumbnailUrl, Modifier.size(84.dp))
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = args.productName,
                                            modifier = Modifier.align(Alignment.Center),
                                            style = TextStyle(
                                                color = colorResource(R.color.text_black),
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Normal
                                            )
                                        )
                                    }
                                }
                            },
                            uiState = newReviewUiState,
                            accentColor = colorResource(R.color.colorAccent),
                            contentColor = colorResource(R.color.text_black),
                            onUploadMedia = { fileUri ->
                                interactor.uploadFile(context = requireContext(), uri = fileUri)
                            },
                            onDeleteMedia = { media ->
                                interactor.deleteMedia(media = media)
                            },
                            onDeepLink = { url ->
                                when(url) {
                                    "policy" -> SDConfigKey.HelpPrivacyPolicy
                                    "terms" -> SDConfigKey.HelpTermsAndCondition
                                    else -> null
                                }?.let {
                                    // Only "policy" and "terms" map to config keys; any other
                                    // string yields null, and nothing opens. this@apply is the
                                    // compose container view, whose context opens the configured
                                    // URL.
                                    this@apply.context?.openConfigUrl(it)
                                }
                            },
                            onContinue = { review ->
                                showWriteSheet = false
                                interactor.postReview(
                                    pageId = args.productCode,
                                    fields = review
                                )
                            },
                            onValueChanged = { field ->
                                interactor.updateNewReview(value = field)
                            },
                            onClose = { showWriteSheet = false }
                        )
                    }

                    AnimatedVisibility(visible = showFlagSheet) {
                        // Hides the sheet, then reports the flag type, email and comment for
                        // flagReviewId, sending 0 when no review id was stored.
                        PowerReviewsFlagBottomSheet(
                            onContinue =  { flag, email, comment ->
                                showFlagSheet = false
                                interactor.flagReview(
                                    reviewId = flagReviewId ?: 0,
                                    contactEmail = email,
                                    flagType = flag,
                                    flagComment = comment
                                )
                            },
                            onClose = { showFlagSheet = false }
                        )
                    }

                    // The pager's page count comes from this value, so the pager holds exactly
                    // pages 0 and 1, matching the tab loop and the when below.
                    val tabCount = 2
                    val pagerState = rememberPagerState { tabCount }
                    // Reruns whenever the current page changes, including by swipe, so the menu
                    // rule follows the visible tab: page 1 sets it true and page 0 sets it false.
                    LaunchedEffect(pagerState.currentPage) {
                        selectedTabIndexFilter = pagerState.currentPage == 1
                    }
                    // Tab clicks run outside composition, so the animated page scroll needs this
                    // composition-bound scope.
                    val scope = rememberCoroutineScope()
                    // The tab loop indexes this array with 0 and 1, so it needs at least tabCount
                    // entries or reading a title throws.
                    val tabTitles = LocalContext.current.resources.getStringArray(R.array.PowerReviewsTabsTitle)
                    Column(modifier = Modifier
                        .fillMaxSize()
                    ) {
                        TabRow(
                            selectedTabIndex = pagerState.currentPage,
                            contentColor = MaterialTheme.colorScheme.primary
                        ) {
                            for (i in 0 until tabCount) {
                                // A tab click updates selectedTabIndexFilter at once, and any other
                                // page change updates it when the current page changes.
                                Tab(selected = pagerState.currentPage == i,
                                    onClick = {
                                        selectedTabIndexFilter = i == 1
                                        scope.launch { pagerState.animateScrollToPage(i) }
                                    },
                                    text = { Text(tabTitles[i]) })
                            }
                        }
                        // The Box layers the write-review button over the pager, aligned to the
                        // bottom center.
                        Box(modifier = Modifier.fillMaxSize()) {
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top
                            ) {
                                // With a page count of 2, only 0 and 1 arrive; any other index
                                // throws IllegalStateException through error.
                                when (it) {
                                    // Search text reloads with the current sort and rating. For
                                    // example, query "dry" with rating 3 sends filter "rating:3"
                                    // and query "dry". The query is not kept in state, so reloads
                                    // from the sort and filter sheets send no query. Votes go
                                    // straight to the interactor, and a flag request stores the
                                    // review id before showing the flag sheet.
                                    0 -> SDReviewsScreenComposable(
                                        items = resultUiState,
                                        backgroundColor = colorResource(R.color.colorAccent),
                                        textColor = colorResource(R.color.black),
                                        onTextChanged = { searchQuery ->
                                            interactor.getProductReviews(productCode = args.productCode, sort = selectedSortType, filter = selectedRating?.let { "rating:$it" }, query = searchQuery)
                                        },
                                        onVote = { reviewId, voteType ->
                                            interactor.voteReview(id = reviewId, voteType = voteType)
                                        },
                                        showFlagDialog = { reviewId ->
                                            flagReviewId = reviewId
                                            showFlagSheet = true
                                        }
                                    )
                                    // Reads the same paging items as page 0, so a reload from
                                    // either sheet changes both pages.
                                    1 -> SDPowerReviewsOverviewComposable(
                                        pagingItems = resultUiState,
                                        primaryColor = colorResource(R.color.colorAccent),
                                        textColor = colorResource(R.color.black)
                                    )
                                    else -> error("selectedTabIndex out of bounds: $it")
                                }
                            }
                            Button(
                                onClick = {
                                    //Call get review template before launching write review bottom sheet
                                    interactor.getTemplate(productId = args.productCode)
                                    showWriteSheet = true
                                },
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorAccent)),
                            ) {
                                // The label comes from R.string.SDSuperPointsRouletteButton and is
                                // uppercased with Locale.ROOT, like the sheet buttons.
                                Text(stringResource(R.string.SDSuperPointsRouletteButton).uppercase(Locale.ROOT))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A getter over the lazy field, so every use of interactor in this class reaches that one
     * instance.
     */
    private val interactor: PowerReviewsInteractor get() = powerReviewsInteractor

    /**
     * A getter over the navArgs delegate; each read goes through the delegate.
     */
    private val args: PowerReviewsFragmentArgs get() = navArgs

}
