/*
 * Binds the view_expandable_text layout: a ConstraintLayout root holding an arrow image and a
 * label. inflate passes the inflated root to bind. bind casts it, requires imgArrow and then
 * txtLabel, and throws a NullPointerException naming the first id not found.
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

public final class ExpandableTextBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Filled by bind from the same rootView as root, so the two fields hold one view instance.
   */
  public final ConstraintLayout layout;

  public final AppCompatImageView imgArrow;

  public final TextView txtLabel;

  public ExpandableTextBinding(ConstraintLayout root, ConstraintLayout layout,
      AppCompatImageView imgArrow, TextView txtLabel) {
    this.root = root;
    this.layout = layout;
    this.imgArrow = imgArrow;
    this.txtLabel = txtLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ExpandableTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableTextBinding bind(View rootView) {
    // Cast before the lookups, so a root of the wrong class fails with ClassCastException before
    // any id is checked.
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

      // Reached only when both children exist; the root is passed twice, once as root and once as
      // layout.
      return new ExpandableTextBinding((ConstraintLayout) rootView, layout, imgArrow, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
