/*
 * Wraps an already inflated look-info ConstraintLayout, such as the include found by
 * SelfieFragmentBinding, into one object with a final public field per view. It has no inflate
 * method, so bind is the only way in. bind finds each child by id under the root and stops at the
 * first one that is absent. A missing view makes bind throw a NullPointerException naming its
 * resource id, so a binding it returns holds a non-null reference for every field.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.ViewIds;

public final class LookInfoBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Barriers and groups are ConstraintLayout helper views. They are still looked up by id like the
   * visible children, so removing either from the layout makes bind throw.
   */
  @NonNull public final androidx.constraintlayout.widget.Barrier barrierDirection;

  @NonNull public final androidx.constraintlayout.widget.Barrier barrierInfoContainer;

  @NonNull public final FrameLayout btnViewAll;

  /**
   * Is the same object as rootView, under the name the root view carries in the layout, and is not
   * found through a child lookup.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final androidx.constraintlayout.widget.Group grpViewAll;

  @NonNull public final ImageView imgViewAll;

  @NonNull public final ConstraintLayout lookInfoContainer;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvFindOutMoreLook;

  @NonNull public final TextView tvLookName;

  @NonNull public final TextView tvLookProductCount;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView txtViewAll;

  @NonNull public final View viewPlaceholder;

  /**
   * Does no checking of its own. Callers that build a binding by hand must pass rootLayout and
   * rootView as the same view to match what bind produces.
   */
  public LookInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.Barrier barrierDirection,
      @NonNull androidx.constraintlayout.widget.Barrier barrierInfoContainer,
      @NonNull FrameLayout btnViewAll,
      @NonNull ConstraintLayout rootLayout,
      @NonNull androidx.constraintlayout.widget.Group grpViewAll,
      @NonNull ImageView imgViewAll,
      @NonNull ConstraintLayout lookInfoContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvFindOutMoreLook,
      @NonNull TextView tvLookName,
      @NonNull TextView tvLookProductCount,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtViewAll,
      @NonNull View viewPlaceholder
      ) {
    this.rootView = rootView;
    this.barrierDirection = barrierDirection;
    this.barrierInfoContainer = barrierInfoContainer;
    this.btnViewAll = btnViewAll;
    this.rootLayout = rootLayout;
    this.grpViewAll = grpViewAll;
    this.imgViewAll = imgViewAll;
    this.lookInfoContainer = lookInfoContainer;
    this.tvFindOutMoreLook = tvFindOutMoreLook;
    this.tvLookName = tvLookName;
    this.tvLookProductCount = tvLookProductCount;
    this.txtViewAll = txtViewAll;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup. When a lookup returns null, the break skips the
    // constructor call with id still set to that view's id, which the code after the block
    // reports.
    missingId: {
       id = ViewIds.barrierDirection;
      androidx.constraintlayout.widget.Barrier barrierDirection = ViewBindings.findChildViewById(rootView, id);
      if (barrierDirection == null) {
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

      // rootLayout comes from a cast of the root itself, so id is not updated here. If the root is
      // not a ConstraintLayout, a ClassCastException is thrown before any later child is looked
      // up.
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

       id = ViewIds.lookInfoContainer;
      ConstraintLayout lookInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lookInfoContainer == null) {
        break missingId;
      }

       id = ViewIds.tvFindOutMoreLook;
      androidx.appcompat.widget.AppCompatTextView tvFindOutMoreLook = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOutMoreLook == null) {
        break missingId;
      }

       id = ViewIds.tvLookName;
      TextView tvLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookName == null) {
        break missingId;
      }

       id = ViewIds.tvLookProductCount;
      TextView tvLookProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookProductCount == null) {
        break missingId;
      }

       id = ViewIds.txtViewAll;
      androidx.appcompat.widget.AppCompatTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

       id = ViewIds.viewPlaceholder;
      // viewPlaceholder is typed as plain View, so any view class with this id is accepted.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both root fields point at the
      // same ConstraintLayout.
      return new LookInfoBinding(
              (ConstraintLayout) rootView,
              barrierDirection,
              barrierInfoContainer,
              btnViewAll,
              rootLayout,
              grpViewAll,
              imgViewAll,
              lookInfoContainer,
              tvFindOutMoreLook,
              tvLookName,
              tvLookProductCount,
              txtViewAll,
              viewPlaceholder
      );
    }
    // Reached only through a break, so id here is never one that was found successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
