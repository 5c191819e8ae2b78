/*
 * Binds the fragment_login layout, even though the class name does not follow it, to a sign-in
 * form. The form has a header, email and password input layouts with their edit fields, an error
 * message, a login button, two link-style text views and a progress overlay. inflate creates the
 * tree, and bind finds all ten views by ID in declaration order. bind throws at the first absent
 * view, naming its resource. The input layouts and their edit texts are looked up separately by
 * their own IDs, so each pair must carry both IDs in the layout.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.beautycard.widget.link.SDUnderLineTextView;

/**
 * Binds fragment_login.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDHtmlTextView lblHeader;

  /**
   * The outer input layout, which wraps editEmail. Both are bound, so code can reach the container
   * or the typed text.
   */
  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputEditText editEmail;

  /**
   * Outer layout paired with editPassword, bound the same way as the email pair.
   */
  @NonNull
  public final TextInputLayout txtPassword;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  /**
   * Filled from R.id.btnLogin, not from an ID matching this field's name.
   */
  @NonNull
  public final AppCompatButton loginButton;

  /**
   * Filled from R.id.btnForgotPassword.
   */
  @NonNull
  public final SDUnderLineTextView forgotPasswordButton;

  /**
   * Filled from R.id.btnTroubleLoggingIn.
   */
  @NonNull
  public final SDUnderLineTextView troubleLoggingInButton;

  @NonNull
  public final ProgressOverlay progressOverlay;

  public LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SDHtmlTextView lblHeader, @NonNull TextInputLayout txtEmail, @NonNull TextInputEditText editEmail, @NonNull TextInputLayout txtPassword, @NonNull TextInputEditText editPassword, @NonNull AppCompatTextView txtErrorMessage, @NonNull AppCompatButton loginButton, @NonNull SDUnderLineTextView forgotPasswordButton, @NonNull SDUnderLineTextView troubleLoggingInButton, @NonNull ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.lblHeader = lblHeader;
    this.txtEmail = txtEmail;
    this.editEmail = editEmail;
    this.txtPassword = txtPassword;
    this.editPassword = editPassword;
    this.txtErrorMessage = txtErrorMessage;
    this.loginButton = loginButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.troubleLoggingInButton = troubleLoggingInButton;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attaching happens
    // only below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out, id names the failing view.
    missingId: {
      id = R.id.lblHeader;
      SDHtmlTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Example: if txtEmail is found but editEmail is not, id equals R.id.editEmail at the break.
      // The message reports it, and the password fields and later views are not searched.
      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputLayout txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      AppCompatTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The first lookup whose ID differs from the field name; R.id.btnLogin must exist in the
      // layout.
      id = R.id.btnLogin;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      SDUnderLineTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.btnTroubleLoggingIn;
      SDUnderLineTextView troubleLoggingInButton = ViewBindings.findChildViewById(rootView, id);
      if (troubleLoggingInButton == null) {
        break missingId;
      }

      // The last required view. Reaching the return means all ten lookups succeeded.
      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LoginFragmentBinding((ConstraintLayout) rootView, lblHeader, txtEmail, editEmail, txtPassword, editPassword, txtErrorMessage, loginButton, forgotPasswordButton, troubleLoggingInButton, progressOverlay);
    }
    // getResourceName gives the full package:id/name of the failed ID, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
