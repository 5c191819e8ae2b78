/*
 * Binds the order address layout: a ConstraintLayout root holding a ViewExpandableButton and two
 * text views. inflate creates the layout and delegates to bind. bind resolves btnAddressContainer,
 * txtAddress and txtName in that order. It either returns a binding with all three set or throws
 * with the name of the first one absent.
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
import telrirel.com.beautycard.widget.ViewExpandableButton;

public final class OrderAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewExpandableButton addressContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  public OrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExpandableButton addressContainer, @NonNull TextView addressText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets the parent's layout params without being added. The
    // manual addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAddressBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the code after the labelled block can report which view was
    // missing. Reaching the return means all three searches succeeded and the root can be cast.
    int id;
    missingId: {
      id = R.id.btnAddressContainer;
      ViewExpandableButton addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new OrderAddressBinding((ConstraintLayout) rootView, addressContainer, addressText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
