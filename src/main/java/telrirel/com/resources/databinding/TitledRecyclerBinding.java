/*
 * Wraps an already built view tree with a LinearLayoutCompat root, a RecyclerView and a TextView;
 * it has no inflate method. bind finds both children by id and throws NullPointerException naming
 * the first one that is missing.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.ViewIds;

public final class TitledRecyclerBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  public final TextView txtTitle;

  public TitledRecyclerBinding(LinearLayoutCompat rootView, RecyclerView recyclerView,
      TextView txtTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TitledRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      // recyclerView is checked first, so when both children are absent the error names
      // recyclerView.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new TitledRecyclerBinding((LinearLayoutCompat) rootView, recyclerView, txtTitle);
    }
    // Only a break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
