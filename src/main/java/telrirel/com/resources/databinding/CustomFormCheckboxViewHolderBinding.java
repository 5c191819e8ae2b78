/*
 * Inflates or wraps the custom_form_checkbox_view_holder layout and holds its ConstraintLayout
 * root and its FormListCheckBox child. inflate builds the tree and calls bind, which also works on
 * a tree built elsewhere.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormListCheckBox;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class CustomFormCheckboxViewHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FormListCheckBox formCheckbox;

  public CustomFormCheckboxViewHolderBinding(ConstraintLayout rootView,
      FormListCheckBox formCheckbox) {
    this.rootView = rootView;
    this.formCheckbox = formCheckbox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomFormCheckboxViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the root through addView only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(LayoutIds.custom_form_checkbox_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomFormCheckboxViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.formCheckbox;
      FormListCheckBox formCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (formCheckbox == null) {
        break missingId;
      }

      // Reached only once formCheckbox is found. The root must be a ConstraintLayout or this cast
      // throws.
      return new CustomFormCheckboxViewHolderBinding((ConstraintLayout) rootView, formCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
