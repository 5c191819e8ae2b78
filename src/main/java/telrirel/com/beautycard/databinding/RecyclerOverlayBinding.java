/*
 * Binds a layout whose CoordinatorLayout root holds a ProgressOverlay and a RecyclerView, and
 * exposes both as final fields once bind finds them by id. bind throws NullPointerException naming
 * the first child it cannot find. No inflate method is declared, so the caller supplies an already
 * inflated tree.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class RecyclerOverlayBinding implements ViewBinding {
   public final CoordinatorLayout rootView;
   public final ProgressOverlay progressOverlay;
   public final RecyclerView recyclerView;

   public RecyclerOverlayBinding(CoordinatorLayout rootView, ProgressOverlay progressOverlay, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.progressOverlay = progressOverlay;
      this.recyclerView = recyclerView;
   }

   public static RecyclerOverlayBinding bind(View rootView) {
      int id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
      if (progressOverlay != null) {
         // Reached only after the overlay was found. If the RecyclerView is then absent, id names
         // it in the message.
         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
         if (recyclerView != null) {
            return new RecyclerOverlayBinding((CoordinatorLayout)rootView, progressOverlay, recyclerView);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * The CoordinatorLayout return type matches the cast done in bind.
    */
   @Override
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
