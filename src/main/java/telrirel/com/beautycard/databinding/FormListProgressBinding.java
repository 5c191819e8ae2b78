/*
 * Binds an already inflated form-list layout whose ConstraintLayout root holds a FormListContainer
 * and a ProgressOverlay. Only bind is offered, so the view tree is created elsewhere and passed
 * in.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class FormListProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormListContainer formListContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  public FormListProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormListContainer formListContainer, @NonNull ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.formListContainer = formListContainer;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormListProgressBinding bind(@NonNull View rootView) {
    // The labelled block exits on the first failed lookup with id still set to that view. The code
    // after the block turns that id into a resource name for the exception. Reaching the return
    // means both children were found.
    int id;
    missingId: {
      id = R.id.formListContainer;
      FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      return new FormListProgressBinding((ConstraintLayout) rootView, formListContainer,
          progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
