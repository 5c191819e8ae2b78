/*
 * Binds a ConstraintLayout whose only required child is a Button found by R.id.btnViewAllReviews.
 * inflate builds the tree from R.layout.view_marketplace_view_all_reviews and hands it to bind.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewMarketplaceViewAllReviewsBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Button btnViewAllReviews;

   public ViewMarketplaceViewAllReviewsBinding(ConstraintLayout rootView, Button btnViewAllReviews) {
      this.rootView = rootView;
      this.btnViewAllReviews = btnViewAllReviews;
   }

   public static ViewMarketplaceViewAllReviewsBinding bind(View rootView) {
      // With a single lookup, no id variable is kept and the id is named directly in the message.
      // The root is cast only after the button is found, so a root of the wrong class gives
      // ClassCastException instead.
      Button btnViewAllReviews = ViewBindings.findChildViewById(rootView, R.id.btnViewAllReviews);
      if (btnViewAllReviews == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnViewAllReviews)));
      } else {
         return new ViewMarketplaceViewAllReviewsBinding((ConstraintLayout)rootView, btnViewAllReviews);
      }
   }

   public static ViewMarketplaceViewAllReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_marketplace_view_all_reviews, parent, false);
      // addView runs only when attachToParent is true, and then needs a non-null parent.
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
