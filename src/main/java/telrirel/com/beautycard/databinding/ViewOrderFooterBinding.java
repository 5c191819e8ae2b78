/*
 * Binds a layout whose root is a DrawableConstraintLayout holding two ConstraintLayouts, four
 * TextView labels and two ImageViews. inflate creates the tree from R.layout.view_order_footer,
 * may add it to a parent, and then calls bind. bind finds eight child ids in order and takes the
 * root itself as drawableContainer. It either returns the binding or throws a NullPointerException
 * naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.DrawableConstraintLayout;

import telrirel.com.beautycard.R;

public final class ViewOrderFooterBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as DrawableConstraintLayout rather than plain View, so
   * callers can use that class's own methods without a cast.
   */
  @NonNull
  public final DrawableConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnQueries;

  @NonNull
  public final ConstraintLayout btnReturns;

  /**
   * When built through bind, this is the same object as rootView; the constructor itself does not
   * enforce that.
   */
  @NonNull
  public final DrawableConstraintLayout drawableContainer;

  @NonNull
  public final TextView lblQueriesHeader;

  @NonNull
  public final TextView lblQueriesMessage;

  @NonNull
  public final TextView lblReturnsHeader;

  @NonNull
  public final TextView lblReturnsMessage;

  @NonNull
  public final ImageView queriesDisclosure;

  @NonNull
  public final ImageView returnsDisclosure;

  public ViewOrderFooterBinding(@NonNull DrawableConstraintLayout rootView,
      @NonNull ConstraintLayout btnQueries, @NonNull ConstraintLayout btnReturns,
      @NonNull DrawableConstraintLayout drawableContainer, @NonNull TextView lblQueriesHeader,
      @NonNull TextView lblQueriesMessage, @NonNull TextView lblReturnsHeader,
      @NonNull TextView lblReturnsMessage, @NonNull ImageView queriesDisclosure,
      @NonNull ImageView returnsDisclosure) {
    this.rootView = rootView;
    this.btnQueries = btnQueries;
    this.btnReturns = btnReturns;
    this.drawableContainer = drawableContainer;
    this.lblQueriesHeader = lblQueriesHeader;
    this.lblQueriesMessage = lblQueriesMessage;
    this.lblReturnsHeader = lblReturnsHeader;
    this.lblReturnsMessage = lblReturnsMessage;
    this.queriesDisclosure = queriesDisclosure;
    this.returnsDisclosure = returnsDisclosure;
  }

  @Override
  @NonNull
  public DrawableConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("InflateParams")
  @NonNull
  public static ViewOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. When attachToParent is true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a NullPointerException from a missing child leaves the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewOrderFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnQueries;
      ConstraintLayout btnQueries = ViewBindings.findChildViewById(rootView, id);
      if (btnQueries == null) {
        break missingId;
      }

      id = R.id.btnReturns;
      ConstraintLayout btnReturns = ViewBindings.findChildViewById(rootView, id);
      if (btnReturns == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only below rootView and never returns rootView itself. This cast comes after btnQueries
      // and btnReturns are found, so a root of another type throws ClassCastException before any
      // label lookup.
      DrawableConstraintLayout drawableContainer = (DrawableConstraintLayout) rootView;

      id = R.id.lblQueriesHeader;
      TextView lblQueriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblQueriesHeader == null) {
        break missingId;
      }

      id = R.id.lblQueriesMessage;
      TextView lblQueriesMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblQueriesMessage == null) {
        break missingId;
      }

      id = R.id.lblReturnsHeader;
      TextView lblReturnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblReturnsHeader == null) {
        break missingId;
      }

      id = R.id.lblReturnsMessage;
      TextView lblReturnsMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblReturnsMessage == null) {
        break missingId;
      }

      id = R.id.queriesDisclosure;
      ImageView queriesDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (queriesDisclosure == null) {
        break missingId;
      }

      id = R.id.returnsDisclosure;
      ImageView returnsDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (returnsDisclosure == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both rootView and drawableContainer, so the two
      // fields hold one reference.
      return new ViewOrderFooterBinding((DrawableConstraintLayout) rootView, btnQueries,
          btnReturns, drawableContainer, lblQueriesHeader, lblQueriesMessage, lblReturnsHeader,
          lblReturnsMessage, queriesDisclosure, returnsDisclosure);
    }
    // For example, if lblReturnsMessage is missing, id holds R.id.lblReturnsMessage at the break,
    // and neither disclosure image is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
