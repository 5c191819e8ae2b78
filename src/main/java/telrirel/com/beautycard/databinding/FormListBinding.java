/*
 * Gives typed access to three children of a ConstraintLayout root: a FormListContainer, a
 * ProgressOverlay and a TextView. No inflate method is declared, so the layout is inflated
 * elsewhere and passed to bind. bind finds the children in that order and throws
 * NullPointerException naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class FormListBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final FormListContainer formListContainer;
   public final ProgressOverlay progressOverlay;
   public final TextView txtSubHeader;

   public FormListBinding(ConstraintLayout rootView, FormListContainer formListContainer, ProgressOverlay progressOverlay, TextView txtSubHeader) {
      this.rootView = rootView;
      this.formListContainer = formListContainer;
      this.progressOverlay = progressOverlay;
      this.txtSubHeader = txtSubHeader;
   }

   public static FormListBinding bind(View rootView) {
      int id = R.id.formListContainer;
      FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, R.id.formListContainer);
      if (formListContainer != null) {
         // id is advanced before each lookup. For a tree that has the container but no overlay,
         // the throw reports R.id.progressOverlay and txtSubHeader is never searched.
         id = R.id.progressOverlay;
         ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
         if (progressOverlay != null) {
            id = R.id.txtSubHeader;
            TextView txtSubHeader = ViewBindings.findChildViewById(rootView, R.id.txtSubHeader);
            if (txtSubHeader != null) {
               // The root is cast only after all three children are found, so a root of another
               // class fails here with ClassCastException.
               return new FormListBinding((ConstraintLayout)rootView, formListContainer, progressOverlay, txtSubHeader);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
