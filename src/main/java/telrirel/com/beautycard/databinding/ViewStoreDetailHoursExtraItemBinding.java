/*
 * Binds a ConstraintLayout item with two TextViews, txtItem and txtValue. inflate builds the tree
 * from R.layout.view_store_detail_hours_extra_item and hands it to bind. bind finds both children
 * by id and throws NullPointerException naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewStoreDetailHoursExtraItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView txtItem;
   public final TextView txtValue;

   public ViewStoreDetailHoursExtraItemBinding(ConstraintLayout rootView, TextView txtItem, TextView txtValue) {
      this.rootView = rootView;
      this.txtItem = txtItem;
      this.txtValue = txtValue;
   }

   public static ViewStoreDetailHoursExtraItemBinding bind(View rootView) {
      int id = R.id.txtItem;
      TextView txtItem = ViewBindings.findChildViewById(rootView, R.id.txtItem);
      if (txtItem != null) {
         // Only reached once txtItem is found. If txtValue is then missing, the reported id is
         // R.id.txtValue.
         id = R.id.txtValue;
         TextView txtValue = ViewBindings.findChildViewById(rootView, R.id.txtValue);
         if (txtValue != null) {
            return new ViewStoreDetailHoursExtraItemBinding((ConstraintLayout)rootView, txtItem, txtValue);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ViewStoreDetailHoursExtraItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates against parent without attaching, so the parent supplies layout params. addView
      // attaches the root only on request and then needs a non-null parent.
      View root = inflater.inflate(R.layout.view_store_detail_hours_extra_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the same root object that was passed to bind, typed as ConstraintLayout.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
