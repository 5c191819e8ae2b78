/*
 * Binds the vc_makeup_banner_holder layout: a ConstraintLayout root that holds a CardView, an
 * image view and a message text view. inflate creates the hierarchy and passes it to bind. bind
 * resolves the three children by id and returns them in one holder whose fields cannot be
 * reassigned after construction.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupBannerHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardViewContainer;

  public final AppCompatImageView imgContainer;

  public final TextView txtMessage;

  public MakeupBannerHolderBinding(ConstraintLayout rootView,
      CardView cardViewContainer, AppCompatImageView imgContainer,
      TextView txtMessage) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.imgContainer = imgContainer;
    this.txtMessage = txtMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MakeupBannerHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the root view is returned instead of
    // parent; addView then attaches it when requested and fails if parent is null.
    View root = inflater.inflate(R.layout.vc_makeup_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MakeupBannerHolderBinding bind(View rootView) {
    int id;
    // Children are looked up in the order cardViewContainer, imgContainer, txtMessage. A miss at
    // any step breaks out with id pointing at that child, so the later children are not searched.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      AppCompatImageView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root.
      return new MakeupBannerHolderBinding((ConstraintLayout) rootView, cardViewContainer,
          imgContainer, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
