/*
 * Binds an already inflated view holding a send button, a form list container, two
 * ConstraintLayout groups, an icon, a progress overlay and two text views, and exposes them as
 * final typed fields. No inflate method is offered, so the caller obtains the root and passes it
 * to bind. bind resolves the eight children in a fixed order and hands them to the constructor.
 * The two Group fields let sets of views be shown or hidden together, since a ConstraintLayout
 * Group applies its visibility to the views it references.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class FormSendBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton btnSend;

    public final FormListContainer formListContainer;

    /**
     * Group is a ConstraintLayout helper: changing its visibility changes the visibility of the
     * views it references, not of a container.
     */
    public final Group groupForm;

    public final Group groupMessage;

    public final ImageView imgIcon;

    public final ProgressOverlay progressOverlay;

    public final TextView txtMessage;

    public final AppCompatTextView txtSubHeader;

    /**
     * Stores the given references as they are and checks none of them; bind is the path that
     * ensures each is non-null.
     */
    public FormSendBinding(ConstraintLayout rootView, AppCompatButton btnSend,
            FormListContainer formListContainer, Group groupForm, Group groupMessage,
            ImageView imgIcon, ProgressOverlay progressOverlay, TextView txtMessage,
            AppCompatTextView txtSubHeader) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.formListContainer = formListContainer;
        this.groupForm = groupForm;
        this.groupMessage = groupMessage;
        this.imgIcon = imgIcon;
        this.progressOverlay = progressOverlay;
        this.txtMessage = txtMessage;
        this.txtSubHeader = txtSubHeader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain all eight children; nothing is inflated here, so the caller
     * decides which layout is passed.
     */
    @NonNull
    public static FormSendBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Lookups run in this order: btnSend, formListContainer, groupForm, groupMessage, imgIcon,
        // progressOverlay, txtMessage, txtSubHeader. When several are absent, only the earliest in
        // this order is reported, because the first break ends the block.
        missingId: {
            id = R.id.btnSend;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.formListContainer;
            FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, id);
            if (formListContainer == null) {
                break missingId;
            }

            id = R.id.groupForm;
            // A Group is itself a child view of the ConstraintLayout, so it is found by id like
            // any widget.
            Group groupForm = ViewBindings.findChildViewById(rootView, id);
            if (groupForm == null) {
                break missingId;
            }

            id = R.id.groupMessage;
            Group groupMessage = ViewBindings.findChildViewById(rootView, id);
            if (groupMessage == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtSubHeader;
            AppCompatTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtSubHeader == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws even after all lookups have
            // passed.
            return new FormSendBinding((ConstraintLayout) rootView, btnSend, formListContainer,
                    groupForm, groupMessage, imgIcon, progressOverlay, txtMessage, txtSubHeader);
        }
        // id still holds the failed lookup's id, and getResourceName gives its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
