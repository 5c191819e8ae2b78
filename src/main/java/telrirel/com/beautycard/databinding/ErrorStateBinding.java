/*
 * Binds an error-state layout: a ConstraintLayout root holding a retry button, an image, a debug
 * text view, a clickable HTML message view and a title view. bind() finds the five children in
 * that order and builds the binding, or reports the first absent one through a
 * NullPointerException carrying its resource name. This class has no inflate method, so callers
 * must bind a view that is already inflated.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlClickableTextView;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageFilterView imgError;

  @NonNull
  public final AppCompatTextView txtDebugError;

  @NonNull
  public final SDHtmlClickableTextView txtMessageError;

  @NonNull
  public final AppCompatTextView txtTitleError;

  public ErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ImageFilterView imgError,
      @NonNull AppCompatTextView txtDebugError,
      @NonNull SDHtmlClickableTextView txtMessageError,
      @NonNull AppCompatTextView txtTitleError) {
    this.root = rootView;
    this.btnRetry = btnRetry;
    this.imgError = imgError;
    this.txtDebugError = txtDebugError;
    this.txtMessageError = txtMessageError;
    this.txtTitleError = txtTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below. Views found before it are
    // discarded, so no partly filled binding is ever returned.
    missingId: {
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageFilterView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.txtDebugError;
      AppCompatTextView txtDebugError = ViewBindings.findChildViewById(rootView, id);
      if (txtDebugError == null) {
        break missingId;
      }

      id = R.id.txtMessageError;
      SDHtmlClickableTextView txtMessageError = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageError == null) {
        break missingId;
      }

      id = R.id.txtTitleError;
      AppCompatTextView txtTitleError = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleError == null) {
        break missingId;
      }

      // Only the children are checked for null. The root itself must be a ConstraintLayout, so a
      // different root type fails here with a ClassCastException.
      return new ErrorStateBinding((ConstraintLayout) rootView, btnRetry, imgError, txtDebugError,
          txtMessageError, txtTitleError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
