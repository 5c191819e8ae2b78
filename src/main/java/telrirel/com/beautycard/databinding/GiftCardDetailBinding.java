/*
 * Exposes the views of the fragment_giftcard_detail layout under a FrameLayout root: three
 * ComposeView hosts, a form list container, a progress overlay and a NestedScrollView. inflate
 * creates the tree from the layout and passes its root to bind. bind finds each child by id and
 * stops at the first one that is absent; otherwise it returns an instance holding final references
 * to all of them. Each ComposeView is a platform view that hosts Jetpack Compose content; this
 * binding only locates those hosts and sets no content.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class GiftCardDetailBinding implements ViewBinding {

    /**
     * Unlike the checkout and makeup bindings, whose roots are ConstraintLayouts, this root is a
     * FrameLayout, so getRoot returns that type and bind casts to it.
     */
    public final FrameLayout rootView;

    public final ComposeView buttonsComposeView;

    public final ComposeView detailComposeView;

    public final ComposeView editButtonComposeView;

    public final FormListContainer formContainer;

    public final ProgressOverlay progressOverlay;

    public final NestedScrollView scrollView;

    public GiftCardDetailBinding(FrameLayout rootView, ComposeView buttonsComposeView,
            ComposeView detailComposeView, ComposeView editButtonComposeView,
            FormListContainer formContainer, ProgressOverlay progressOverlay,
            NestedScrollView scrollView) {
        this.rootView = rootView;
        this.buttonsComposeView = buttonsComposeView;
        this.detailComposeView = detailComposeView;
        this.editButtonComposeView = editButtonComposeView;
        this.formContainer = formContainer;
        this.progressOverlay = progressOverlay;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from the parent without adding it. The add happens below, and only on
        // request.
        View root = inflater.inflate(R.layout.fragment_giftcard_detail, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftCardDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Children are resolved in this order: buttonsComposeView, detailComposeView,
        // editButtonComposeView, formContainer, progressOverlay, scrollView. If both formContainer
        // and scrollView are absent, the message names formContainer.
        missingId: {
            id = R.id.buttonsComposeView;
            ComposeView buttonsComposeView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsComposeView == null) {
                break missingId;
            }

            id = R.id.detailComposeView;
            ComposeView detailComposeView = ViewBindings.findChildViewById(rootView, id);
            if (detailComposeView == null) {
                break missingId;
            }

            id = R.id.editButtonComposeView;
            ComposeView editButtonComposeView = ViewBindings.findChildViewById(rootView, id);
            if (editButtonComposeView == null) {
                break missingId;
            }

            id = R.id.formContainer;
            // A view nested at any depth under the root is found, because the subtree of each
            // child of the root is searched.
            FormListContainer formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Construction happens only after all six lookups succeed, and the FrameLayout cast
            // fails with ClassCastException for a root of another type.
            return new GiftCardDetailBinding((FrameLayout) rootView, buttonsComposeView,
                    detailComposeView, editButtonComposeView, formContainer, progressOverlay,
                    scrollView);
        }
        // The failed id is converted to a name of the form package:type/entry, so the exception
        // message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
