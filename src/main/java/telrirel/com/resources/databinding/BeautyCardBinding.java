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

/**
 * Typed references to seventeen children of the beauty card layout plus its root. There is no
 * inflate method, so the layout must already be inflated and passed to bind.
 */
public final class BeautyCardBinding implements ViewBinding {
    public final ImageButton btnFacebook;
    public final ImageButton btnInstagram;
    public final ImageButton btnPinterest;
    public final ImageButton btnSnapchat;
    public final AppCompatButton btnTryAgain;
    public final ImageButton btnTwitter;
    public final ImageButton btnYoutube;
    public final DrawableConstraintLayout containerTryAgain;
    public final Group groupCard;
    public final QRCodeCardView imgBarCodeSmall;
    public final ConstraintLayout imgContainer;
    public final AppCompatImageView imgIcon;
    public final ImageView imgLogo;
    public final ProgressOverlay progressOverlay;
    public final ConstraintLayout root;
    public final TextView titleMessage;
    public final SDHtmlTextView txtLoadingPoints;
    public final SDHtmlClickableTextView txtMessageError;

    /**
     * Stores the views as given, without checks. Only bind guarantees that none is null. Arguments
     * follow field order, with the root first.
     */
    public BeautyCardBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, AppCompatButton appCompatButton, ImageButton imageButton5, ImageButton imageButton6, DrawableConstraintLayout drawableConstraintLayout, Group group, QRCodeCardView qRCodeCardView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, ImageView imageView, ProgressOverlay overlay, TextView textView, SDHtmlTextView sDHtmlTextView, SDHtmlClickableTextView sDHtmlClickableTextView) {
        this.root = constraintLayout;
        this.btnFacebook = imageButton;
        this.btnInstagram = imageButton2;
        this.btnPinterest = imageButton3;
        this.btnSnapchat = imageButton4;
        this.btnTryAgain = appCompatButton;
        this.btnTwitter = imageButton5;
        this.btnYoutube = imageButton6;
        this.containerTryAgain = drawableConstraintLayout;
        this.groupCard = group;
        this.imgBarCodeSmall = qRCodeCardView;
        this.imgContainer = constraintLayout2;
        this.imgIcon = appCompatImageView;
        this.imgLogo = imageView;
        this.progressOverlay = overlay;
        this.titleMessage = textView;
        this.txtLoadingPoints = sDHtmlTextView;
        this.txtMessageError = sDHtmlClickableTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up each required child among view's children in a fixed order and stops at the first
     * one that is absent. All of them are required, so a layout lacking any one of them fails here
     * rather than later.
     */
    public static BeautyCardBinding bind(View view) {
        // i is reassigned before each lookup so that, on failure, it still holds the id that came
        // back null.
        int i = ViewIds.btnFacebook;
        // Each result is cast to its declared type. A view of another class under the same id
        // throws ClassCastException rather than being reported missing.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = ViewIds.btnInstagram;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton2 != null) {
                // The view found under ViewIds.btnPinsterest is stored as btnPinterest.
                i = ViewIds.btnPinsterest;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton3 != null) {
                    i = ViewIds.btnSnapchat;
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton4 != null) {
                        i = ViewIds.btnTryAgain;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                        if (appCompatButton != null) {
                            i = ViewIds.btnTwitter;
                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, i);
                            if (imageButton5 != null) {
                                i = ViewIds.btnYoutube;
                                ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                if (imageButton6 != null) {
                                    i = ViewIds.containerTryAgain;
                                    DrawableConstraintLayout drawableConstraintLayout = (DrawableConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (drawableConstraintLayout != null) {
                                        i = ViewIds.groupCard;
                                        // A Group only references other views, but it is looked up
                                        // like any real child. Leaving it out of the layout fails
                                        // the bind.
                                        Group group = (Group) ViewBindings.findChildViewById(view, i);
                                        if (group != null) {
                                            i = ViewIds.imgBarCodeSmall;
                                            QRCodeCardView qRCodeCardView = (QRCodeCardView) ViewBindings.findChildViewById(view, i);
                                            if (qRCodeCardView != null) {
                                                i = ViewIds.imgContainer;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout != null) {
                                                    i = ViewIds.imgIcon;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView != null) {
                                                        i = ViewIds.imgLogo;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView != null) {
                                                            i = ViewIds.progressOverlay;
                                                            ProgressOverlay overlay = (ProgressOverlay) ViewBindings.findChildViewById(view, i);
                                                            if (overlay != null) {
                                                                i = ViewIds.titleMessage;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView != null) {
                                                                    i = ViewIds.txtLoadingPoints;
                                                                    SDHtmlTextView sDHtmlTextView = (SDHtmlTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (sDHtmlTextView != null) {
                                                                        i = ViewIds.txtMessageError;
                                                                        SDHtmlClickableTextView sDHtmlClickableTextView = (SDHtmlClickableTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (sDHtmlClickableTextView != null) {
                                                                            // The root is cast to ConstraintLayout. A different
                                                                            // root type throws ClassCastException, even after
                                                                            // all lookups have succeeded.
                                                                            return new BeautyCardBinding((ConstraintLayout) view, imageButton, imageButton2, imageButton3, imageButton4, appCompatButton, imageButton5, imageButton6, drawableConstraintLayout, group, qRCodeCardView, constraintLayout, appCompatImageView, imageView, overlay, textView, sDHtmlTextView, sDHtmlClickableTextView);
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
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // resource name. An id unknown to these resources makes it throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
