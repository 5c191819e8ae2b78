/*
 * Binds the gift card form field holder: a title, a main edit field, an auxiliary edit field and a
 * frame container. inflate builds it from LayoutIds.giftcard_custom_form_edit_text_view_holder and
 * passes the root to bind. bind looks up the four children in order and throws naming the first
 * absent one. The ids container, fieldTitle and formEditField are the same ViewIds constants
 * PmedFormEditTextBinding binds, so each binding finds them only beneath its own root.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class GiftCardFormEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormEditText auxiliaryFormEditField;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView fieldTitle;

  @NonNull
  public final FormEditText formEditField;

  public GiftCardFormEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormEditText auxiliaryFormEditField, @NonNull FrameLayout container,
      @NonNull AppCompatTextView fieldTitle, @NonNull FormEditText formEditField) {
    this.rootView = rootView;
    this.auxiliaryFormEditField = auxiliaryFormEditField;
    this.container = container;
    this.fieldTitle = fieldTitle;
    this.formEditField = formEditField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // keeps the parent's layout params on it either way; a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.giftcard_custom_form_edit_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardFormEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // auxiliaryFormEditField is checked first, so a holder missing both edit fields reports this
      // one rather than formEditField.
      id = ViewIds.auxiliaryFormEditField;
      FormEditText auxiliaryFormEditField = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryFormEditField == null) {
        break missingId;
      }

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

      // The holder layout's root must be a ConstraintLayout; the cast is the last step and throws
      // ClassCastException rather than the missing-view exception.
      return new GiftCardFormEditTextBinding((ConstraintLayout) rootView, auxiliaryFormEditField,
          container, fieldTitle, formEditField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
