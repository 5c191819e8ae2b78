/*
 * Binds a layout whose root is a NestedScrollView containing a map fragment container, two
 * recycler lists, two labels and three text views. Only bind is offered, so the view tree comes
 * from outside. bind resolves the eight children in a fixed order. It yields a binding with every
 * field set, or throws an exception naming the first child it could not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class StoreDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView availableServiceLabel;

  @NonNull
  public final TextView openingTimesLabel;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RecyclerView hoursList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView openingTimeText;

  @NonNull
  public final TextView storeNameText;

  public StoreDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView availableServiceLabel, @NonNull TextView openingTimesLabel,
      @NonNull FragmentContainerView map, @NonNull RecyclerView hoursList,
      @NonNull RecyclerView serviceList, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView openingTimeText, @NonNull TextView storeNameText) {
    this.rootView = rootView;
    this.availableServiceLabel = availableServiceLabel;
    this.openingTimesLabel = openingTimesLabel;
    this.map = map;
    this.hoursList = hoursList;
    this.serviceList = serviceList;
    this.addressText = addressText;
    this.openingTimeText = openingTimeText;
    this.storeNameText = storeNameText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailBinding bind(@NonNull View rootView) {
    // Each id is stored before its search, so a break out of missingId leaves it naming the failed
    // view. For instance, if recyclerViewService is the only absent child, the first four lookups
    // pass and the fifth breaks. The exception then names recyclerViewService, and the last three
    // views are never searched.
    int id;
    missingId: {
      id = R.id.lblAvailableService;
      // The lookup order below decides which id is reported when several views are missing.
      TextView availableServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceLabel == null) {
        break missingId;
      }

      id = R.id.lblOpeningTimes;
      TextView openingTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingTimesLabel == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recyclerViewHours;
      RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      id = R.id.recyclerViewService;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txtOpeningTime;
      AppCompatTextView openingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeText == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all eight children are found. A root of
      // another type therefore fails with ClassCastException instead of the missing-view message.
      return new StoreDetailBinding((NestedScrollView) rootView, availableServiceLabel,
          openingTimesLabel, map, hoursList, serviceList, addressText, openingTimeText,
          storeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
