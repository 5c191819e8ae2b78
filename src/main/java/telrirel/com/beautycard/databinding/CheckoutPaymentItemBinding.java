/*
 * Wraps the checkout payment item layout: its ConstraintLayout root, an inner paymentContainer
 * ConstraintLayout, a radio button, a save-card switch, an icon and two text views. inflate
 * creates the view tree and always delegates to bind. bind resolves the six children in
 * declaration order and throws on the first one that is absent. Callers therefore get either a
 * binding whose fields are all set or an exception.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CheckoutPaymentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardExpirationText;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final SwitchCompat saveCardSwitch;

  @NonNull
  public final TextView paymentTypeText;

  public CheckoutPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardExpirationText, @NonNull ImageView paymentTypeIcon,
      @NonNull ConstraintLayout paymentContainer, @NonNull AppCompatRadioButton radioButton,
      @NonNull SwitchCompat saveCardSwitch, @NonNull TextView paymentTypeText) {
    this.rootView = rootView;
    this.cardExpirationText = cardExpirationText;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentContainer = paymentContainer;
    this.radioButton = radioButton;
    this.saveCardSwitch = saveCardSwitch;
    this.paymentTypeText = paymentTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentItemBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, and break missingId skips the remaining lookups,
    // so the thrown message reports only the first missing id. A layout lacking both
    // switchSaveMyCard and txtPaymentType reports switchSaveMyCard.
    int id;
    missingId: {
      id = R.id.cardExpiration;
      TextView cardExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationText == null) {
        break missingId;
      }

      id = R.id.imgPaymentType;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      ConstraintLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      // The result is typed as AppCompatRadioButton. A view with this id that is not of that type
      // fails at this assignment with ClassCastException, not with the missing-view message.
      id = R.id.radioValue;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.switchSaveMyCard;
      SwitchCompat saveCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveCardSwitch == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView paymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new CheckoutPaymentItemBinding((ConstraintLayout) rootView, cardExpirationText,
          paymentTypeIcon, paymentContainer, radioButton, saveCardSwitch, paymentTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
