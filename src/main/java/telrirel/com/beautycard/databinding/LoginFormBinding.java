/*
 * Typed holder for the views of a login form. It covers email and password fields with their
 * TextInputLayout wrappers, a login button, two underlined text links, an HTML header label, an
 * error message text, a constraint Barrier and a progress overlay. Only bind is offered, so
 * callers pass a root that already exists. bind looks up eleven ids in alphabetical order and
 * returns a populated instance, or throws naming the first id it could not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.beautycard.widget.link.SDUnderLineTextView;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget. It is still required
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final SDUnderLineTextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final SDUnderLineTextView btnTroubleLoggingIn;

  /**
   * editEmail and editPassword are the text inputs themselves, while txtEmail and txtPassword are
   * their TextInputLayout wrappers, which is where Material shows hints and field errors.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final SDHtmlTextView lblHeader;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  @NonNull
  public final TextInputLayout txtPassword;

  public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierButtons,
      @NonNull SDUnderLineTextView btnForgotPassword, @NonNull AppCompatButton btnLogin,
      @NonNull SDUnderLineTextView btnTroubleLoggingIn, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editPassword, @NonNull SDHtmlTextView lblHeader,
      @NonNull ProgressOverlay progressOverlay, @NonNull TextInputLayout txtEmail,
      @NonNull AppCompatTextView txtErrorMessage, @NonNull TextInputLayout txtPassword) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnTroubleLoggingIn = btnTroubleLoggingIn;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.lblHeader = lblHeader;
    this.progressOverlay = progressOverlay;
    this.txtEmail = txtEmail;
    this.txtErrorMessage = txtErrorMessage;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so that, on leaving the block early, it names the view that
    // was not found.
    int id;
    missingId: {
      // Ids are checked alphabetically, so when several are absent the message names the earliest.
      // For example, with both lblHeader and txtEmail gone, it names lblHeader.
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      SDUnderLineTextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTroubleLoggingIn;
      SDUnderLineTextView btnTroubleLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleLoggingIn == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.lblHeader;
      SDHtmlTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      AppCompatTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputLayout txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast happens here, so a root that
      // is not a ConstraintLayout fails with ClassCastException rather than the missing-id
      // message.
      return new LoginFormBinding((ConstraintLayout) rootView, barrierButtons, btnForgotPassword,
          btnLogin, btnTroubleLoggingIn, editEmail, editPassword, lblHeader, progressOverlay,
          txtEmail, txtErrorMessage, txtPassword);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
