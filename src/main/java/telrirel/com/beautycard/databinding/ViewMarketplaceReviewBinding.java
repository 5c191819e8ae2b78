/*
 * Binds a ConstraintLayout root holding a Barrier, an AppCompatRatingBar and two AppCompatTextView
 * children, txtComment and txtReviewer. inflate builds the tree from
 * R.layout.view_marketplace_review and passes it to bind. bind finds each child by id in
 * declaration order and throws NullPointerException naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewMarketplaceReviewBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * headerBarrier is a ConstraintLayout helper rather than content, yet bind still requires it. A
    * layout without it fails at the first lookup, before the rating bar or the texts are searched.
    */
   public final Barrier headerBarrier;
   public final AppCompatRatingBar ratingBar;
   public final AppCompatTextView txtComment;
   public final AppCompatTextView txtReviewer;

   public ViewMarketplaceReviewBinding(ConstraintLayout rootView, Barrier headerBarrier, AppCompatRatingBar ratingBar, AppCompatTextView txtComment, AppCompatTextView txtReviewer) {
      this.rootView = rootView;
      this.headerBarrier = headerBarrier;
      this.ratingBar = ratingBar;
      this.txtComment = txtComment;
      this.txtReviewer = txtReviewer;
   }

   public static ViewMarketplaceReviewBinding bind(View rootView) {
      int id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, R.id.headerBarrier);
      if (headerBarrier != null) {
         id = R.id.ratingBar;
         AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
         if (ratingBar != null) {
            // If the rating bar was found but txtComment is absent, id holds R.id.txtComment and
            // txtReviewer is never searched.
            id = R.id.txtComment;
            AppCompatTextView txtComment = ViewBindings.findChildViewById(rootView, R.id.txtComment);
            if (txtComment != null) {
               id = R.id.txtReviewer;
               AppCompatTextView txtReviewer = ViewBindings.findChildViewById(rootView, R.id.txtReviewer);
               if (txtReviewer != null) {
                  return new ViewMarketplaceReviewBinding((ConstraintLayout)rootView, headerBarrier, ratingBar, txtComment, txtReviewer);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ViewMarketplaceReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false and then calling addView only on request attaches the root at most
      // once. When attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.view_marketplace_review, parent, false);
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
