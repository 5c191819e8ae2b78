/*
 * Binds a ConstraintLayout root to four child views: an add-to-cart button, an add-to-wish-list
 * button, a product RecyclerView and a ProgressOverlay. bind looks each child up by id in
 * declaration order. It either returns a binding that holds all four or throws a
 * NullPointerException naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class MakeupProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.btnAddToCart; the wish list button likewise comes from R.id.btnAddToWishList, so
   * the field names do not match the layout ids.
   */
  @NonNull
  public final AppCompatButton addToCartButton;

  @NonNull
  public final AppCompatButton addToWishListButton;

  @NonNull
  public final RecyclerView makeupProducts;

  @NonNull
  public final ProgressOverlay progressOverlay;

  public MakeupProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToCartButton, @NonNull AppCompatButton addToWishListButton,
      @NonNull RecyclerView makeupProducts, @NonNull ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToWishListButton = addToWishListButton;
    this.makeupProducts = makeupProducts;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeupProductsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // For example, if only the RecyclerView is missing, both buttons are found and id becomes
    // R.id.makeupProducts. The block breaks there, and progressOverlay is never looked up.
    missingId: {
      id = R.id.btnAddToCart;
      AppCompatButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.btnAddToWishList;
      AppCompatButton addToWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishListButton == null) {
        break missingId;
      }

      id = R.id.makeupProducts;
      RecyclerView makeupProducts = ViewBindings.findChildViewById(rootView, id);
      if (makeupProducts == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MakeupProductsBinding((ConstraintLayout) rootView, addToCartButton,
          addToWishListButton, makeupProducts, progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
