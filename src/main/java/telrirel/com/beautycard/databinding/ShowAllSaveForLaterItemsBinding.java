/*
 * Holds typed references to the close button, list, done button and progress overlay of the
 * dialog_show_all_save_for_later_items layout. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they inflated themselves. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set. getRoot returns the ConstraintLayout the children were
 * found under.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * Binds dialog_show_all_save_for_later_items.
 */
public final class ShowAllSaveForLaterItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ProgressOverlay progressOverlay;

  public ShowAllSaveForLaterItemsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton doneButton, @NonNull ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.doneButton = doneButton;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllSaveForLaterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root takes no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllSaveForLaterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params;
    // attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_show_all_save_for_later_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllSaveForLaterItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found, and the ids after it are never tried.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new ShowAllSaveForLaterItemsBinding((ConstraintLayout) rootView, closeButton, recyclerView, doneButton, progressOverlay);
    }
    // getResourceName turns the stored id into its full resource name, for example
    // package:id/doneButton, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
