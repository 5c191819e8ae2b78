/*
 * Binds a card-widget list screen whose root is a ConstraintLayout. bind looks up three required
 * children by id: a ViewCardWidget, a ProgressOverlay and a RecyclerView. It hands them with the
 * root to the constructor, which keeps them in final public fields. No inflate method is offered,
 * so the caller inflates the layout and passes in its root.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewCardWidget;

/**
 * A view binding that represents a {@link android.view.View} used in Card Widget List.
 */
public final class CardWidgetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewCardWidget cardWidget;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public CardWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCardWidget cardWidget, @NonNull ProgressOverlay progressOverlay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardWidget = cardWidget;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id being searched. For example, if cardWidget is found but progressOverlay is not,
    // id is R.id.progressOverlay when the break fires, and that name goes into the message.
    missingId:
    {
      id = R.id.cardWidget;
      ViewCardWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if it is
      // not a ConstraintLayout.
      return new CardWidgetListBinding((ConstraintLayout) rootView, cardWidget, progressOverlay,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
