/*
 * Wraps an already inflated product-info ConstraintLayout, holding the name, price, image,
 * wishlist and cart views plus their containers and a progress bar, into one object with a final
 * public field per view. Like LookInfoBinding, it offers bind but no inflate, so the caller must
 * supply a root that has already been inflated. bind looks up the children in field order, with
 * the root itself filling rootLayout. bind either returns a fully filled binding or throws a
 * NullPointerException naming the first child id it could not find.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.ViewIds;

public final class ProductInfoBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Typed as ImageButton. The lookup uses an unchecked generic return, so a view of another class
   * under this id surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull public final ImageButton bAddToCart;

  @NonNull public final androidx.constraintlayout.widget.Barrier barrierInfoContainer;

  @NonNull public final FrameLayout btnViewAll;

  /**
   * Refers to the same view as rootView; the root is cast to ConstraintLayout rather than found as
   * a child.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final androidx.constraintlayout.widget.Group grpViewAll;

  @NonNull public final ImageView imgViewAll;

  @NonNull public final ImageView ivProductImage;

  @NonNull public final ImageView ivWishlist;

  @NonNull public final ConstraintLayout productInfoContainer;

  /**
   * progressContainer and wishListProgress are separate fields, and bind requires both to exist in
   * the layout.
   */
  @NonNull public final FrameLayout progressContainer;

  @NonNull public final TextView tvFindOutMoreProduct;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvProductName;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView txtViewAll;

  @NonNull public final View viewPlaceholder;

  @NonNull public final ProgressBar wishListProgress;

  /**
   * Stores the arguments unchecked. Only bind guarantees the views belong to one tree and that
   * rootLayout equals rootView.
   */
  public ProductInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton bAddToCart,
      @NonNull androidx.constraintlayout.widget.Barrier barrierInfoContainer,
      @NonNull FrameLayout btnViewAll,
      @NonNull ConstraintLayout rootLayout,
      @NonNull androidx.constraintlayout.widget.Group grpViewAll,
      @NonNull ImageView imgViewAll,
      @NonNull ImageView ivProductImage,
      @NonNull ImageView ivWishlist,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull FrameLayout progressContainer,
      @NonNull TextView tvFindOutMoreProduct,
      @NonNull TextView tvPrice,
      @NonNull TextView tvProductName,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtViewAll,
      @NonNull View viewPlaceholder,
      @NonNull ProgressBar wishListProgress
      ) {
    this.rootView = rootView;
    this.bAddToCart = bAddToCart;
    this.barrierInfoContainer = barrierInfoContainer;
    this.btnViewAll = btnViewAll;
    this.rootLayout = rootLayout;
    this.grpViewAll = grpViewAll;
    this.imgViewAll = imgViewAll;
    this.ivProductImage = ivProductImage;
    this.ivWishlist = ivWishlist;
    this.productInfoContainer = productInfoContainer;
    this.progressContainer = progressContainer;
    this.tvFindOutMoreProduct = tvFindOutMoreProduct;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.txtViewAll = txtViewAll;
    this.viewPlaceholder = viewPlaceholder;
    this.wishListProgress = wishListProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A labeled block serves as a single exit for every missing view. Each failed check breaks out
    // to the shared code that builds the message from id.
    missingId: {
       // The lookups run in the same order as the fields. If both bAddToCart and tvPrice were
       // absent, only bAddToCart would be reported, because the first null ends the search.
       id = ViewIds.bAddToCart;
      ImageButton bAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (bAddToCart == null) {
        break missingId;
      }

       id = ViewIds.barrierInfoContainer;
      androidx.constraintlayout.widget.Barrier barrierInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfoContainer == null) {
        break missingId;
      }

       id = ViewIds.btnViewAll;
      FrameLayout btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ConstraintLayout throws
      // here, after bAddToCart, barrierInfoContainer and btnViewAll have been found but before the
      // rest are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

       id = ViewIds.grpViewAll;
      androidx.constraintlayout.widget.Group grpViewAll = ViewBindings.findChildViewById(rootView, id);
      if (grpViewAll == null) {
        break missingId;
      }

       id = ViewIds.imgViewAll;
      ImageView imgViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAll == null) {
        break missingId;
      }

       id = ViewIds.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

       id = ViewIds.ivWishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

       id = ViewIds.productInfoContainer;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

       id = ViewIds.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

       id = ViewIds.tvFindOutMoreProduct;
      TextView tvFindOutMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOutMoreProduct == null) {
        break missingId;
      }

       id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

       id = ViewIds.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

       id = ViewIds.txtViewAll;
      androidx.appcompat.widget.AppCompatTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

       id = ViewIds.viewPlaceholder;
      // viewPlaceholder is a plain View, so its id only has to exist under the root; the view's
      // class is not checked.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

       id = ViewIds.wishListProgress;
      ProgressBar wishListProgress = ViewBindings.findChildViewById(rootView, id);
      if (wishListProgress == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is what lets each field carry
      // @NonNull.
      return new ProductInfoBinding(
              (ConstraintLayout) rootView,
              bAddToCart,
              barrierInfoContainer,
              btnViewAll,
              rootLayout,
              grpViewAll,
              imgViewAll,
              ivProductImage,
              ivWishlist,
              productInfoContainer,
              progressContainer,
              tvFindOutMoreProduct,
              tvPrice,
              tvProductName,
              txtViewAll,
              viewPlaceholder,
              wishListProgress
      );
    }
    // id still holds the value from the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
