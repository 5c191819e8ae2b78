/*
 * Wraps the view_button_holder layout: a ConstraintLayout root holding one AppCompatButton stored
 * as btnLogout. Only the three-argument inflate is offered, so callers always pass a parent and an
 * attach flag. bind throws a NullPointerException naming btnLogout's id when that button is
 * absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_button_holder: a single full-width button.
 */
public final class ViewButtonHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  public ViewButtonHolderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogout) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; ButtonItemViewHolder passes
    // false for attachToParent, leaving attachment to its list.
    View root = inflater.inflate(R.layout.view_button_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnLogout is the only required child, so this is the only id the failure message can
      // report.
      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewButtonHolderBinding((ConstraintLayout) rootView, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
