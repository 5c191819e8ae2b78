/*
 * Ties the header layout's root FrameLayout and its single text view into a typed holder. The
 * holder is built either by inflating the layout or by binding a view that was already inflated.
 * inflate always finishes through bind, so both paths run the same lookup and type checks.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class AddressHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  public AddressHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressHeaderBinding bind(@NonNull View rootView) {
    AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, R.id.txtHeader);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AddressHeaderBinding((FrameLayout) rootView, headerText);
  }
}
