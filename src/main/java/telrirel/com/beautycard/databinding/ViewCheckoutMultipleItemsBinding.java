/*
 * Binds a ConstraintLayout row that holds a divider, a disclosure image, a RecyclerView of items
 * and a title. inflate builds the tree from R.layout.view_checkout_multiple_items and hands it to
 * bind. bind finds the four children by id in that order and either builds the binding or throws
 * NullPointerException naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewCheckoutMultipleItemsBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * divider is typed as plain View, so a view of any class with this id satisfies its lookup. The
    * other three must match their declared classes, or the lookup fails with ClassCastException.
    */
   public final View divider;
   public final ImageView imgDisclosure;
   public final RecyclerView rvItems;
   public final TextView txtTitle;

   public ViewCheckoutMultipleItemsBinding(ConstraintLayout rootView, View divider, ImageView imgDisclosure, RecyclerView rvItems, TextView txtTitle) {
      this.rootView = rootView;
      this.divider = divider;
      this.imgDisclosure = imgDisclosure;
      this.rvItems = rvItems;
      this.txtTitle = txtTitle;
   }

   public static ViewCheckoutMultipleItemsBinding bind(View rootView) {
      int id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider != null) {
         id = R.id.imgDisclosure;
         ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, R.id.imgDisclosure);
         if (imgDisclosure != null) {
            // Worked case: with divider and imgDisclosure present but no rvItems, id is
            // R.id.rvItems when the chain stops, and txtTitle is never searched.
            id = R.id.rvItems;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rvItems);
            if (rvItems != null) {
               id = R.id.txtTitle;
               TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
               if (txtTitle != null) {
                  return new ViewCheckoutMultipleItemsBinding((ConstraintLayout)rootView, divider, imgDisclosure, rvItems, txtTitle);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ViewCheckoutMultipleItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates against parent without attaching, so the parent supplies layout params. addView
      // below attaches the root only on request, which needs a non-null parent.
      View root = inflater.inflate(R.layout.view_checkout_multiple_items, parent, false);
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
