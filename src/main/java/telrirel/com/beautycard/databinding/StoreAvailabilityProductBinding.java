/*
 * Holds typed references to the six child views of the view_stores_availability_product layout,
 * plus its ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the children in a fixed order and stops at the first
 * missing id with a NullPointerException, so a returned binding has no missing views. Two fields
 * carry names that differ from their ids: giftWrapWarning is found under txtGiftWrapWarning and
 * quantity under editQuantity.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_stores_availability_product.
 */
public final class StoreAvailabilityProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftWrapContainer;

  @NonNull
  public final TextView giftWrapWarning;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView txtPickupOnly;

  @NonNull
  public final TextView txtUnavailableForDelivery;

  public StoreAvailabilityProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout giftWrapContainer, @NonNull TextView giftWrapWarning, @NonNull ImageView imgProduct, @NonNull EditText quantity, @NonNull TextView txtPickupOnly, @NonNull TextView txtUnavailableForDelivery) {
    this.rootView = rootView;
    this.giftWrapContainer = giftWrapContainer;
    this.giftWrapWarning = giftWrapWarning;
    this.imgProduct = imgProduct;
    this.quantity = quantity;
    this.txtPickupOnly = txtPickupOnly;
    this.txtUnavailableForDelivery = txtUnavailableForDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAvailabilityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAvailabilityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the root's layout params; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.view_stores_availability_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAvailabilityProductBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup is what the code after this block reports, so a break
    // always names the view that failed, not a later one.
    missingId: {
      id = R.id.giftWrapContainer;
      ConstraintLayout giftWrapContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftWrapContainer == null) {
        break missingId;
      }

      // The view with id txtGiftWrapWarning is stored in the field giftWrapWarning, so code
      // reading the layout must look for the longer id.
      id = R.id.txtGiftWrapWarning;
      TextView giftWrapWarning = ViewBindings.findChildViewById(rootView, id);
      if (giftWrapWarning == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The EditText with id editQuantity becomes the field quantity.
      id = R.id.editQuantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.txtPickupOnly;
      TextView txtPickupOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupOnly == null) {
        break missingId;
      }

      id = R.id.txtUnavailableForDelivery;
      TextView txtUnavailableForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtUnavailableForDelivery == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout, so a
      // layout with another root type throws ClassCastException.
      return new StoreAvailabilityProductBinding((ConstraintLayout) rootView, giftWrapContainer, giftWrapWarning, imgProduct, quantity, txtPickupOnly, txtUnavailableForDelivery);
    }
    // Builds the message from the full resource name of the id left by the failed step, for
    // example package:id/imgProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
