/*
 * Binds the delivery address view. inflate creates the view_delivery_address layout, and bind
 * pairs its ConstraintLayout root with a required AppCompatTextView and a RecyclerView of
 * addresses. Either entry point returns a binding with every field filled, or throws.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding that represents a {@link android.view.View} used in Delivery Address.
 */
public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryAddressTv;

  @NonNull
  public final RecyclerView rvDeliveryAddress;

  public DeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryAddressTv, @NonNull RecyclerView rvDeliveryAddress) {
    this.rootView = rootView;
    this.deliveryAddressTv = deliveryAddressTv;
    this.rvDeliveryAddress = rvDeliveryAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only informs the layout params, and
    // the view is added to it afterwards when asked, so the binding's root stays the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.view_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // With deliveryAddressTv present and rvDeliveryAddress missing, id ends as
    // R.id.rvDeliveryAddress and that name is put into the exception message.
    missingId:
    {
      id = R.id.deliveryAddressTv;
      AppCompatTextView deliveryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTv == null) {
        break missingId;
      }

      id = R.id.rvDeliveryAddress;
      RecyclerView rvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryAddress == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DeliveryAddressBinding((ConstraintLayout) rootView, deliveryAddressTv,
          rvDeliveryAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
