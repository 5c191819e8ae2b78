/*
 * Binds the view_warning_yellow layout: a ConstraintLayout root with two image views, end and
 * start, and two text views. inflate builds the layout, adds it to parent only when asked, and
 * passes the root to bind. bind looks up end, start, txtChanges and txtWarning in that order and
 * throws a NullPointerException naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class WarningYellowBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView end;

  public final ImageView start;

  public final TextView txtChanges;

  public final TextView txtWarning;

  /**
   * end comes before start. Both are ImageView, so swapping these arguments compiles but wires the
   * two views crosswise.
   */
  public WarningYellowBinding(ConstraintLayout root, ImageView end, ImageView start,
      TextView txtChanges, TextView txtWarning) {
    this.root = root;
    this.end = end;
    this.start = start;
    this.txtChanges = txtChanges;
    this.txtWarning = txtWarning;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static WarningYellowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_warning_yellow, parent, false);
    // parent must be non-null on this path. With attachToParent false it may be null, since the
    // inflater then only uses it for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WarningYellowBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.end;
      ImageView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.txtChanges;
      TextView txtChanges = ViewBindings.findChildViewById(rootView, id);
      if (txtChanges == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      return new WarningYellowBinding((ConstraintLayout) rootView, end, start, txtChanges,
          txtWarning);
    }
    // Example: a layout lacking txtWarning passes the first three lookups, then reports the
    // txtWarning resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
