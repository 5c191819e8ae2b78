/*
 * Gives typed access to a ConstraintLayout that holds a divider view and a Slider. inflate builds
 * the layout from view_vertical_splitter and then calls bind. bind resolves both children by ID
 * and either returns the binding or throws an exception naming the first missing one.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.makeup.ui.views.Slider;

public final class VerticalSplitterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Slider seekBar;

  public VerticalSplitterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Slider seekBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSplitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.gartetra.augmentedfaces.R.layout.view_vertical_splitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSplitterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out of the block so that id names the
    // first missing view. For example, a missing divider is reported before seekBar is ever
    // checked.
    missingId: {
      id = com.gartetra.augmentedfaces.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.gartetra.augmentedfaces.R.id.seekBar;
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new VerticalSplitterBinding((ConstraintLayout) rootView, divider, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
