/*
 * Maps an already-inflated email form view onto typed fields: the continue button, email input, a
 * constraint Group, a progress overlay and two text views. Only bind is offered, so the caller
 * must supply a root view obtained elsewhere, and bind rejects it with a NullPointerException
 * naming the first of the six IDs it cannot find below that root.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;

public final class EmailFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final FormEditText editEmail;

  /**
   * A ConstraintLayout Group draws nothing itself; it lets the views it references be shown or
   * hidden together.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final SDHtmlLinkClickableTextView txtEmailField;

  @NonNull
  public final AppCompatTextView txtFormTitleMessage;

  public EmailFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull FormEditText editEmail,
      @NonNull Group groupForm, @NonNull ProgressOverlay progressOverlay,
      @NonNull SDHtmlLinkClickableTextView txtEmailField,
      @NonNull AppCompatTextView txtFormTitleMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editEmail = editEmail;
    this.groupForm = groupForm;
    this.progressOverlay = progressOverlay;
    this.txtEmailField = txtEmailField;
    this.txtFormTitleMessage = txtFormTitleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFormBinding2 bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order and only the first failure is reported; for
    // example, a missing editEmail stops the search before groupForm is checked.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editEmail;
      FormEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.groupForm;
      Group groupForm = ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.txtEmailField;
      // The lookup result is assigned to the app's own link text view type, so a plain TextView
      // with this ID would throw a ClassCastException here.
      SDHtmlLinkClickableTextView txtEmailField = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailField == null) {
        break missingId;
      }

      id = R.id.txtFormTitleMessage;
      AppCompatTextView txtFormTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitleMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all children were found.
      return new EmailFormBinding2((ConstraintLayout) rootView, btnContinue, editEmail, groupForm,
          progressOverlay, txtEmailField, txtFormTitleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
