/*
 * Binds view_info_holder, whose root holds an SDHtmlTextView message and a TextView title. inflate
 * builds the tree without attaching it, optionally adds it to parent, then calls bind, which finds
 * both children by ID and throws a NullPointerException naming the first missing one.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;

public final class InfoHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDHtmlTextView infoMessage;

  @NonNull
  public final TextView infoTitle;

  public InfoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDHtmlTextView infoMessage, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout parameters for that
    // parent while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.view_info_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // infoMessage is checked before infoTitle, so when both are missing the exception names
      // infoMessage.
      id = R.id.infoMessage;
      SDHtmlTextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      return new InfoHolderBinding((ConstraintLayout) rootView, infoMessage, infoTitle);
    }
    // id still holds the ID of the failed lookup when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
