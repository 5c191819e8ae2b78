/*
 * Gives typed access to a scrollable email form: a NestedScrollView root holding two buttons, a
 * form container, two ConstraintLayout groups, a progress overlay and three text views. bind()
 * searches the root's descendants for the nine IDs in a fixed order, then passes the views and the
 * root, cast to NestedScrollView, to the constructor. The first ID that resolves to no view stops
 * the search and is named in a NullPointerException. So a binding returned by bind() has every
 * field non-null.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class EmailFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatImageButton btnDisclaimer;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FormContainer formContainer;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views as given without checking them. The non-null promise on the fields holds only
   * when callers go through bind() or pass non-null views themselves.
   */
  public EmailFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnDisclaimer, @NonNull AppCompatButton btnSave,
      @NonNull FormContainer formContainer, @NonNull ConstraintLayout layoutContainer,
      @NonNull ProgressOverlay progressOverlay, @NonNull ConstraintLayout textContainer,
      @NonNull TextView txtEmail, @NonNull TextView txtHeader, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.btnDisclaimer = btnDisclaimer;
    this.btnSave = btnSave;
    this.formContainer = formContainer;
    this.layoutContainer = layoutContainer;
    this.progressOverlay = progressOverlay;
    this.textContainer = textContainer;
    this.txtEmail = txtEmail;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EmailFormBinding bind(@NonNull View view) {
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, if btnDisclaimer and btnSave resolve but formContainer does not, id equals
    // R.id.formContainer and the remaining six lookups never run.
    int id;
    missingId: {
      id = R.id.btnDisclaimer;
      AppCompatImageButton btnDisclaimer = ViewBindings.findChildViewById(view, id);
      if (btnDisclaimer == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(view, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.formContainer;
      FormContainer formContainer = ViewBindings.findChildViewById(view, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(view, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(view, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(view, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(view, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(view, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a NestedScrollView. Any other root type
      // fails here with a ClassCastException, even after all nine children were found.
      return new EmailFormBinding((NestedScrollView) view, btnDisclaimer, btnSave, formContainer,
          layoutContainer, progressOverlay, textContainer, txtEmail, txtHeader, txtTitle);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message shows the ID's text rather than a number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
