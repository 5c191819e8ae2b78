/*
 * Binds a header layout made of four CheckedTextViews, a TextView and a plain View. inflate builds
 * the tree from R.layout.view_checkout_steps_header, optionally adds it to a parent, then hands
 * the root to bind. bind resolves six ids in order and either wraps them in a new binding or
 * throws a NullPointerException naming the first id it misses.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ViewCheckoutStepsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class placed at R.id.questionsLine satisfies the lookup.
   */
  @NonNull
  public final View questionsLine;

  @NonNull
  public final TextView questionsText;

  /**
   * The four CheckedTextView fields are independent; nothing in this class links their checked
   * states to one another.
   */
  @NonNull
  public final CheckedTextView txtCheckConfirm;

  @NonNull
  public final CheckedTextView txtCheckDelivery;

  @NonNull
  public final CheckedTextView txtCheckPayment;

  @NonNull
  public final CheckedTextView txtCheckQuestions;

  public ViewCheckoutStepsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View questionsLine, @NonNull TextView questionsText,
      @NonNull CheckedTextView txtCheckConfirm, @NonNull CheckedTextView txtCheckDelivery,
      @NonNull CheckedTextView txtCheckPayment, @NonNull CheckedTextView txtCheckQuestions) {
    this.rootView = rootView;
    this.questionsLine = questionsLine;
    this.questionsText = questionsText;
    this.txtCheckConfirm = txtCheckConfirm;
    this.txtCheckDelivery = txtCheckDelivery;
    this.txtCheckPayment = txtCheckPayment;
    this.txtCheckQuestions = txtCheckQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("InflateParams")
  @NonNull
  public static ViewCheckoutStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root correct layout params without attaching it. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_checkout_steps_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root has already been added to parent
    // when the NullPointerException is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutStepsHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so a layout missing both txtCheckPayment and txtCheckQuestions
    // reports only txtCheckPayment, and the last lookup never runs.
    missingId: {
      id = R.id.questionsLine;
      View questionsLine = ViewBindings.findChildViewById(rootView, id);
      if (questionsLine == null) {
        break missingId;
      }

      id = R.id.questionsText;
      TextView questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.txtCheckConfirm;
      CheckedTextView txtCheckConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckConfirm == null) {
        break missingId;
      }

      id = R.id.txtCheckDelivery;
      CheckedTextView txtCheckDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckDelivery == null) {
        break missingId;
      }

      id = R.id.txtCheckPayment;
      CheckedTextView txtCheckPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckPayment == null) {
        break missingId;
      }

      id = R.id.txtCheckQuestions;
      CheckedTextView txtCheckQuestions = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckQuestions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found; any other root
      // type throws ClassCastException at this point.
      return new ViewCheckoutStepsHeaderBinding((ConstraintLayout) rootView, questionsLine,
          questionsText, txtCheckConfirm, txtCheckDelivery, txtCheckPayment, txtCheckQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
