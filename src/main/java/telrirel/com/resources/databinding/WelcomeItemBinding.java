/*
 * Binds a ConstraintLayout-rooted layout with five required children: an image area, an image, a
 * content container and two HTML text views. inflate creates the tree detached, optionally
 * attaches it, then passes the root to bind. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first id not found.
 */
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

public final class WelcomeItemBinding implements ViewBinding {
    public final RelativeLayout contentImage;
    public final ImageView imgWelcome;
    public final LinearLayout lnrContent;
    /**
     * root is the view given to bind, cast to ConstraintLayout rather than looked up among the
     * children.
     */
    public final ConstraintLayout root;
    public final SDHtmlTextView txtSubtitle;
    public final SDHtmlTextView txtTitle;

    public WelcomeItemBinding(ConstraintLayout root, RelativeLayout contentImage, ImageView imgWelcome, LinearLayout lnrContent, SDHtmlTextView txtSubtitle, SDHtmlTextView txtTitle) {
        this.root = root;
        this.contentImage = contentImage;
        this.imgWelcome = imgWelcome;
        this.lnrContent = lnrContent;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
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
        View root = inflater.inflate(LayoutIds.view_welcome_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id the error names. With contentImage and imgWelcome
     * present but lnrContent absent, id is ViewIds.lnrContent when the nested ifs fall through, so
     * the message names lnrContent even if the text views are missing too.
     */
    public static WelcomeItemBinding bind(View view) {
        int id = ViewIds.contentImage;
        RelativeLayout contentImage = ViewBindings.findChildViewById(view, id);
        if (contentImage != null) {
            id = ViewIds.imgWelcome;
            ImageView imgWelcome = ViewBindings.findChildViewById(view, id);
            if (imgWelcome != null) {
                id = ViewIds.lnrContent;
                LinearLayout lnrContent = ViewBindings.findChildViewById(view, id);
                if (lnrContent != null) {
                    id = ViewIds.txtSubtitle;
                    SDHtmlTextView txtSubtitle = ViewBindings.findChildViewById(view, id);
                    if (txtSubtitle != null) {
                        id = ViewIds.txtTitle;
                        SDHtmlTextView txtTitle = ViewBindings.findChildViewById(view, id);
                        if (txtTitle != null) {
                            // Built only after all five lookups succeed; the cast comes last, so a
                            // root that is not a ConstraintLayout fails with ClassCastException
                            // here.
                            return new WelcomeItemBinding((ConstraintLayout) view, contentImage, imgWelcome, lnrContent, txtSubtitle, txtTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
