/*
 * Binds the views of a dialog layout: two action buttons, a close button, a footer row, a progress
 * overlay, a cart RecyclerView, a title and a divider. inflate creates the tree from its layout
 * resource and hands the root to bind. bind resolves eight child ids in a fixed order and either
 * returns a populated instance or throws, naming the first id that is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class ItemsAvailabilityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changeDeliveryButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout lnrContentActionsFooter;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Arguments are positional and stored one-to-one. The three button parameters keep their id
   * names but land in fields named changeDeliveryButton, continueButton and closeButton. Swapping
   * the two AppCompatButton arguments would still compile but would wire the wrong buttons.
   */
  public ItemsAvailabilityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeDelivery, @NonNull AppCompatButton btnContinue,
      @NonNull ImageButton btnTopClose, @NonNull LinearLayout lnrContentActionsFooter,
      @NonNull ProgressOverlay progressOverlay, @NonNull RecyclerView recyclerViewCart,
      @NonNull TextView txtTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.changeDeliveryButton = btnChangeDelivery;
    this.continueButton = btnContinue;
    this.closeButton = btnTopClose;
    this.lnrContentActionsFooter = lnrContentActionsFooter;
    this.progressOverlay = progressOverlay;
    this.recyclerViewCart = recyclerViewCart;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsAvailabilityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from the parent without attaching it; attaching happens below only on request. With
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_items_availability_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAvailabilityDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the failure path after the block reports the id that was
    // being searched when the block was left.
    int id;
    missingId: {
      // Ids are checked in this order. If both btnContinue and txtTitle are absent, the exception
      // names btnContinue because it is reached first.
      id = R.id.btnChangeDelivery;
      AppCompatButton btnChangeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDelivery == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTopClose;
      ImageButton btnTopClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopClose == null) {
        break missingId;
      }

      id = R.id.lnrContentActionsFooter;
      LinearLayout lnrContentActionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (lnrContentActionsFooter == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerViewCart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast comes last, so a root of
      // another type raises ClassCastException instead of the missing-id error.
      return new ItemsAvailabilityDialogBinding((ConstraintLayout) rootView, btnChangeDelivery,
          btnContinue, btnTopClose, lnrContentActionsFooter, progressOverlay, recyclerViewCart,
          txtTitle, viewDivider);
    }
    // The block label and this local share the name missingId, which Java permits because labels
    // have their own namespace. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
