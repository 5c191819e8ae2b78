/*
 * Binds a look item with an image, a header text and an inner ConstraintLayout container, all
 * under a ConstraintLayout root. inflate creates the tree from its layout resource and delegates
 * to bind. bind resolves imgLook, layoutContainer and txtHeader in that order and throws, naming
 * the first one missing.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupLookHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLook;

  /**
   * A separate child found by its own id, distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView txtHeader;

  public MakeupLookHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLook,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgLook = imgLook;
    this.layoutContainer = layoutContainer;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeupLookHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only shapes the layout params. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vc_makeup_list_look_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeupLookHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both imgLook and txtHeader are missing, the exception names imgLook because it is
      // checked first.
      id = R.id.imgLook;
      ImageView imgLook = ViewBindings.findChildViewById(rootView, id);
      if (imgLook == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed.
      return new MakeupLookHolderBinding((ConstraintLayout) rootView, imgLook, layoutContainer,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
