/*
 * Holds a ConstraintLayout root, a progress overlay and a ComposeView for wishlist content, each
 * found once so callers need no ID lookups. bind() resolves the two children in order and returns
 * the binding, or throws a NullPointerException with the resource name of the first missing one.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class WishlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final ComposeView wishlistComposeView;

  public WishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull ComposeView wishlistComposeView) {
    this.root = rootView;
    this.progressOverlay = progressOverlay;
    this.wishlistComposeView = wishlistComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WishlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.wishlistComposeView;
      ComposeView wishlistComposeView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistComposeView == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned non-null views. The root must also be
      // a ConstraintLayout, or this cast throws a ClassCastException.
      return new WishlistBinding((ConstraintLayout) rootView, progressOverlay, wishlistComposeView);
    }
    // id holds the ID of the lookup that failed, which is the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
