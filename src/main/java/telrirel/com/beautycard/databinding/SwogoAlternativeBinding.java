/*
 * Wraps view_swogo_alternative: a ConstraintLayout root with an AppCompatButton, an ImageView and
 * two AppCompatTextViews. inflate creates the tree and delegates to bind. bind resolves the four
 * children in a fixed order inside a labelled block and builds the binding only after all are
 * found. The first null result ends the block, and its id becomes the resource name in the thrown
 * NullPointerException.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class SwogoAlternativeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatButton btnSelect;

    @androidx.annotation.NonNull
    public final ImageView imgProduct;

    @androidx.annotation.NonNull
    public final AppCompatTextView txtPrice;

    @androidx.annotation.NonNull
    public final AppCompatTextView txtProductName;

    /**
     * Stores the views without checks. The two AppCompatTextView parameters are adjacent and share
     * a type, so swapping them at a call site compiles and fills the wrong fields.
     */
    public SwogoAlternativeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatButton btnSelect,
            @androidx.annotation.NonNull ImageView imgProduct,
            @androidx.annotation.NonNull AppCompatTextView txtPrice,
            @androidx.annotation.NonNull AppCompatTextView txtProductName) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.imgProduct = imgProduct;
        this.txtPrice = txtPrice;
        this.txtProductName = txtProductName;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SwogoAlternativeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call yields the new root that bind expects. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_swogo_alternative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SwogoAlternativeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnSelect;
            AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.imgProduct;
            ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            // txtPrice and txtProductName share a type, so only the id tells them apart. Swapping
            // those ids in the layout would still bind without error.
            AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtProductName;
            AppCompatTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
            if (txtProductName == null) {
                break missingId;
            }

            return new SwogoAlternativeBinding((ConstraintLayout) rootView, btnSelect, imgProduct, txtPrice,
                    txtProductName);
        }
        // If imgProduct is missing, id still holds R.id.imgProduct. The message names imgProduct,
        // and txtPrice is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
