/*
 * Binds the view_expandable_button layout: a ConstraintLayout root holding an arrow image and two
 * text views. inflate hands the inflated root to bind. bind casts it, looks up imgArrow, txtLabel
 * and txtSubText in that order, and throws a NullPointerException naming the first id not found.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ExpandableButtonBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Set by bind from the same rootView as root, so root and layout refer to the same view
   * instance.
   */
  public final ConstraintLayout layout;

  public final AppCompatImageView imgArrow;

  public final TextView txtLabel;

  public final TextView txtSubText;

  public ExpandableButtonBinding(ConstraintLayout root, ConstraintLayout layout,
      AppCompatImageView imgArrow, TextView txtLabel, TextView txtSubText) {
    this.root = root;
    this.layout = layout;
    this.imgArrow = imgArrow;
    this.txtLabel = txtLabel;
    this.txtSubText = txtSubText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ExpandableButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expandable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableButtonBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if all three children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSubText;
      TextView txtSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtSubText == null) {
        break missingId;
      }

      // Casting rootView again yields the object already held in layout; both constructor
      // arguments are that one view.
      return new ExpandableButtonBinding((ConstraintLayout) rootView, layout, imgArrow, txtLabel,
          txtSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
