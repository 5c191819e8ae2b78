/*
 * Binds a dialog layout whose ConstraintLayout root holds a FrameLayout container and a
 * ComposeView toolbar. inflate builds the tree from R.layout.edit_giftcard_dialog and hands it to
 * bind. bind finds both children by id and throws NullPointerException naming the first one
 * absent; the result exposes only those two views and the root.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class EditGiftcardDialogBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final FrameLayout editGiftCardContainer;
   public final ComposeView editGiftCardToolbar;

   public EditGiftcardDialogBinding(ConstraintLayout rootView, FrameLayout editGiftCardContainer, ComposeView editGiftCardToolbar) {
      this.rootView = rootView;
      this.editGiftCardContainer = editGiftCardContainer;
      this.editGiftCardToolbar = editGiftCardToolbar;
   }

   public static EditGiftcardDialogBinding bind(View rootView) {
      int id = R.id.editGiftCardContainer;
      FrameLayout editGiftCardContainer = ViewBindings.findChildViewById(rootView, R.id.editGiftCardContainer);
      if (editGiftCardContainer != null) {
         // If the container was found but the toolbar is absent, id now holds
         // R.id.editGiftCardToolbar and the message names it.
         id = R.id.editGiftCardToolbar;
         ComposeView editGiftCardToolbar = ViewBindings.findChildViewById(rootView, R.id.editGiftCardToolbar);
         if (editGiftCardToolbar != null) {
            return new EditGiftcardDialogBinding((ConstraintLayout)rootView, editGiftCardContainer, editGiftCardToolbar);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static EditGiftcardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the parent supply layout params without attaching the view.
      // Attaching happens at most once, through addView below and only on request, and parent must
      // then be non-null.
      View root = inflater.inflate(R.layout.edit_giftcard_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
