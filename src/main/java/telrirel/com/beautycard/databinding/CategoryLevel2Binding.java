/*
 * Holds typed references to the views of the view_category_level_2 layout: inflate builds the
 * hierarchy and hands it to bind, which finds the txtTitle child and wraps it with the
 * ConstraintLayout root.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CategoryLevel2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView txtTitle;

  public CategoryLevel2Binding(ConstraintLayout rootView,
      TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CategoryLevel2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind gets the layout root rather
    // than parent; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_category_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryLevel2Binding bind(View rootView) {
    int id;
    // A missing child breaks out of this labeled block with id still set, so the exception below
    // can name that child.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CategoryLevel2Binding((ConstraintLayout) rootView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
