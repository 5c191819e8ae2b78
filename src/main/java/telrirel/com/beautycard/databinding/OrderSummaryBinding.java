/*
 * Exposes the views of view_order_summary: a ViewExpandableButton, a divider View and 29 TextViews
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves all 31 children one by one in a fixed order inside a labelled block and calls the
 * constructor only when every lookup succeeds. A single absent view stops the sequence at that
 * point, so later views are never looked up. The id of the absent view becomes the resource name
 * carried by the thrown NullPointerException.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableButton;

/**
 * Order summary
 */
public final class OrderSummaryBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout. getRoot hands it back.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the app's ViewExpandableButton, so the layout must put this id on that class or a
     * subclass. bind's assignment enforces the type.
     */
    @androidx.annotation.NonNull
    public final ViewExpandableButton btnSummaryContainer;

    @androidx.annotation.NonNull
    public final TextView codeValue;

    /**
     * Declared as a plain View, so any view class carrying this id satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TextView lblCode;

    @androidx.annotation.NonNull
    public final TextView textView7;

    @androidx.annotation.NonNull
    public final TextView txtDateOfPurchase;

    @androidx.annotation.NonNull
    public final TextView txtDateOfPurchaseValue;

    @androidx.annotation.NonNull
    public final TextView txtDeliveryCost;

    @androidx.annotation.NonNull
    public final TextView txtDeliveryCostValue;

    @androidx.annotation.NonNull
    public final TextView txtDeliveryMethod;

    @androidx.annotation.NonNull
    public final TextView txtDeliveryMethodValue;

    @androidx.annotation.NonNull
    public final TextView txtMarketplaceDeliveryCost;

    @androidx.annotation.NonNull
    public final TextView txtMarketplaceDeliveryCostValue;

    @androidx.annotation.NonNull
    public final TextView txtPaidWithGiftCards;

    @androidx.annotation.NonNull
    public final TextView txtPaidWithGiftCardsPrice;

    @androidx.annotation.NonNull
    public final TextView txtPayWithPoints;

    @androidx.annotation.NonNull
    public final TextView txtPayWithPointsPrice;

    @androidx.annotation.NonNull
    public final TextView txtPaymentMethod;

    @androidx.annotation.NonNull
    public final TextView txtPaymentMethodValue;

    @androidx.annotation.NonNull
    public final TextView txtPointsEarned;

    @androidx.annotation.NonNull
    public final TextView txtPointsEarnedValue;

    @androidx.annotation.NonNull
    public final TextView txtPromotionalSavings;

    @androidx.annotation.NonNull
    public final TextView txtPromotionalSavingsValue;

    @androidx.annotation.NonNull
    public final TextView txtStatus;

    @androidx.annotation.NonNull
    public final TextView txtStatusValue;

    @androidx.annotation.NonNull
    public final TextView txtSubtotal;

    @androidx.annotation.NonNull
    public final TextView txtSubtotalValue;

    @androidx.annotation.NonNull
    public final TextView txtTotal;

    @androidx.annotation.NonNull
    public final TextView txtTotalValue;

    @androidx.annotation.NonNull
    public final TextView txtVoucherDiscount;

    @androidx.annotation.NonNull
    public final TextView txtVoucherDiscountPrice;

    /**
     * Assigns the 32 arguments by parameter position with no checks. Most parameters share the
     * TextView type, so swapping two of them here or in bind's final call still compiles but
     * silently puts views in the wrong fields.
     */
    public OrderSummaryBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ViewExpandableButton btnSummaryContainer,
            @androidx.annotation.NonNull TextView codeValue, @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull TextView lblCode, @androidx.annotation.NonNull TextView textView7,
            @androidx.annotation.NonNull TextView txtDateOfPurchase,
            @androidx.annotation.NonNull TextView txtDateOfPurchaseValue,
            @androidx.annotation.NonNull TextView txtDeliveryCost,
            @androidx.annotation.NonNull TextView txtDeliveryCostValue,
            @androidx.annotation.NonNull TextView txtDeliveryMethod,
            @androidx.annotation.NonNull TextView txtDeliveryMethodValue,
            @androidx.annotation.NonNull TextView txtMarketplaceDeliveryCost,
            @androidx.annotation.NonNull TextView txtMarketplaceDeliveryCostValue,
            @androidx.annotation.NonNull TextView txtPaidWithGiftCards,
            @androidx.annotation.NonNull TextView txtPaidWithGiftCardsPrice,
            @androidx.annotation.NonNull TextView txtPayWithPoints,
            @androidx.annotation.NonNull TextView txtPayWithPointsPrice,
            @androidx.annotation.NonNull TextView txtPaymentMethod,
            @androidx.annotation.NonNull TextView txtPaymentMethodValue,
            @androidx.annotation.NonNull TextView txtPointsEarned,
            @androidx.annotation.NonNull TextView txtPointsEarnedValue,
            @androidx.annotation.NonNull TextView txtPromotionalSavings,
            @androidx.annotation.NonNull TextView txtPromotionalSavingsValue,
            @androidx.annotation.NonNull TextView txtStatus, @androidx.annotation.NonNull TextView txtStatusValue,
            @androidx.annotation.NonNull TextView txtSubtotal,
            @androidx.annotation.NonNull TextView txtSubtotalValue, @androidx.annotation.NonNull TextView txtTotal,
            @androidx.annotation.NonNull TextView txtTotalValue,
            @androidx.annotation.NonNull TextView txtVoucherDiscount,
            @androidx.annotation.NonNull TextView txtVoucherDiscountPrice) {
        this.rootView = rootView;
        this.btnSummaryContainer = btnSummaryContainer;
        this.codeValue = codeValue;
        this.divider = divider;
        this.lblCode = lblCode;
        this.textView7 = textView7;
        this.txtDateOfPurchase = txtDateOfPurchase;
        this.txtDateOfPurchaseValue = txtDateOfPurchaseValue;
        this.txtDeliveryCost = txtDeliveryCost;
        this.txtDeliveryCostValue = txtDeliveryCostValue;
        this.txtDeliveryMethod = txtDeliveryMethod;
        this.txtDeliveryMethodValue = txtDeliveryMethodValue;
        this.txtMarketplaceDeliveryCost = txtMarketplaceDeliveryCost;
        this.txtMarketplaceDeliveryCostValue = txtMarketplaceDeliveryCostValue;
        this.txtPaidWithGiftCards = txtPaidWithGiftCards;
        this.txtPaidWithGiftCardsPrice = txtPaidWithGiftCardsPrice;
        this.txtPayWithPoints = txtPayWithPoints;
        this.txtPayWithPointsPrice = txtPayWithPointsPrice;
        this.txtPaymentMethod = txtPaymentMethod;
        this.txtPaymentMethodValue = txtPaymentMethodValue;
        this.txtPointsEarned = txtPointsEarned;
        this.txtPointsEarnedValue = txtPointsEarnedValue;
        this.txtPromotionalSavings = txtPromotionalSavings;
        this.txtPromotionalSavingsValue = txtPromotionalSavingsValue;
        this.txtStatus = txtStatus;
        this.txtStatusValue = txtStatusValue;
        this.txtSubtotal = txtSubtotal;
        this.txtSubtotalValue = txtSubtotalValue;
        this.txtTotal = txtTotal;
        this.txtTotalValue = txtTotalValue;
        this.txtVoucherDiscount = txtVoucherDiscount;
        this.txtVoucherDiscountPrice = txtVoucherDiscountPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // The return type is narrowed to ConstraintLayout, so callers get layout methods without a
        // cast while ViewBinding's contract is still met.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static OrderSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the new root rather than parent, which is the view
        // bind must receive.
        View root = inflater.inflate(R.layout.view_order_summary, parent, false);
        // If attachToParent is true and parent is null, this addView call throws. Callers that
        // attach must therefore supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a child is missing, the exception is thrown while the
        // inflated view is already inside parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static OrderSummaryBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Adding a view to this binding means adding a field, a constructor parameter, an
        // assignment, a lookup inside this block and an argument in the final call, all in
        // matching positions.
        missingId: {
            id = R.id.btnSummaryContainer;
            // findChildViewById takes its type from the assignment. A view with this id but of an
            // unrelated class throws ClassCastException here instead of reaching the missing-view
            // message.
            ViewExpandableButton btnSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnSummaryContainer == null) {
                break missingId;
            }

            id = R.id.codeValue;
            TextView codeValue = ViewBindings.findChildViewById(rootView, id);
            if (codeValue == null) {
                break missingId;
            }

            id = R.id.divider;
            // Uses the same id name as the divider in PayWithGiftcardBinding. Each binding
            // searches only under its own root, so the two lookups do not interfere.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lblCode;
            TextView lblCode = ViewBindings.findChildViewById(rootView, id);
            if (lblCode == null) {
                break missingId;
            }

            id = R.id.textView7;
            // Any TextView subclass placed under this id passes the type check.
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.txtDateOfPurchase;
            TextView txtDateOfPurchase = ViewBindings.findChildViewById(rootView, id);
            if (txtDateOfPurchase == null) {
                break missingId;
            }

            id = R.id.txtDateOfPurchaseValue;
            TextView txtDateOfPurchaseValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDateOfPurchaseValue == null) {
                break missingId;
            }

            id = R.id.txtDeliveryCost;
            TextView txtDeliveryCost = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryCost == null) {
                break missingId;
            }

            id = R.id.txtDeliveryCostValue;
            TextView txtDeliveryCostValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryCostValue == null) {
                break missingId;
            }

            id = R.id.txtDeliveryMethod;
            TextView txtDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.txtDeliveryMethodValue;
            TextView txtDeliveryMethodValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryMethodValue == null) {
                break missingId;
            }

            id = R.id.txtMarketplaceDeliveryCost;
            TextView txtMarketplaceDeliveryCost = ViewBindings.findChildViewById(rootView, id);
            if (txtMarketplaceDeliveryCost == null) {
                break missingId;
            }

            // The lookups are independent of each other. Their order only decides which id is
            // reported when several are missing.
            id = R.id.txtMarketplaceDeliveryCostValue;
            TextView txtMarketplaceDeliveryCostValue = ViewBindings.findChildViewById(rootView, id);
            if (txtMarketplaceDeliveryCostValue == null) {
                break missingId;
            }

            id = R.id.txtPaidWithGiftCards;
            TextView txtPaidWithGiftCards = ViewBindings.findChildViewById(rootView, id);
            if (txtPaidWithGiftCards == null) {
                break missingId;
            }

            id = R.id.txtPaidWithGiftCardsPrice;
            TextView txtPaidWithGiftCardsPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPaidWithGiftCardsPrice == null) {
                break missingId;
            }

            id = R.id.txtPayWithPoints;
            TextView txtPayWithPoints = ViewBindings.findChildViewById(rootView, id);
            if (txtPayWithPoints == null) {
                break missingId;
            }

            id = R.id.txtPayWithPointsPrice;
            TextView txtPayWithPointsPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPayWithPointsPrice == null) {
                break missingId;
            }

            id = R.id.txtPaymentMethod;
            TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethod == null) {
                break missingId;
            }

            id = R.id.txtPaymentMethodValue;
            TextView txtPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentMethodValue == null) {
                break missingId;
            }

            // Worked case: if txtPointsEarned is absent, the 19 lookups before it have already
            // succeeded. The block exits here with id set to this id, and the 11 lookups after it
            // are skipped.
            id = R.id.txtPointsEarned;
            TextView txtPointsEarned = ViewBindings.findChildViewById(rootView, id);
            if (txtPointsEarned == null) {
                break missingId;
            }

            id = R.id.txtPointsEarnedValue;
            TextView txtPointsEarnedValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPointsEarnedValue == null) {
                break missingId;
            }

            id = R.id.txtPromotionalSavings;
            TextView txtPromotionalSavings = ViewBindings.findChildViewById(rootView, id);
            if (txtPromotionalSavings == null) {
                break missingId;
            }

            id = R.id.txtPromotionalSavingsValue;
            TextView txtPromotionalSavingsValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPromotionalSavingsValue == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txtStatusValue;
            TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (txtStatusValue == null) {
                break missingId;
            }

            id = R.id.txtSubtotal;
            TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtotal == null) {
                break missingId;
            }

            id = R.id.txtSubtotalValue;
            TextView txtSubtotalValue = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtotalValue == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.txtTotalValue;
            TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalValue == null) {
                break missingId;
            }

            id = R.id.txtVoucherDiscount;
            TextView txtVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtVoucherDiscount == null) {
                break missingId;
            }

            // This is the last of the 31 lookups. Once it passes, id is no longer read, because
            // control goes straight to the return.
            id = R.id.txtVoucherDiscountPrice;
            TextView txtVoucherDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtVoucherDiscountPrice == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast only
            // here, after all children were found.
            return new OrderSummaryBinding((ConstraintLayout) rootView, btnSummaryContainer, codeValue, divider,
                    lblCode, textView7, txtDateOfPurchase, txtDateOfPurchaseValue, txtDeliveryCost,
                    txtDeliveryCostValue, txtDeliveryMethod, txtDeliveryMethodValue, txtMarketplaceDeliveryCost,
                    txtMarketplaceDeliveryCostValue, txtPaidWithGiftCards, txtPaidWithGiftCardsPrice,
                    txtPayWithPoints, txtPayWithPointsPrice, txtPaymentMethod, txtPaymentMethodValue,
                    txtPointsEarned, txtPointsEarnedValue, txtPromotionalSavings, txtPromotionalSavingsValue,
                    txtStatus, txtStatusValue, txtSubtotal, txtSubtotalValue, txtTotal, txtTotalValue,
                    txtVoucherDiscount, txtVoucherDiscountPrice);
        }
        // This line is reached only through a break, so id names the first lookup that failed.
        // getResourceName returns the package:type/entry form, e.g.
        // telrirel.com.beautycard:id/codeValue.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in NullPointerException, while a view of the wrong class fails
        // earlier with ClassCastException, so the two faults can be told apart by exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
