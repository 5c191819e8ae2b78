/*
 * Binds view_product_card, a product tile with an image, title, message, price and rating inside a
 * container layout. inflate builds the tile, and bind looks up the six views by ID in declaration
 * order. bind throws NullPointerException at the first absent one, naming its resource. The
 * three-argument inflate lets a list parent supply layout params while leaving the tile detached.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_product_card.
 */
public final class ProductCardBinding implements ViewBinding {
  /**
   * The top element of the card, which comes from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by its own ID, like the text and image views, not the root
   * reference.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRating;

  public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContainer, @NonNull ImageView imgProduct, @NonNull TextView txtTitle, @NonNull TextView txtMessage, @NonNull TextView txtPrice, @NonNull TextView txtRating) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imgProduct = imgProduct;
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.txtPrice = txtPrice;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tile gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, and only when a non-null
    // parent is given.
    View root = inflater.inflate(R.layout.view_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the first missing
    // view and skips the rest.
    missingId: {
      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Example: if txtPrice is missing, id equals R.id.txtPrice at the break. That name is
      // reported and txtRating is never looked up.
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // All six views are non-null at this point. The card's top element must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ProductCardBinding((ConstraintLayout) rootView, layoutContainer, imgProduct, txtTitle, txtMessage, txtPrice, txtRating);
    }
    // getResourceName gives the readable package:id/name of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
