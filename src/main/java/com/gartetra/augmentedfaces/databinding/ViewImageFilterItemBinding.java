/*
 * Binds the view_image_filter_item layout, a ConstraintLayout root with a shapeable image, a
 * preview frame and a name label. inflate builds the tree and passes it to bind. bind finds the
 * three children by id in the order image, frame, label, and returns a binding only when all of
 * them are found. The first missing one makes bind throw a NullPointerException that names its id.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ViewImageFilterItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * A ShapeableImageView from the Material library, so the image can be clipped to a shape set in
   * the layout.
   */
  @NonNull public final ShapeableImageView image;

  @NonNull public final FrameLayout imgPreviewContainer;

  /**
   * The field is called nameText, but bind finds it under the id name. Renaming either one does
   * not change the other.
   */
  @NonNull public final TextView nameText;

  public ViewImageFilterItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image,
      @NonNull FrameLayout imgPreviewContainer,
      @NonNull TextView nameText
      ) {
    this.rootView = rootView;
    this.image = image;
    this.imgPreviewContainer = imgPreviewContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFilterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand afterwards, and attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_image_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
       id = ViewIds.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

       id = ViewIds.imgPreviewContainer;
      FrameLayout imgPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewContainer == null) {
        break missingId;
      }

       // A missing name view is reported under the resource name of the name id, not nameText.
       id = ViewIds.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast is the final check. A root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      return new ViewImageFilterItemBinding((ConstraintLayout) rootView, image, imgPreviewContainer,
              nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
