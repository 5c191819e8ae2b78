/*
 * Inflates or wraps the dialog_selector_item layout, whose whole tree is one TextView, so bind has
 * no children to find.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import telrirel.com.resources.LayoutIds;

public final class DialogSelectorItemBinding implements ViewBinding {
  public final TextView rootView;

  public DialogSelectorItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static DialogSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectorItemBinding bind(View rootView) {
    // This is the only guard here. Casting null to TextView would succeed and yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException.
    return new DialogSelectorItemBinding((TextView) rootView);
  }
}
