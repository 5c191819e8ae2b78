/*
 * Holds typed references to the views of the view_checkout_order layout, so callers need no id
 * lookups of their own. inflate builds that layout and hands its root to bind. bind finds each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. Every reference is final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;

public final class CheckoutOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so it switches
   * several views at once rather than containing them.
   */
  @NonNull
  public final Group orderConfirmed;

  @NonNull
  public final TextView txtOrderConfirmationEmail;

  @NonNull
  public final SDHtmlTextView txtPaymentError;

  @NonNull
  public final TextView txtSomeThingWentWrong;

  @NonNull
  public final TextView txtThankYou;

  public CheckoutOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Group orderConfirmed,
      @NonNull TextView txtOrderConfirmationEmail, @NonNull SDHtmlTextView txtPaymentError,
      @NonNull TextView txtSomeThingWentWrong, @NonNull TextView txtThankYou) {
    this.rootView = rootView;
    this.orderConfirmed = orderConfirmed;
    this.txtOrderConfirmationEmail = txtOrderConfirmationEmail;
    this.txtPaymentError = txtPaymentError;
    this.txtSomeThingWentWrong = txtSomeThingWentWrong;
    this.txtThankYou = txtThankYou;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View that ViewBinding
   * declares, so callers reach layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // without adding the view. When attachToParent is true the view is added here, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      id = R.id.orderConfirmed;
      Group orderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmed == null) {
        break missingId;
      }

      id = R.id.txtOrderConfirmationEmail;
      TextView txtOrderConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderConfirmationEmail == null) {
        break missingId;
      }

      id = R.id.txtPaymentError;
      SDHtmlTextView txtPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentError == null) {
        break missingId;
      }

      id = R.id.txtSomeThingWentWrong;
      TextView txtSomeThingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtSomeThingWentWrong == null) {
        break missingId;
      }

      id = R.id.txtThankYou;
      TextView txtThankYou = ViewBindings.findChildViewById(rootView, id);
      if (txtThankYou == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even though all five lookups have passed.
      return new CheckoutOrderBinding((ConstraintLayout) rootView, orderConfirmed,
          txtOrderConfirmationEmail, txtPaymentError, txtSomeThingWentWrong, txtThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
