/*
 * Holds the views of an update form: a header, a message view of type SDHtmlClickableTextView, a
 * FormListContainer, an update button and a progress overlay. The class has no inflate, so bind
 * receives a root inflated elsewhere. bind looks up each id in order and either returns the
 * binding or throws, naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlClickableTextView;

public final class UpdateFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * FormListContainer and ProgressOverlay are separate library types; this binding only stores
   * them and calls none of their methods.
   */
  @NonNull
  public final FormListContainer formListContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final SDHtmlClickableTextView txtMessage;

  /**
   * The constructor accepts references as given; only bind checks that each one was found.
   */
  public UpdateFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnUpdate,
      @NonNull FormListContainer formListContainer, @NonNull ProgressOverlay progressOverlay,
      @NonNull AppCompatTextView txtHeader, @NonNull SDHtmlClickableTextView txtMessage) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.formListContainer = formListContainer;
    this.progressOverlay = progressOverlay;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFormBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      // Order matters only for reporting: with both btnUpdate and txtMessage absent, btnUpdate is
      // named because its lookup runs first.
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.formListContainer;
      FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      SDHtmlClickableTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A different root type throws ClassCastException
      // even though all five lookups succeeded.
      return new UpdateFormBinding((ConstraintLayout) rootView, btnUpdate, formListContainer,
          progressOverlay, txtHeader, txtMessage);
    }
    // getResourceName returns the full form, for example "telrirel.com.beautycard:id/txtHeader",
    // which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
