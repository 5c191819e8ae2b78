/*
 * Binds the welcome screen layout, whose root is a ScrollView holding header, body and footer
 * sections, three buttons, a splash image and two labels. Only bind exists, so the caller inflates
 * the layout and passes its root. bind looks up the nine children in a fixed order, throws naming
 * the first id with no view, and otherwise builds the instance. getRoot returns a ScrollView
 * rather than a ConstraintLayout as the other bindings in this package do.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.resources.ViewIds;

public final class WelcomeScreenBinding implements ViewBinding {
  /**
   * The root type is ScrollView; bind's final cast fails with ClassCastException if the layout
   * root is anything else.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Found under ViewIds.bodyWelcome; the field name drops the suffix, so search by that id when
   * tracing it in the layout.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatButton btnGoToLogin;

  @NonNull
  public final AppCompatButton btnGoToRegistration;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final LinearLayout footerWelcome;

  @NonNull
  public final ConstraintLayout headerWelcome;

  @NonNull
  public final AppCompatImageView imgSplash;

  @NonNull
  public final SDHtmlTextView lblLoginMessage;

  @NonNull
  public final TextView lblWelcome;

  public WelcomeScreenBinding(@NonNull ScrollView rootView, @NonNull LinearLayout body,
      @NonNull AppCompatButton btnGoToLogin, @NonNull AppCompatButton btnGoToRegistration,
      @NonNull AppCompatButton btnSkip, @NonNull LinearLayout footerWelcome,
      @NonNull ConstraintLayout headerWelcome, @NonNull AppCompatImageView imgSplash,
      @NonNull SDHtmlTextView lblLoginMessage, @NonNull TextView lblWelcome) {
    this.rootView = rootView;
    this.body = body;
    this.btnGoToLogin = btnGoToLogin;
    this.btnGoToRegistration = btnGoToRegistration;
    this.btnSkip = btnSkip;
    this.footerWelcome = footerWelcome;
    this.headerWelcome = headerWelcome;
    this.imgSplash = imgSplash;
    this.lblLoginMessage = lblLoginMessage;
    this.lblWelcome = lblWelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Worked case: if only btnSkip were absent, body, btnGoToLogin and btnGoToRegistration pass,
      // id becomes btnSkip, the lookup returns null, and the exception names btnSkip.
      id = ViewIds.bodyWelcome;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.btnGoToLogin;
      AppCompatButton btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = ViewIds.btnGoToRegistration;
      AppCompatButton btnGoToRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRegistration == null) {
        break missingId;
      }

      id = ViewIds.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = ViewIds.footerWelcome;
      LinearLayout footerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (footerWelcome == null) {
        break missingId;
      }

      id = ViewIds.headerWelcome;
      ConstraintLayout headerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (headerWelcome == null) {
        break missingId;
      }

      id = ViewIds.imgSplash;
      AppCompatImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = ViewIds.lblLoginMessage;
      SDHtmlTextView lblLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblLoginMessage == null) {
        break missingId;
      }

      id = ViewIds.lblWelcome;
      TextView lblWelcome = ViewBindings.findChildViewById(rootView, id);
      if (lblWelcome == null) {
        break missingId;
      }

      // Every reference is non-null by this point, which is what the constructor's @NonNull
      // parameters rely on; the ScrollView cast is the one remaining way to fail.
      return new WelcomeScreenBinding((ScrollView) rootView, body, btnGoToLogin, btnGoToRegistration,
          btnSkip, footerWelcome, headerWelcome, imgSplash, lblLoginMessage, lblWelcome);
    }
    // Reached only through a break, so id still holds the failed lookup's value and the message
    // names that single view even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
