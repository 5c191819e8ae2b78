/*
 * Wraps an already built view tree with a LinearLayout root, an AppCompatButton and an
 * SDHtmlLinkClickableTextView. No inflate method exists, so bind is the only way to get one. Each
 * child is looked up by id, and the first one missing ends in a NullPointerException naming it.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;
import telrirel.com.resources.ViewIds;

public final class DisclaimerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnCloseDisclaimer;

  public final SDHtmlLinkClickableTextView txtDisclaimer;

  public DisclaimerBinding(LinearLayout rootView, AppCompatButton btnCloseDisclaimer,
      SDHtmlLinkClickableTextView txtDisclaimer) {
    this.rootView = rootView;
    this.btnCloseDisclaimer = btnCloseDisclaimer;
    this.txtDisclaimer = txtDisclaimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DisclaimerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnCloseDisclaimer;
      AppCompatButton btnCloseDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDisclaimer == null) {
        break missingId;
      }

      // Looked up second, so it is named in the error only when the button was found.
      id = ViewIds.txtDisclaimer;
      SDHtmlLinkClickableTextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DisclaimerBinding((LinearLayout) rootView, btnCloseDisclaimer, txtDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
