/*
 * Binds the view_image_filter_selector layout, a ConstraintLayout root holding one RecyclerView.
 * inflate builds the tree from the layout and passes it to bind. bind checks for the list, casts
 * the root, and throws a NullPointerException naming the id if the list is absent.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ViewImageFilterSelectorBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  public ViewImageFilterSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. It receives the root below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_image_filter_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFilterSelectorBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root. So even if the root itself carried this id, it
    // would not satisfy the lookup.
    int id = ViewIds.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the list is found, and a non-ConstraintLayout root throws
    // ClassCastException here.
    return new ViewImageFilterSelectorBinding((ConstraintLayout) rootView, recyclerView);
  }
}
