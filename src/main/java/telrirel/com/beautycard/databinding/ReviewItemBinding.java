/*
 * Binds the view_review_item layout to a holder with twelve children: three image buttons, a
 * Group, a nested RecyclerView, a RatingBar and six text views, all under a ConstraintLayout root.
 * inflate creates the hierarchy and passes its root to bind. bind resolves every child by id in
 * declaration order and throws an exception naming the first one it cannot find. Each holder
 * belongs to one inflated hierarchy, since its fields cannot be reassigned.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ReviewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton btnNegative;

  public final ImageButton btnPositive;

  public final ImageButton btnReport;

  /**
   * A ConstraintLayout Group, which is a helper that controls the visibility of the views it
   * references rather than a container that holds them.
   */
  public final Group helpGroup;

  public final RecyclerView recyclerView;

  public final TextView txtAuthor;

  public final TextView txtDateAdded;

  public final TextView txtDescription;

  public final TextView txtHelpFul;

  public final RatingBar txtRatingBar;

  public final TextView txtRecommend;

  public final TextView txtTitle;

  /**
   * Stores references without validation; only bind guarantees that every field is non-null.
   */
  public ReviewItemBinding(ConstraintLayout rootView, ImageButton btnNegative,
      ImageButton btnPositive, ImageButton btnReport, Group helpGroup,
      RecyclerView recyclerView, TextView txtAuthor,
      TextView txtDateAdded, TextView txtDescription,
      TextView txtHelpFul, RatingBar txtRatingBar, TextView txtRecommend,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnReport = btnReport;
    this.helpGroup = helpGroup;
    this.recyclerView = recyclerView;
    this.txtAuthor = txtAuthor;
    this.txtDateAdded = txtDateAdded;
    this.txtDescription = txtDescription;
    this.txtHelpFul = txtHelpFul;
    this.txtRatingBar = txtRatingBar;
    this.txtRecommend = txtRecommend;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView lets bind receive the layout root; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewItemBinding bind(View rootView) {
    int id;
    // With twelve lookups in a row, a break can happen at any of them, and id then holds the
    // failing one; for example, if only txtTitle is absent, all eleven earlier lookups succeed and
    // the message names txtTitle.
    missingId: {
      id = R.id.btnNegative;
      ImageButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      ImageButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.helpGroup;
      Group helpGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtDateAdded;
      TextView txtDateAdded = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAdded == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHelpFul;
      TextView txtHelpFul = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpFul == null) {
        break missingId;
      }

      id = R.id.txtRatingBar;
      RatingBar txtRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingBar == null) {
        break missingId;
      }

      id = R.id.txtRecommend;
      TextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new ReviewItemBinding((ConstraintLayout) rootView, btnNegative, btnPositive, btnReport,
          helpGroup, recyclerView, txtAuthor, txtDateAdded, txtDescription, txtHelpFul,
          txtRatingBar, txtRecommend, txtTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
