/*
 * Binds the view_countdown layout, a ConstraintLayout root holding a single timer TextView.
 * inflate builds it and passes it to bind, which checks for the timer and casts the root.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ViewCountdownBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView txtTimer;

  public ViewCountdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownBinding bind(@NonNull View rootView) {
    // With only one required child, the check is a plain if, not a labeled block, and id names the
    // timer when the exception is thrown.
    int id = ViewIds.txtTimer;
    TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
    if (txtTimer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the timer exists but the root is not a ConstraintLayout.
    return new ViewCountdownBinding((ConstraintLayout) rootView, txtTimer);
  }
}
