/*
 * Gives typed access to a delivery option row from view_item_delivery: three text views, a
 * checkbox selector and a background view. inflate builds the row from the layout and calls bind,
 * which finds each child by ID in a set order and returns a binding only when all five are found;
 * otherwise it throws a NullPointerException whose message carries the resource name of the first
 * missing ID.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class DeliveryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryCostTv;

  @NonNull
  public final AppCompatTextView deliveryDescriptionTv;

  @NonNull
  public final AppCompatTextView deliveryTypeTv;

  @NonNull
  public final AppCompatCheckBox radioSelector;

  @NonNull
  public final View vBackground;

  public DeliveryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryCostTv,
      @NonNull AppCompatTextView deliveryDescriptionTv, @NonNull AppCompatTextView deliveryTypeTv,
      @NonNull AppCompatCheckBox radioSelector, @NonNull View vBackground) {
    this.rootView = rootView;
    this.deliveryCostTv = deliveryCostTv;
    this.deliveryDescriptionTv = deliveryDescriptionTv;
    this.deliveryTypeTv = deliveryTypeTv;
    this.radioSelector = radioSelector;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters but left detached; it is added only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the view that
    // failed.
    missingId: {
      id = R.id.deliveryCostTv;
      AppCompatTextView deliveryCostTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostTv == null) {
        break missingId;
      }

      id = R.id.deliveryDescriptionTv;
      AppCompatTextView deliveryDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescriptionTv == null) {
        break missingId;
      }

      id = R.id.deliveryTypeTv;
      AppCompatTextView deliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTv == null) {
        break missingId;
      }

      id = R.id.radioSelector;
      AppCompatCheckBox radioSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioSelector == null) {
        break missingId;
      }

      // vBackground is typed as plain View, so any view class with this ID satisfies the lookup.
      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      return new DeliveryItemBinding((ConstraintLayout) rootView, deliveryCostTv,
          deliveryDescriptionTv, deliveryTypeTv, radioSelector, vBackground);
    }
    // getResourceName turns the numeric ID into a readable name, such as one ending in
    // id/radioSelector when the checkbox is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
