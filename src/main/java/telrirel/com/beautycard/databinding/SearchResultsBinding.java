/*
 * Collects the views of a search results screen: a SearchView inside its container, the result
 * RecyclerView, an empty state, the switchAvailableStock switch, a quantity field with an
 * add-to-basket control, and a progress overlay. bind is the only factory, so the caller passes a
 * root it has already inflated. Each id is looked up in turn, and the binding is built only if all
 * are present. Otherwise the first absent id is named in a NullPointerException.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnAddToBasket is a ConstraintLayout, not a Button, so click handling and enabled state must
   * be set on the layout itself; txtAddToBasket is a separate field.
   */
  @NonNull
  public final ConstraintLayout btnAddToBasket;

  @NonNull
  public final AppCompatImageButton btnNavigation;

  @NonNull
  public final EditText editQuantity;

  /**
   * emptyViewGroup is a ConstraintLayout Group, so changing its visibility changes each view it
   * references, such as the empty image and text if the layout lists them.
   */
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout lnrContentSwitch;

  /**
   * ProgressOverlay comes from a separate widget library; this binding only holds the reference
   * and calls nothing on it.
   */
  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * A second ConstraintLayout besides the root. searchView is looked up from rootView, not from
   * this container, so the lookup succeeds wherever searchView sits in the tree.
   */
  @NonNull
  public final ConstraintLayout searchViewContainer;

  @NonNull
  public final SwitchCompat switchAvailableStock;

  @NonNull
  public final TextView txtAddToBasket;

  @NonNull
  public final TextView txtEmpty;

  public SearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddToBasket, @NonNull AppCompatImageButton btnNavigation,
      @NonNull EditText editQuantity, @NonNull Group emptyViewGroup, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout lnrContentSwitch, @NonNull ProgressOverlay progressOverlay,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull ConstraintLayout searchViewContainer, @NonNull SwitchCompat switchAvailableStock,
      @NonNull TextView txtAddToBasket, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnAddToBasket = btnAddToBasket;
    this.btnNavigation = btnNavigation;
    this.editQuantity = editQuantity;
    this.emptyViewGroup = emptyViewGroup;
    this.imgEmpty = imgEmpty;
    this.lnrContentSwitch = lnrContentSwitch;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.switchAvailableStock = switchAvailableStock;
    this.txtAddToBasket = txtAddToBasket;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate is offered, so this must receive the root of an already inflated layout.
   */
  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      // Lookups run alphabetically by id name. If both imgEmpty and txtEmpty are missing, only
      // imgEmpty is reported, because its lookup runs first and the break skips the rest.
      id = R.id.btnAddToBasket;
      ConstraintLayout btnAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBasket == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      AppCompatImageButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      EditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.emptyViewGroup;
      Group emptyViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.lnrContentSwitch;
      LinearLayout lnrContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lnrContentSwitch == null) {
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      ConstraintLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.switchAvailableStock;
      SwitchCompat switchAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (switchAvailableStock == null) {
        break missingId;
      }

      id = R.id.txtAddToBasket;
      TextView txtAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBasket == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned views. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new SearchResultsBinding((ConstraintLayout) rootView, btnAddToBasket, btnNavigation,
          editQuantity, emptyViewGroup, imgEmpty, lnrContentSwitch, progressOverlay, recyclerView,
          searchView, searchViewContainer, switchAvailableStock, txtAddToBasket, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name of id, so for a missing txtEmpty the
    // text ends with id/txtEmpty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
