/*
 * Binds one row of the view_store_detail_hours_item layout, pairing a day text view with an hours
 * text view. inflate creates the row and bind checks both ids before returning.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class StoreHoursItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtHour;

  public StoreHoursItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtDay,
      @NonNull TextView txtHour) {
    this.rootView = rootView;
    this.txtDay = txtDay;
    this.txtHour = txtHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row the parent's layout parameters. With
    // attachToParent false, the caller adds the row later, for example after filling txtDay and
    // txtHour.
    View root = inflater.inflate(R.layout.view_store_detail_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHoursItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      // This is reached only if txtDay was found, so when txtHour alone is missing the exception
      // names txtHour.
      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups but fails here with
      // ClassCastException.
      return new StoreHoursItemBinding((ConstraintLayout) rootView, txtDay, txtHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
