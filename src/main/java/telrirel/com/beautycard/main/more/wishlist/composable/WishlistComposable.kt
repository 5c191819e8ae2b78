/*
 * Renders a wishlist screen as one column: an email field in the full layout only, a share hint,
 * and then either an empty-state view or a lazy list of entries. The compact layout draws plain
 * rows. The full layout wraps each row in SwipeToDismiss, so that an end-to-start swipe reports
 * the entry through onRemove. The composable holds no wishlist data of its own. It draws from the
 * wishlist and flags it receives, and passes every email, removal, cart, detail and reservation
 * action to the caller through callbacks, which must then supply the updated values.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist

/**
 * isEmpty comes from the caller and is not computed from wishlist.entries. If isEmpty is false and
 * entries is null, the list area is simply drawn with no rows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WishlistComposable(
    wishlist: Wishlist,
    isEmailEnabled: Boolean,
    isEmailSent: Boolean,
    emailResponse: String = "",
    isCompactVersion: Boolean = false,
    isEmpty: Boolean = false,
    onEmailSent: (email: String) -> Unit,
    onRemove: (WishListEntry) -> Unit,
    onAddToCart: (Product) -> Unit,
    onNavigateToDetail: (Product) -> Unit,
    onWishlistEntryReservation: (code: String, qty: Boolean) -> Unit,
    onEmailTextChange: (String) -> Unit,
) {
    // The top padding is the only spacing that depends on the layout: 8dp in compact mode and 20dp
    // otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = if(isCompactVersion) 8.dp else 20.dp),
    ) {
        /** EMAIL */
        if(!isCompactVersion) {
            // emailResponse is shown as the field's placeholder. isEmailSent is passed as
            // clearText, so the field clears its text when the caller reports a successful send.
            WishlistEmailComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                emailPlaceholder = emailResponse,
                clearText = isEmailSent,
                enabled = isEmailEnabled,
                onEmailSent = onEmailSent,
                onEmailTextChange = onEmailTextChange,
            )
        }

        /** HINT */
        WishlistShareHintComposable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            isCompactVersion,
        )

        /** EMPTY */
        if(isEmpty) {
            // The empty view replaces the whole list, but the hint above it is still shown.
            EmptyWishlistComposable(
                modifier = Modifier
                    .padding(top = 40.dp)
            )
        } else {
            /** LIST */
            if(isCompactVersion) {
                // Compact version
                LazyColumn {
                    // A null entries list is treated as empty, so count is 0 and no rows are
                    // drawn. Each row looks up its entry again by index. No key is given, so rows
                    // are identified by position.
                    items(
                        count = (wishlist.entries ?: listOf()).size
                    ) { index ->
                        Box (
                            modifier = Modifier
                                .background(
                                    color = Color.White,
                                )
                                .padding(bottom = 16.dp)
                            ,
                        ){
                            // Compact rows have no swipe wrapper, so entries cannot be removed
                            // from this layout.
                            WishlistItemComposable(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                                    .fillMaxWidth(),
                                entry = (wishlist.entries ?: listOf())[index],
                                onAddToCart = onAddToCart,
                                onNavigateToDetail = onNavigateToDetail,
                                onWishlistEntryReservation = onWishlistEntryReservation,
                            )
                        }
                    }
                }
            } else {
                // Normal version
                LazyColumn {
                    // Null entries become an empty list, so itemsIndexed receives no items and
                    // nothing is drawn.
                    val entries = wishlist.entries ?: listOf()

                    // Rows are keyed by product code, so each entry's product and code must be
                    // non-null and distinct across entries. Keying by code keeps each row's
                    // remembered dismiss state tied to its entry when other rows are removed.
                    itemsIndexed(
                        items = entries,
                        key = { _, listItem -> listItem.product?.code!! },
                    ) { _, wishlistEntry ->
                        val dismissState = rememberDismissState(
                            confirmStateChange = { dismissValue ->
                                if (dismissValue == DismissValue.DismissedToStart) {
                                    // Only end-to-start swipes are enabled, so this is the only
                                    // dismissal that can occur. Returning false lets the row settle
                                    // back in place, and the row leaves the screen only once the
                                    // caller drops the entry from the wishlist.
                                    onRemove(wishlistEntry)
                                    false
                                } else {
                                    // Any other value, such as the return to Default after a
                                    // released swipe, is accepted, so the row can settle normally.
                                    true
                                }
                            }
                        )

                        // The scale follows the dismiss target rather than the drag offset. While
                        // the target is Default, the icon stays at 0.8. Once the swipe passes the
                        // threshold, the target switches to DismissedToStart and the icon animates
                        // up to 1.2, which signals that releasing will delete the entry.
                        val scale by animateFloatAsState(
                            targetValue = if (dismissState.targetValue == DismissValue.Default) {
                                0.8f
                            } else {
                                1.2f
                            }, label = ""
                        )

                        // The threshold is a fraction of the row's width. For a row 400dp wide,
                        // releasing after dragging more than about 153dp (0.382 × 400) leftward
                        // triggers DismissedToStart. A shorter drag snaps back without calling
                        // confirmStateChange with a dismissal.
                        SwipeToDismiss(
                            state = dismissState,
                            directions = setOf(DismissDirection.EndToStart),
                            dismissThresholds = { FractionalThreshold(0.382f) },
                            background = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = Color.Red.copy(alpha = 0.8f))
                                        .padding(horizontal = 16.dp),
                                    contentAlignment = Alignment.CenterEnd,
                                ) {
                                    // The scale is read inside the graphicsLayer block, so each
                                    // animation frame updates only the drawing layer.
                                    Icon(
                                        modifier = Modifier.graphicsLayer {
                                            scaleX = scale
                                            scaleY = scale
                                        },
                                        imageVector = Icons.Rounded.Delete,
                                        contentDescription = null,
                                        tint = Color.White.copy(alpha = 0.9f),
                                    )
                                }
                            },
                            dismissContent = {
                                Box(
                                    modifier = Modifier
                                        .background(
                                            color = Color.White,
                                        )
                                    ,
                                ) {
                                    // The opaque white box hides the red background until the row
                                    // slides aside, which uncovers it from the end edge.
                                    WishlistItemComposable(
                                        modifier = Modifier
                                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                                            .fillMaxWidth(),
                                        entry = wishlistEntry,
                                        onAddToCart = onAddToCart,
                                        onNavigateToDetail = onNavigateToDetail,
                                        onWishlistEntryReservation = onWishlistEntryReservation,
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
