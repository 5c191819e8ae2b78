package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

/**
 * Binds the welcome item layout. The image container, image, content column and both HTML text
 * views are all required.
 */
public final class WelcomeItemBinding implements ViewBinding {
    public final RelativeLayout contentImage;
    public final ImageView imgWelcome;
    public final LinearLayout lnrContent;
    public final ConstraintLayout root;
    public final SDHtmlTextView txtSubtitle;
    public final SDHtmlTextView txtTitle;

    public WelcomeItemBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, SDHtmlTextView sDHtmlTextView, SDHtmlTextView sDHtmlTextView2) {
        this.root = constraintLayout;
        this.contentImage = relativeLayout;
        this.imgWelcome = imageView;
        this.lnrContent = linearLayout;
        this.txtSubtitle = sDHtmlTextView;
        this.txtTitle = sDHtmlTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflating with attach false keeps the returned view the layout root. parent may be null
     * only when attachToParent is false.
     */
    public static WelcomeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(LayoutIds.view_welcome_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The exception reports only the first null lookup. Views missing after it go unreported until
     * that one is present.
     */
    public static WelcomeItemBinding bind(View view) {
        int i = ViewIds.contentImage;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = ViewIds.imgWelcome;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.lnrContent;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ViewIds.txtSubtitle;
                    SDHtmlTextView sDHtmlTextView = (SDHtmlTextView) ViewBindings.findChildViewById(view, i);
                    if (sDHtmlTextView != null) {
                        i = ViewIds.txtTitle;
                        SDHtmlTextView sDHtmlTextView2 = (SDHtmlTextView) ViewBindings.findChildViewById(view, i);
                        if (sDHtmlTextView2 != null) {
                            // Both text views share a type, so swapping the last two arguments
                            // would compile and silently exchange title and subtitle.
                            return new WelcomeItemBinding((ConstraintLayout) view, relativeLayout, imageView, linearLayout, sDHtmlTextView, sDHtmlTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
