/*
 * Gives typed access to the edit_giftcard_dialog layout: a FrameLayout container and a ComposeView
 * named editGiftCardToolbar under a ConstraintLayout root. inflate builds the tree and bind checks
 * both children by id, returning a binding only when both are present.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds edit_giftcard_dialog.
 */
public final class EditGiftCardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain FrameLayout; the binding tracks none of its children.
   */
  @NonNull
  public final FrameLayout editGiftCardContainer;

  /**
   * Empty until a caller gives it a composable through ComposeView's setContent.
   */
  @NonNull
  public final ComposeView editGiftCardToolbar;

  public EditGiftCardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout editGiftCardContainer, @NonNull ComposeView editGiftCardToolbar) {
    this.rootView = rootView;
    this.editGiftCardContainer = editGiftCardContainer;
    this.editGiftCardToolbar = editGiftCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGiftCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent resolve the root's layout params, and the root is
    // then added by hand only if asked.
    View root = inflater.inflate(R.layout.edit_giftcard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGiftCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups. If editGiftCardContainer is absent, the block exits at once and
    // editGiftCardToolbar is never searched, so the error names the container.
    missingId: {
      id = R.id.editGiftCardContainer;
      FrameLayout editGiftCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (editGiftCardContainer == null) {
        break missingId;
      }

      id = R.id.editGiftCardToolbar;
      ComposeView editGiftCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editGiftCardToolbar == null) {
        break missingId;
      }

      return new EditGiftCardDialogBinding((ConstraintLayout) rootView, editGiftCardContainer, editGiftCardToolbar);
    }
    // Turns the int id into its resource name, so the message is readable rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
