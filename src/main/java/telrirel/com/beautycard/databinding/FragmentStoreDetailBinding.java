/*
 * Binds fragment_store_detail, a scrolling store page with a name, address, opening time, hours
 * list, service list and map container. bind looks up the eight views in order. Its first failed
 * lookup ends the search and throws NullPointerException with that view's resource name. Several
 * fields are named differently from their layout IDs, so renaming an ID in the layout means
 * editing the matching R.id reference in bind, not the field.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_store_detail.
 */
public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from R.id.txtStoreName, not from an ID matching this field's name.
   */
  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView txtOpeningTime;

  @NonNull
  public final TextView lblOpeningTimes;

  /**
   * Filled from R.id.recyclerViewHours.
   */
  @NonNull
  public final RecyclerView hoursList;

  @NonNull
  public final TextView lblAvailableService;

  /**
   * Filled from R.id.recyclerViewService.
   */
  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final FragmentContainerView map;

  public FragmentStoreDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView storeNameText, @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView txtOpeningTime, @NonNull TextView lblOpeningTimes, @NonNull RecyclerView hoursList, @NonNull TextView lblAvailableService, @NonNull RecyclerView serviceList, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.storeNameText = storeNameText;
    this.addressText = addressText;
    this.txtOpeningTime = txtOpeningTime;
    this.lblOpeningTimes = lblOpeningTimes;
    this.hoursList = hoursList;
    this.lblAvailableService = lblAvailableService;
    this.serviceList = serviceList;
    this.map = map;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. A true attachToParent requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out, id holds the ID that
    // failed.
    missingId: {
      id = R.id.txtStoreName;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txtOpeningTime;
      AppCompatTextView txtOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOpeningTime == null) {
        break missingId;
      }

      id = R.id.lblOpeningTimes;
      TextView lblOpeningTimes = ViewBindings.findChildViewById(rootView, id);
      if (lblOpeningTimes == null) {
        break missingId;
      }

      // Example: if the layout lacks recyclerViewHours, id equals R.id.recyclerViewHours at the
      // break. The error names it, and the service list and map are never searched.
      id = R.id.recyclerViewHours;
      RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      id = R.id.lblAvailableService;
      TextView lblAvailableService = ViewBindings.findChildViewById(rootView, id);
      if (lblAvailableService == null) {
        break missingId;
      }

      id = R.id.recyclerViewService;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // Last lookup. A failure here still means every earlier view was found.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Reached only when all eight views are non-null. A root of another type fails the cast.
      return new FragmentStoreDetailBinding((NestedScrollView) rootView, storeNameText, addressText, txtOpeningTime, lblOpeningTimes, hoursList, lblAvailableService, serviceList, map);
    }
    // The numeric ID becomes a readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
