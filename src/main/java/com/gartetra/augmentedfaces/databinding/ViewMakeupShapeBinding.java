/*
 * Gives typed access to a ConstraintLayout that holds an ImageView preview and its FrameLayout
 * container. Callers either inflate view_makeup_shape through inflate, which can attach it to a
 * parent and then calls bind, or call bind on an existing view. bind finds both children by ID and
 * fails with a NullPointerException naming the first one that is absent.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMakeupShapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final FrameLayout imagePreviewContainer;

  public ViewMakeupShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePreview, @NonNull FrameLayout imagePreviewContainer) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.imagePreviewContainer = imagePreviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakeupShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout params apply to root. The attach, if any, happens
    // next, once.
    View root = inflater.inflate(com.gartetra.augmentedfaces.R.layout.view_makeup_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMakeupShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup relies on the inferred generic return type, so a view with this ID but of
      // another class throws ClassCastException at the assignment.
      id = com.gartetra.augmentedfaces.R.id.imgPreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = com.gartetra.augmentedfaces.R.id.imgPreviewContainer;
      FrameLayout imagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewContainer == null) {
        break missingId;
      }

      return new ViewMakeupShapeBinding((ConstraintLayout) rootView, imagePreview,
          imagePreviewContainer);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
