/*
 * Holds typed references to the six child views of the address item layout and to its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind looks up each
 * child in a fixed order. It either returns a binding with all six fields set or throws an
 * exception naming the first id it could not find, so a returned binding never holds a null field.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton makeDefaultButton;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView defaultTitleText;

  @NonNull
  public final AppCompatTextView userDescriptionText;

  public AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton makeDefaultButton, @NonNull RadioButton radioButton,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView defaultTitleText,
      @NonNull AppCompatTextView userDescriptionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.makeDefaultButton = makeDefaultButton;
    this.radioButton = radioButton;
    this.addressText = addressText;
    this.defaultTitleText = defaultTitleText;
    this.userDescriptionText = userDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the root is added to it by hand below. If
    // attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.view_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a lookup that breaks out of the
    // labelled block still names the view that was not found. For example, if only txtDefaultTitle
    // is absent, the first four lookups succeed and the message names that id.
    int id;
    missingId: {
      id = R.id.barrierButtons;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnMakeDefaultAddress;
      AppCompatButton makeDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (makeDefaultButton == null) {
        break missingId;
      }

      id = R.id.radioValue;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtAddress1;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txtDefaultTitle;
      AppCompatTextView defaultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleText == null) {
        break missingId;
      }

      id = R.id.txtUserDescription;
      AppCompatTextView userDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (userDescriptionText == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException rather than with the missing-view message.
      return new AddressItemBinding((ConstraintLayout) rootView, barrier, makeDefaultButton,
          radioButton, addressText, defaultTitleText, userDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
