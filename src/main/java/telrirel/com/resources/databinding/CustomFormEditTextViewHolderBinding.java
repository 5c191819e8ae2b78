/*
 * Inflates or wraps the custom_form_edit_text_view_holder layout, exposing its ConstraintLayout
 * root, a FrameLayout and a FormEditText. bind checks both children by id before building the
 * binding, so a binding made by bind never holds a null child.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormEditText;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class CustomFormEditTextViewHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public final FormEditText formEditField;

  public CustomFormEditTextViewHolderBinding(ConstraintLayout rootView, FrameLayout container,
      FormEditText formEditField) {
    this.rootView = rootView;
    this.container = container;
    this.formEditField = formEditField;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomFormEditTextViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent set the root's layout params.
    // attachToParent then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.custom_form_edit_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomFormEditTextViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups run in order, container first. When both are missing the error names container,
      // since the break happens before id changes.
      id = ViewIds.formEditField;
      FormEditText formEditField = ViewBindings.findChildViewById(rootView, id);
      if (formEditField == null) {
        break missingId;
      }

      return new CustomFormEditTextViewHolderBinding((ConstraintLayout) rootView, container, formEditField);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
