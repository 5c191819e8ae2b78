/*
 * Holds the views of a screen whose root is a NestedScrollView: a save button, a FormContainer, an
 * inner ConstraintLayout, a ProgressOverlay and a title. Only bind is offered, so the caller must
 * already have the inflated view. bind checks the five children in order and throws a
 * NullPointerException naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * With no inflate method, this class never names a layout resource. bind works on any view tree
 * that has these ids under a NestedScrollView root.
 */
public final class FormScreenBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final AppCompatButton btnSave;

  public final FormContainer formContainer;

  public final ConstraintLayout layoutContainer;

  public final ProgressOverlay progressOverlay;

  public final TextView txtTitle;

  public FormScreenBinding(NestedScrollView rootView, AppCompatButton btnSave,
      FormContainer formContainer, ConstraintLayout layoutContainer,
      ProgressOverlay progressOverlay, TextView txtTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.formContainer = formContainer;
    this.layoutContainer = layoutContainer;
    this.progressOverlay = progressOverlay;
    this.txtTitle = txtTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Each id is searched in the subtree below rootView, so the five views need not be direct
   * children of the scroll view. Example: if btnSave and formContainer are found but
   * layoutContainer is not, the message names layoutContainer.
   */
  public static FormScreenBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.formContainer;
      FormContainer formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last. If the root is another class, the lookups above
      // succeed and this line throws ClassCastException.
      return new FormScreenBinding((NestedScrollView) rootView, btnSave, formContainer,
          layoutContainer, progressOverlay, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
