/*
 * Binds the three views of the address selector layout: a TextInputLayout, a FrameLayout container
 * and the TextInputEditText of the selector. inflate creates the layout from
 * LayoutIds.view_address_selector and hands the root to bind. bind finds each child by id, throws
 * naming the first one missing, and otherwise wraps the three with the root.
 * AddressFormBinding.bind also calls bind directly on a view it finds inside the larger form.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class AddressSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addressSelector;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText editAddressSelector;

  public AddressSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressSelector, @NonNull FrameLayout container,
      @NonNull TextInputEditText editAddressSelector) {
    this.rootView = rootView;
    this.addressSelector = addressSelector;
    this.container = container;
    this.editAddressSelector = editAddressSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params;
    // attaching is then done by hand, so bind runs on the same view either way. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutIds.view_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = ViewIds.addressSelector;
      TextInputLayout addressSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressSelector == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.editAddressSelector;
      TextInputEditText editAddressSelector = ViewBindings.findChildViewById(rootView, id);
      if (editAddressSelector == null) {
        break missingId;
      }

      // Requires the selector layout's root to be a ConstraintLayout; when bound from
      // AddressFormBinding that means the view under addressSelectorContainer must be one.
      return new AddressSelectorBinding((ConstraintLayout) rootView, addressSelector, container,
          editAddressSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
