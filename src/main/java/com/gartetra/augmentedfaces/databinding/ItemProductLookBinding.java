/*
 * Binds the item_product_look layout, a ConstraintLayout root holding three images, a frame and a
 * text label, into one object with a final public field per view. inflate builds the tree from the
 * layout and passes it to bind. bind looks up the five children in field order and returns a
 * binding only when all of them are present. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ItemProductLookBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView ivAdd;

  @NonNull public final ImageView ivLook;

  @NonNull public final ImageView ivProduct;

  @NonNull public final FrameLayout lookContainer;

  @NonNull public final TextView tvType;

  /**
   * Takes the views as given and does no lookups of its own, so bind is the path that checks the
   * ids match the layout.
   */
  public ItemProductLookBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivLook,
      @NonNull ImageView ivProduct,
      @NonNull FrameLayout lookContainer,
      @NonNull TextView tvType
      ) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLook = ivLook;
    this.ivProduct = ivProduct;
    this.lookContainer = lookContainer;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
    // Attach is false here, and the root is added to the parent by hand afterwards. Passing true
    // for attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(LayoutIds.item_product_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order ivAdd, ivLook, ivProduct, lookContainer, tvType. After a break,
    // id is whichever of these was tried last, which is the one that came back null.
    missingId: {
       id = ViewIds.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

       id = ViewIds.ivLook;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

       id = ViewIds.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

       id = ViewIds.lookContainer;
      FrameLayout lookContainer = ViewBindings.findChildViewById(rootView, id);
      if (lookContainer == null) {
        break missingId;
      }

       id = ViewIds.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ItemProductLookBinding(
              (ConstraintLayout) rootView,
              ivAdd,
              ivLook,
              ivProduct,
              lookContainer,
              tvType
      );
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // also needs the root's resources to contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
