/*
 * Inflates or wraps the custom_form_radio_view_holder layout and keeps its ConstraintLayout root,
 * an AppCompatTextView and a FormRadioGroup. inflate passes the new tree to bind, which looks up
 * each child by id and stops at the first absent one.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormRadioGroup;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class CustomFormRadioViewHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView fieldTitle;

  public final FormRadioGroup formRadio;

  public CustomFormRadioViewHolderBinding(ConstraintLayout rootView,
      AppCompatTextView fieldTitle, FormRadioGroup formRadio) {
    this.rootView = rootView;
    this.fieldTitle = fieldTitle;
    this.formRadio = formRadio;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomFormRadioViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so parent only shapes the root's layout params unless
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.custom_form_radio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomFormRadioViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.fieldTitle;
      AppCompatTextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      // Example: with fieldTitle present but formRadio missing, id now holds formRadio's id, and
      // that is the name in the exception.
      id = ViewIds.formRadio;
      FormRadioGroup formRadio = ViewBindings.findChildViewById(rootView, id);
      if (formRadio == null) {
        break missingId;
      }

      // Both children are known to be non-null here; only the root cast can still fail.
      return new CustomFormRadioViewHolderBinding((ConstraintLayout) rootView, fieldTitle,
          formRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
