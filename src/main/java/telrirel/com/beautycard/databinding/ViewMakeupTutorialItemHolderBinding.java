/*
 * Binds a ConstraintLayout item holding an image and two text views, txtSubtitle and txtTitle.
 * inflate builds the tree and passes it to bind, which finds the three children by id and returns
 * the binding, or throws NullPointerException naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewMakeupTutorialItemHolderBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView imgTutorial;
   public final TextView txtSubtitle;
   public final TextView txtTitle;

   public ViewMakeupTutorialItemHolderBinding(ConstraintLayout rootView, ImageView imgTutorial, TextView txtSubtitle, TextView txtTitle) {
      this.rootView = rootView;
      this.imgTutorial = imgTutorial;
      this.txtSubtitle = txtSubtitle;
      this.txtTitle = txtTitle;
   }

   public static ViewMakeupTutorialItemHolderBinding bind(View rootView) {
      int id = R.id.imgTutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, R.id.imgTutorial);
      if (imgTutorial != null) {
         // Reached only after imgTutorial is found. From here on, a missing txtSubtitle or
         // txtTitle puts its own id into the message.
         id = R.id.txtSubtitle;
         TextView txtSubtitle = ViewBindings.findChildViewById(rootView, R.id.txtSubtitle);
         if (txtSubtitle != null) {
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
            if (txtTitle != null) {
               return new ViewMakeupTutorialItemHolderBinding((ConstraintLayout)rootView, imgTutorial, txtSubtitle, txtTitle);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ViewMakeupTutorialItemHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout read here is R.layout.vc_makeup_tutorial_item_holder, whose name does not
      // follow the class name. bind does not depend on which layout was inflated, only on the
      // three ids being present under the root.
      View root = inflater.inflate(R.layout.vc_makeup_tutorial_item_holder, parent, false);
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
