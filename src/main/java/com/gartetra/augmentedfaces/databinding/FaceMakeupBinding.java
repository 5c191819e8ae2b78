/*
 * Wraps a ConstraintLayout root and its two children, an MFEMakeupView and an
 * MFEBeforeAfterMakeupView, so callers reach them as typed fields. Callers pass an
 * already-inflated root to bind. bind looks up both children by ID and either builds the binding
 * or throws an exception naming the first ID it could not find.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

public final class FaceMakeupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MFEMakeupView mainMakeupView;

  @NonNull
  public final MFEBeforeAfterMakeupView splitMakeupView;

  public FaceMakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MFEMakeupView mainMakeupView,
      @NonNull MFEBeforeAfterMakeupView splitMakeupView) {
    this.rootView = rootView;
    this.mainMakeupView = mainMakeupView;
    this.splitMakeupView = splitMakeupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceMakeupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump past the return to the throw below. At that
    // point id still holds the ID that was not found.
    missingId: {
      id = com.gartetra.augmentedfaces.R.id.mainMakeupView;
      MFEMakeupView mainMakeupView = ViewBindings.findChildViewById(rootView, id);
      if (mainMakeupView == null) {
        break missingId;
      }

      id = com.gartetra.augmentedfaces.R.id.splitMakeupView;
      MFEBeforeAfterMakeupView splitMakeupView = ViewBindings.findChildViewById(rootView, id);
      if (splitMakeupView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FaceMakeupBinding((ConstraintLayout) rootView, mainMakeupView, splitMakeupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
