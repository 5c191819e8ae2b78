/*
 * Holds the views of the applied-promotions block of the cart. inflate builds the
 * view_cart_applied_promotions layout and passes its root to bind, which finds two required
 * TextViews by id and wraps them with the root. Callers that already hold the root view can call
 * bind directly.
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

/**
 * A view binding that represents a {@link android.view.View} used in Applied Promotions in Cart.
 */
public final class CartAppliedPromotionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAppliedPromotions;

  @NonNull
  public final TextView txtGeneralPromotionText;

  public CartAppliedPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAppliedPromotions, @NonNull TextView txtGeneralPromotionText) {
    this.rootView = rootView;
    this.txtAppliedPromotions = txtAppliedPromotions;
    this.txtGeneralPromotionText = txtGeneralPromotionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartAppliedPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. Attaching is done below only when asked, so bind receives the inflated
    // layout's own root.
    View root = inflater.inflate(R.layout.view_cart_applied_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAppliedPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups run in field order and stop at the first missing view, whose id stays in id for
      // the error message.
      id = R.id.txtAppliedPromotions;
      TextView txtAppliedPromotions = ViewBindings.findChildViewById(rootView, id);
      if (txtAppliedPromotions == null) {
        break missingId;
      }

      id = R.id.txtGeneralPromotionText;
      TextView txtGeneralPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralPromotionText == null) {
        break missingId;
      }

      return new CartAppliedPromotionsBinding((ConstraintLayout) rootView, txtAppliedPromotions,
          txtGeneralPromotionText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
