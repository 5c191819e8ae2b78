/*
 * Wraps the views of one ConstraintLayout-rooted layout: seventeen required children plus the
 * root, each held in a final public field. bind is the only way the class builds itself from a
 * view tree. It looks the children up one at a time and goes into the nested ifs while each is
 * found. It calls the constructor only when all of them exist. The first lookup that comes back
 * null ends the chain, and the NullPointerException names that id's resource. There is no inflate
 * helper here, so the caller inflates the layout and hands its root to bind; after that the fields
 * never change.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.DrawableConstraintLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.widget.QRCodeCardView;
import telrirel.com.beautycard.widget.link.SDHtmlClickableTextView;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.resources.ViewIds;

public final class BeautyCardBinding implements ViewBinding {
    /**
     * Each view field is set once by the constructor; when the binding comes from bind, none of
     * them is null.
     */
    public final ImageButton btnFacebook;
    public final ImageButton btnInstagram;
    public final ImageButton btnPinterest;
    public final ImageButton btnSnapchat;
    public final AppCompatButton btnTryAgain;
    public final ImageButton btnTwitter;
    public final ImageButton btnYoutube;
    public final DrawableConstraintLayout containerTryAgain;
    /**
     * A ConstraintLayout Group holds no content of its own; changing its visibility applies to
     * every view it references.
     */
    public final Group groupCard;
    public final QRCodeCardView imgBarCodeSmall;
    public final ConstraintLayout imgContainer;
    public final AppCompatImageView imgIcon;
    public final ImageView imgLogo;
    public final ProgressOverlay progressOverlay;
    /**
     * root is the view passed to bind, cast rather than looked up, so it is never one of the
     * seventeen children.
     */
    public final ConstraintLayout root;
    public final TextView titleMessage;
    public final SDHtmlTextView txtLoadingPoints;
    public final SDHtmlClickableTextView txtMessageError;

    /**
     * Assigns each argument to its field without any null check; only bind verifies that views
     * exist, so direct callers must supply non-null views themselves.
     */
    public BeautyCardBinding(ConstraintLayout root, ImageButton btnFacebook, ImageButton btnInstagram, ImageButton btnPinterest, ImageButton btnSnapchat, AppCompatButton btnTryAgain, ImageButton btnTwitter, ImageButton btnYoutube, DrawableConstraintLayout containerTryAgain, Group groupCard, QRCodeCardView imgBarCodeSmall, ConstraintLayout imgContainer, AppCompatImageView imgIcon, ImageView imgLogo, ProgressOverlay progressOverlay, TextView titleMessage, SDHtmlTextView txtLoadingPoints, SDHtmlClickableTextView txtMessageError) {
        this.root = root;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnPinterest = btnPinterest;
        this.btnSnapchat = btnSnapchat;
        this.btnTryAgain = btnTryAgain;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.containerTryAgain = containerTryAgain;
        this.groupCard = groupCard;
        this.imgBarCodeSmall = imgBarCodeSmall;
        this.imgContainer = imgContainer;
        this.imgIcon = imgIcon;
        this.imgLogo = imgLogo;
        this.progressOverlay = progressOverlay;
        this.titleMessage = titleMessage;
        this.txtLoadingPoints = txtLoadingPoints;
        this.txtMessageError = txtMessageError;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, the parent of every other field, not a child view.
        return this.root;
    }

    /**
     * view must be this layout's root and a ConstraintLayout. The cast happens only after all
     * seventeen lookups succeed, so a wrong root type with every child present fails with
     * ClassCastException, not the missing-view error.
     */
    public static BeautyCardBinding bind(View view) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that came
        // back null.
        int id = ViewIds.btnFacebook;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // none has this id.
        ImageButton btnFacebook = ViewBindings.findChildViewById(view, id);
        if (btnFacebook != null) {
            id = ViewIds.btnInstagram;
            ImageButton btnInstagram = ViewBindings.findChildViewById(view, id);
            if (btnInstagram != null) {
                id = ViewIds.btnPinsterest;
                // btnPinterest is read from the ViewIds.btnPinsterest constant, so an error
                // message for this view names the id with that spelling.
                ImageButton btnPinterest = ViewBindings.findChildViewById(view, id);
                if (btnPinterest != null) {
                    id = ViewIds.btnSnapchat;
                    ImageButton btnSnapchat = ViewBindings.findChildViewById(view, id);
                    if (btnSnapchat != null) {
                        id = ViewIds.btnTryAgain;
                        // The lookup is generic, so the found view's class is checked only by the
                        // assignment; a view with this id of another class throws
                        // ClassCastException instead of continuing.
                        AppCompatButton btnTryAgain = ViewBindings.findChildViewById(view, id);
                        if (btnTryAgain != null) {
                            id = ViewIds.btnTwitter;
                            ImageButton btnTwitter = ViewBindings.findChildViewById(view, id);
                            if (btnTwitter != null) {
                                id = ViewIds.btnYoutube;
                                ImageButton btnYoutube = ViewBindings.findChildViewById(view, id);
                                if (btnYoutube != null) {
                                    id = ViewIds.containerTryAgain;
                                    DrawableConstraintLayout containerTryAgain = ViewBindings.findChildViewById(view, id);
                                    if (containerTryAgain != null) {
                                        id = ViewIds.groupCard;
                                        Group groupCard = ViewBindings.findChildViewById(view, id);
                                        if (groupCard != null) {
                                            id = ViewIds.imgBarCodeSmall;
                                            QRCodeCardView imgBarCodeSmall = ViewBindings.findChildViewById(view, id);
                                            if (imgBarCodeSmall != null) {
                                                id = ViewIds.imgContainer;
                                                ConstraintLayout imgContainer = ViewBindings.findChildViewById(view, id);
                                                if (imgContainer != null) {
                                                    id = ViewIds.imgIcon;
                                                    AppCompatImageView imgIcon = ViewBindings.findChildViewById(view, id);
                                                    if (imgIcon != null) {
                                                        id = ViewIds.imgLogo;
                                                        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
                                                        if (imgLogo != null) {
                                                            id = ViewIds.progressOverlay;
                                                            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, id);
                                                            if (progressOverlay != null) {
                                                                id = ViewIds.titleMessage;
                                                                TextView titleMessage = ViewBindings.findChildViewById(view, id);
                                                                if (titleMessage != null) {
                                                                    id = ViewIds.txtLoadingPoints;
                                                                    SDHtmlTextView txtLoadingPoints = ViewBindings.findChildViewById(view, id);
                                                                    if (txtLoadingPoints != null) {
                                                                        id = ViewIds.txtMessageError;
                                                                        SDHtmlClickableTextView txtMessageError = ViewBindings.findChildViewById(view, id);
                                                                        if (txtMessageError != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null views; arguments go to the constructor in
                                                                            // its parameter order, root first.
                                                                            return new BeautyCardBinding((ConstraintLayout) view, btnFacebook, btnInstagram, btnPinterest, btnSnapchat, btnTryAgain, btnTwitter, btnYoutube, containerTryAgain, groupCard, imgBarCodeSmall, imgContainer, imgIcon, imgLogo, progressOverlay, titleMessage, txtLoadingPoints, txtMessageError);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. Example: if btnFacebook and btnInstagram are found but
        // the next lookup returns null, id still equals ViewIds.btnPinsterest. getResourceName
        // then yields a package:id/entry string for that id, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
