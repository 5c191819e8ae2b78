/*
 * Binds the cart points layout, whose one required child is the points-earned text view. inflate
 * builds the layout from LayoutIds.view_cart_points_container, adds it to the parent only when
 * asked, and passes it to bind. bind either returns the root and text view together or throws
 * naming the missing id.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class CartPointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPointsEarned;

  public CartPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtPointsEarned) {
    this.rootView = rootView;
    this.txtPointsEarned = txtPointsEarned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; with attachToParent true and a null parent the
    // addView call below fails.
    View root = inflater.inflate(LayoutIds.view_cart_points_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPointsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = ViewIds.txtPointsEarned;
      TextView txtPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsEarned == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after the
      // lookup has already passed.
      return new CartPointsBinding((ConstraintLayout) rootView, txtPointsEarned);
    }
    // Holds the resource name of txtPointsEarned, the only id this block checks, so reaching this
    // line always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
