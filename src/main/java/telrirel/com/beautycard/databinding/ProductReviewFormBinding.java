/*
 * Typed holder for a product review form. It covers a rating bar with its text and container, a
 * comment field, a send button, a sub header, a message text with an icon, two ConstraintLayout
 * Groups and a progress overlay, all under a ConstraintLayout root. Only bind is offered, so
 * callers pass an existing root. bind looks up twelve ids in alphabetical order and returns a
 * populated instance, or throws naming the first id absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class ProductReviewFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * formListContainer and ratingContainer are nested ConstraintLayouts found by id, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout formListContainer;

  /**
   * groupForm and groupMessage are ConstraintLayout Group helpers. Setting a Group's visibility
   * applies it to every view the Group references, so each shows or hides its views as one unit.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupMessage;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingContainer;

  /**
   * Despite sharing the txt prefix with the plain texts, this is an AppCompatEditText, so it holds
   * user input rather than display text.
   */
  @NonNull
  public final AppCompatEditText txtComment;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final AppCompatTextView txtRating;

  @NonNull
  public final AppCompatTextView txtSubHeader;

  public ProductReviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull ConstraintLayout formListContainer,
      @NonNull Group groupForm, @NonNull Group groupMessage, @NonNull ImageView imgIcon,
      @NonNull ProgressOverlay progressOverlay, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ConstraintLayout ratingContainer, @NonNull AppCompatEditText txtComment,
      @NonNull TextView txtMessage, @NonNull AppCompatTextView txtRating,
      @NonNull AppCompatTextView txtSubHeader) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.formListContainer = formListContainer;
    this.groupForm = groupForm;
    this.groupMessage = groupMessage;
    this.imgIcon = imgIcon;
    this.progressOverlay = progressOverlay;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.txtComment = txtComment;
    this.txtMessage = txtMessage;
    this.txtRating = txtRating;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewFormBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after an early exit from the block it names the missing
    // view.
    int id;
    missingId: {
      // Ids are checked alphabetically. With both imgIcon and txtRating absent, the exception
      // names imgIcon.
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.formListContainer;
      ConstraintLayout formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.groupForm;
      Group groupForm = ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = R.id.groupMessage;
      Group groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      ConstraintLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.txtComment;
      AppCompatEditText txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRating;
      AppCompatTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      AppCompatTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root cast comes last, so a wrong root
      // type raises ClassCastException rather than the missing-id error.
      return new ProductReviewFormBinding((ConstraintLayout) rootView, btnSend, formListContainer,
          groupForm, groupMessage, imgIcon, progressOverlay, ratingBar, ratingContainer, txtComment,
          txtMessage, txtRating, txtSubHeader);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
