/*
 * Binds a form field holder made of a FrameLayout container, a title text view, a FormEditText and
 * an image view bound as mandatoryField. inflate builds it from
 * LayoutIds.pmed_custom_form_edit_text_view_holder and passes the root to bind. bind checks the
 * four children in order, throws with the resource name of the first one missing, and otherwise
 * returns them wrapped with the root.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class PmedFormEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView fieldTitle;

  @NonNull
  public final FormEditText formEditField;

  @NonNull
  public final AppCompatImageView mandatoryField;

  public PmedFormEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView fieldTitle,
      @NonNull FormEditText formEditField, @NonNull AppCompatImageView mandatoryField) {
    this.rootView = rootView;
    this.container = container;
    this.fieldTitle = fieldTitle;
    this.formEditField = formEditField;
    this.mandatoryField = mandatoryField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmedFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachment happens afterwards through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pmed_custom_form_edit_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmedFormEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // container is checked first here, whereas GiftCardFormEditTextBinding starts with
      // auxiliaryFormEditField; the order only changes which id the message names when several are
      // missing.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.fieldTitle;
      AppCompatTextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = ViewIds.formEditField;
      FormEditText formEditField = ViewBindings.findChildViewById(rootView, id);
      if (formEditField == null) {
        break missingId;
      }

      id = ViewIds.mandatoryField;
      AppCompatImageView mandatoryField = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryField == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all four lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new PmedFormEditTextBinding((ConstraintLayout) rootView, container, fieldTitle,
          formEditField, mandatoryField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
