/*
 * Gives typed access to a layout with a title, a message view of type SDHtmlLinkClickableTextView,
 * OK and Cancel buttons, and a progress section made of a Group, a label and a ProgressBar. bind
 * resolves seven child ids in a fixed order against the given root and returns a binding only when
 * every one resolves. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Found by R.id.grpProgress like any other child, so the layout must declare this Group or bind
   * throws.
   */
  @NonNull
  public final Group progressGroup;

  /**
   * Found by R.id.lblMessage; titleText and progressLabel likewise come from R.id.lblTitle and
   * R.id.lblProgress, so the field names do not match the layout ids.
   */
  @NonNull
  public final SDHtmlLinkClickableTextView messageText;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton okButton,
      @NonNull Group progressGroup, @NonNull SDHtmlLinkClickableTextView messageText,
      @NonNull TextView progressLabel, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.progressGroup = progressGroup;
    this.messageText = messageText;
    this.progressLabel = progressLabel;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The cancel button is checked first, so a layout missing both buttons reports btnCancel. Each
    // later id is tried only after every earlier one has resolved.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.grpProgress;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      SDHtmlLinkClickableTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.lblProgress;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          progressGroup, messageText, progressLabel, titleText, progressBar);
    }
    // id still holds the value of the failed lookup, because each id assignment comes just before
    // its lookup and the break skips every later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
