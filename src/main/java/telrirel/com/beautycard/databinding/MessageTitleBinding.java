/*
 * Binds an existing ConstraintLayout holding a title text view and a message view of type
 * SDHtmlClickableTextView. bind resolves message first, then title, and throws on the first one
 * missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlClickableTextView;

public final class MessageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDHtmlClickableTextView message;

  @NonNull
  public final AppCompatTextView title;

  public MessageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDHtmlClickableTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTitleBinding bind(@NonNull View rootView) {
    // A missing message view breaks out before title is searched, so the exception names message
    // even when both are absent. The root is cast to ConstraintLayout only after both views are
    // found.
    int id;
    missingId: {
      id = R.id.message;
      SDHtmlClickableTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessageTitleBinding((ConstraintLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
