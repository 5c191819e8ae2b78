/*
 * Holds typed references to the root card of the item_product layout and to its frame and image
 * children. inflate builds the view tree and hands it to bind, which finds both children by id
 * under the root and casts the root to CardView. If a child is missing, bind throws instead of
 * returning a binding, so callers can read the public fields without searching the tree again.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ItemProductBinding implements ViewBinding {

  @NonNull public final CardView rootView;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final ImageView ivProduct;

  public ItemProductBinding(
      @NonNull CardView rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull ImageView ivProduct
      ) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so it can build layout params for the
    // root without adding it. The add happens below only when asked for, so attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that was not found.
    // For example, if frameContainer exists but ivProduct does not, the message names ivProduct.
    missingId: {
       id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

       id = ViewIds.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CardView, even if both
      // children were found.
      return new ItemProductBinding(
              (CardView) rootView,
              frameContainer,
              ivProduct
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
