/*
 * Wraps the view_cart_restricted_header layout, whose root is a DrawableConstraintLayout, and its
 * one child, textMessage. inflate creates the layout without attaching it, adds it to parent when
 * asked, and passes it to bind. bind requires textMessage and throws a NullPointerException naming
 * the id when it is missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.DrawableConstraintLayout;

import telrirel.com.beautycard.R;

public final class CartRestrictedHeaderBinding implements ViewBinding {
  /**
   * bind sets this by casting the view it receives, so a root of another class fails there with
   * ClassCastException.
   */
  public final DrawableConstraintLayout rootView;

  public final AppCompatTextView textMessage;

  public CartRestrictedHeaderBinding(DrawableConstraintLayout rootView,
      AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.textMessage = textMessage;
  }

  @Override
  public DrawableConstraintLayout getRoot() {
    return rootView;
  }

  public static CartRestrictedHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, comes back. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_cart_restricted_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartRestrictedHeaderBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new CartRestrictedHeaderBinding((DrawableConstraintLayout) rootView, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
