/*
 * Wraps view_delivery_holder_title, a ConstraintLayout root holding a price text and a title text.
 * bind checks txtDeliveryPrice before txtDeliveryTitle and returns a binding only when both exist.
 * inflate just builds the tree first and ends in bind.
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

public final class DeliveryHolderTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDeliveryPrice;

  @NonNull
  public final TextView txtDeliveryTitle;

  public DeliveryHolderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDeliveryPrice, @NonNull TextView txtDeliveryTitle) {
    this.rootView = rootView;
    this.txtDeliveryPrice = txtDeliveryPrice;
    this.txtDeliveryTitle = txtDeliveryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryHolderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is detached and parent only supplies layout
    // params; true adds it to parent at once.
    View root = inflater.inflate(R.layout.view_delivery_holder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryHolderTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both children are absent, the error names
      // txtDeliveryPrice, never txtDeliveryTitle.
      id = R.id.txtDeliveryPrice;
      TextView txtDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.txtDeliveryTitle;
      TextView txtDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryTitle == null) {
        break missingId;
      }

      return new DeliveryHolderTitleBinding((ConstraintLayout) rootView, txtDeliveryPrice,
          txtDeliveryTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // "Missing required view with ID: <package>:id/txtDeliveryPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
