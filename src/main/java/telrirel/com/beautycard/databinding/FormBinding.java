/*
 * Gives typed access to the fragment_checkout_product_questionnaire layout. Under a
 * ConstraintLayout root it holds a FormListContainer, a TextView named mandatoryFieldsInfo, a
 * ProgressOverlay and a save-and-close button. inflate builds the tree and bind looks up each view
 * by id, in the order the fields are declared. The first one absent stops the search and is named
 * in a NullPointerException, so every binding bind returns has all four views.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_checkout_product_questionnaire.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with its library type, so bind's lookup throws ClassCastException if a view of
   * another class holds this id.
   */
  @NonNull
  public final FormListContainer formContainer;

  @NonNull
  public final TextView mandatoryFieldsInfo;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final AppCompatButton saveAndCloseButton;

  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull FormListContainer formContainer, @NonNull TextView mandatoryFieldsInfo, @NonNull ProgressOverlay progressOverlay, @NonNull AppCompatButton saveAndCloseButton) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.mandatoryFieldsInfo = mandatoryFieldsInfo;
    this.progressOverlay = progressOverlay;
    this.saveAndCloseButton = saveAndCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens on the next lines, so the same root is
    // passed to bind whichever way it was inflated.
    View root = inflater.inflate(R.layout.fragment_checkout_product_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    // Declaration order is search order. If both mandatoryFieldsInfo and saveAndCloseButton are
    // absent, the loop breaks at mandatoryFieldsInfo, and only that id appears in the message.
    missingId: {
      id = R.id.formContainer;
      FormListContainer formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.mandatoryFieldsInfo;
      TextView mandatoryFieldsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryFieldsInfo == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.saveAndCloseButton;
      AppCompatButton saveAndCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndCloseButton == null) {
        break missingId;
      }

      return new FormBinding((ConstraintLayout) rootView, formContainer, mandatoryFieldsInfo, progressOverlay, saveAndCloseButton);
    }
    // getResourceName gives package:type/entry, so a missing progressOverlay reads as
    // "<package>:id/progressOverlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
