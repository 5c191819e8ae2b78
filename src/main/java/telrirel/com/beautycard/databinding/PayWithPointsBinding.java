/*
 * Gives typed fields for a pay-with-points view: a ConstraintLayout root with a plain divider
 * View, an HTML text view for available points and a text view for used points. inflate() builds
 * the layout from its resource and passes the root to bind(). bind() looks up the three children
 * in order and returns the binding, or throws an exception naming the first missing one.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;

public final class PayWithPointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final SDHtmlTextView txtPointsAvailable;

  @NonNull
  public final TextView txtUsedPoints;

  public PayWithPointsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SDHtmlTextView txtPointsAvailable, @NonNull TextView txtUsedPoints) {
    this.root = rootView;
    this.divider = divider;
    this.txtPointsAvailable = txtPointsAvailable;
    this.txtUsedPoints = txtUsedPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayWithPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but is not attached here, so the inflater returns
    // the layout's root rather than the parent. The view is attached through addView only when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_with_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is bound as a plain View, so any view type found under that ID passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtPointsAvailable;
      SDHtmlTextView txtPointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsAvailable == null) {
        break missingId;
      }

      id = R.id.txtUsedPoints;
      TextView txtUsedPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedPoints == null) {
        break missingId;
      }

      return new PayWithPointsBinding((ConstraintLayout) rootView, divider, txtPointsAvailable,
          txtUsedPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
