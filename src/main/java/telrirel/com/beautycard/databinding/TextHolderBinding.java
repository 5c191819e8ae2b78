/*
 * Wraps a FrameLayout layout holding a single TextView. inflate builds it from vc_text_holder, and
 * bind confirms that txtHolder exists below the root.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class TextHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtHolder;

  public TextHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView txtHolder) {
    this.rootView = rootView;
    this.txtHolder = txtHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_text_holder, parent, false);
    // addView is called on parent here, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHolderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      id = R.id.txtHolder;
      // The search covers the root's descendants, so txtHolder need not be a direct child of the
      // FrameLayout.
      TextView txtHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtHolder == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new TextHolderBinding((FrameLayout) rootView, txtHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
