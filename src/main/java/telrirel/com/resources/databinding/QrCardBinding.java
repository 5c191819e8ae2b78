/*
 * Holds typed references to four views below a ConstraintLayout root. bind finds them once and
 * they are never refreshed. bind throws rather than return a partly filled holder, and getRoot
 * hands back the root it was given.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.widget.QRCodeCardView;
import telrirel.com.beautycard.widget.ViewCardWidget;
import telrirel.com.resources.ViewIds;

public final class QrCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnInstall;
    public final ViewCardWidget cardWidget;
    public final QRCodeCardView imgQRCode;
    public final TextView txtCardMessage;

    /**
     * Stores the arguments unchecked and in parameter order; bind is what guarantees they are
     * non-null and of the declared classes.
     */
    public QrCardBinding(ConstraintLayout root, ImageButton btnInstall, ViewCardWidget cardWidget, QRCodeCardView imgQRCode,
            TextView txtCardMessage) {
        this.root = root;
        this.btnInstall = btnInstall;
        this.cardWidget = cardWidget;
        this.imgQRCode = imgQRCode;
        this.txtCardMessage = txtCardMessage;
    }

    /**
     * Looks up the four children in a fixed order. The first missing one ends the chain, and its
     * ID stays in id for the exception below. A view of the wrong class fails its cast with a
     * ClassCastException.
     */
    public static QrCardBinding bind(View view) {
        int id = ViewIds.btnInstall;
        ImageButton btnInstall = ViewBindings.findChildViewById(view, id);
        if (btnInstall != null) {
            id = ViewIds.cardWidget;
            ViewCardWidget cardWidget = ViewBindings.findChildViewById(view, id);
            if (cardWidget != null) {
                id = ViewIds.imgQRCode;
                QRCodeCardView imgQRCode = ViewBindings.findChildViewById(view, id);
                if (imgQRCode != null) {
                    id = ViewIds.txtCardMessage;
                    TextView txtCardMessage = ViewBindings.findChildViewById(view, id);
                    if (txtCardMessage != null) {
                        // Reached only when all four lookups succeeded. The root cast comes last,
                        // so a root that is not a ConstraintLayout fails with ClassCastException
                        // instead of the exception below.
                        return new QrCardBinding((ConstraintLayout) view, btnInstall, cardWidget, imgQRCode, txtCardMessage);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout rather than the View declared by
     * ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
