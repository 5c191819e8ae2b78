/*
 * Wraps an item layout with a ConstraintLayout root and one link text view. The binding is made
 * either by inflating the layout or from an existing view, and both routes end in bind.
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

public final class NoHoursAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView linkText;

  public NoHoursAvailableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoHoursAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set the root's layout params. With
    // attachToParent true and a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.view_store_detail_no_hours_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHoursAvailableItemBinding bind(@NonNull View rootView) {
    // With one required child the check is inline: a missing txtLink throws at once with its
    // resource name.
    TextView linkText = ViewBindings.findChildViewById(rootView, R.id.txtLink);
    if (linkText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtLink);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NoHoursAvailableItemBinding((ConstraintLayout) rootView, linkText);
  }
}
