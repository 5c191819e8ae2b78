/*
 * Gathers 20 descendants of an already inflated tree into typed final fields: text inputs, four
 * check boxes, a button, a header image, a progress overlay and several text views. bind looks
 * each one up by a ViewIds constant in alphabetical order of field name. It throws at the first
 * one it cannot find, and only when all are present does it cast the root and call the
 * constructor. Several ID constants and field names are the same as in AttachCardBinding; each
 * bind searches only under its own root, so the same constant serves both trees.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormCheckBox;
import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;
import telrirel.com.resources.ViewIds;

public final class RegistrationFormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; all other fields are views found below
     * it. Nothing in the class replaces or re-reads them after construction.
     */
    public final ConstraintLayout root;
    public final Button btnContinue;
    /**
     * Four fields share FormCheckBox, so only their ID constants keep checkEmail, checkMail,
     * checkSMS and checkTerms apart. Swapping two of them in the constructor call compiles and
     * binds the wrong views without any error.
     */
    public final FormCheckBox checkEmail;
    public final FormCheckBox checkMail;
    public final FormCheckBox checkSMS;
    public final FormCheckBox checkTerms;
    public final ConstraintLayout containerForm;
    public final FormEditText editEmail;
    public final FormEditText editEmailConfirmation;
    public final FormEditText editPassword;
    public final FormEditText editPasswordConfirm;
    public final AppCompatImageView imgHeader;
    public final ProgressOverlay progressOverlay;
    /**
     * txtBirthdate, txtEditGender, txtFirstName and txtLastName are typed FormEditText, while
     * txtSubHeader and txtTitleCheckTerms are TextView. bind casts each found view to its field's
     * type, so the layout must use matching classes or the assignment throws ClassCastException.
     */
    public final FormEditText txtBirthdate;
    public final SDHtmlLinkClickableTextView txtDescription;
    public final FormEditText txtEditGender;
    public final FormEditText txtFirstName;
    public final FormEditText txtLastName;
    public final TextView txtSubHeader;
    public final TextView txtTitleCheckTerms;
    public final SDHtmlLinkClickableTextView txtViewTermsDescription;

    /**
     * Assigns each argument to the field of the same name, with no checks. The parameters are not
     * grouped by type, so keep the call in bind in the same order when adding or removing a view.
     */
    public RegistrationFormBinding(ConstraintLayout root, Button btnContinue, FormCheckBox checkEmail,
            FormCheckBox checkMail, FormCheckBox checkSMS, FormCheckBox checkTerms,
            ConstraintLayout containerForm, FormEditText editEmail, FormEditText editEmailConfirmation,
            FormEditText editPassword, FormEditText editPasswordConfirm, AppCompatImageView imgHeader,
            ProgressOverlay progressOverlay, FormEditText txtBirthdate, SDHtmlLinkClickableTextView txtDescription,
            FormEditText txtEditGender, FormEditText txtFirstName, FormEditText txtLastName, TextView txtSubHeader, TextView txtTitleCheckTerms, SDHtmlLinkClickableTextView txtViewTermsDescription) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.checkEmail = checkEmail;
        this.checkMail = checkMail;
        this.checkSMS = checkSMS;
        this.checkTerms = checkTerms;
        this.containerForm = containerForm;
        this.editEmail = editEmail;
        this.editEmailConfirmation = editEmailConfirmation;
        this.editPassword = editPassword;
        this.editPasswordConfirm = editPasswordConfirm;
        this.imgHeader = imgHeader;
        this.progressOverlay = progressOverlay;
        this.txtBirthdate = txtBirthdate;
        this.txtDescription = txtDescription;
        this.txtEditGender = txtEditGender;
        this.txtFirstName = txtFirstName;
        this.txtLastName = txtLastName;
        this.txtSubHeader = txtSubHeader;
        this.txtTitleCheckTerms = txtTitleCheckTerms;
        this.txtViewTermsDescription = txtViewTermsDescription;
    }

    /**
     * Example: every view up to txtFirstName is found but txtLastName is missing. id becomes
     * ViewIds.txtLastName, that check fails, and control falls through to the throw, whose message
     * ends in txtLastName's resource name. No binding object is created and the earlier lookups
     * are discarded.
     */
    public static RegistrationFormBinding bind(View view) {
        // id always holds the ID of the most recent lookup. When a lookup fails, that ID is the one
        // reported in the exception below. Reordering the lookups changes only which missing view
        // gets named first.
        int id = ViewIds.btnContinue;
        // findChildViewById is generic, so this assignment casts its result to Button. A view with
        // this ID of another class throws ClassCastException at this line rather than reaching the
        // null check. The search covers the views below view, not view itself.
        Button btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = ViewIds.checkEmail;
            FormCheckBox checkEmail = ViewBindings.findChildViewById(view, id);
            if (checkEmail != null) {
                id = ViewIds.checkMail;
                FormCheckBox checkMail = ViewBindings.findChildViewById(view, id);
                if (checkMail != null) {
                    id = ViewIds.checkSMS;
                    FormCheckBox checkSMS = ViewBindings.findChildViewById(view, id);
                    if (checkSMS != null) {
                        id = ViewIds.checkTerms;
                        FormCheckBox checkTerms = ViewBindings.findChildViewById(view, id);
                        if (checkTerms != null) {
                            // Required even though this class only stores it. findViewById matches
                            // views whatever their visibility, so a hidden container still passes,
                            // but a layout that lacks it fails the bind.
                            id = ViewIds.containerForm;
                            ConstraintLayout containerForm = ViewBindings.findChildViewById(view, id);
                            if (containerForm != null) {
                                id = ViewIds.editEmail;
                                // The same constant is used by AttachCardBinding for its email
                                // field. Changing it here changes which view both bindings look
                                // for in their own trees.
                                FormEditText editEmail = ViewBindings.findChildViewById(view, id);
                                if (editEmail != null) {
                                    id = ViewIds.editEmailConfirmation;
                                    FormEditText editEmailConfirmation = ViewBindings.findChildViewById(view, id);
                                    if (editEmailConfirmation != null) {
                                        id = ViewIds.editPassword;
                                        FormEditText editPassword = ViewBindings.findChildViewById(view, id);
                                        if (editPassword != null) {
                                            id = ViewIds.editPasswordConfirm;
                                            FormEditText editPasswordConfirm = ViewBindings.findChildViewById(view, id);
                                            if (editPasswordConfirm != null) {
                                                id = ViewIds.imgHeader;
                                                AppCompatImageView imgHeader = ViewBindings.findChildViewById(view, id);
                                                if (imgHeader != null) {
                                                    id = ViewIds.progressOverlay;
                                                    ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, id);
                                                    if (progressOverlay != null) {
                                                        id = ViewIds.txtBirthdate;
                                                        FormEditText txtBirthdate = ViewBindings.findChildViewById(view, id);
                                                        if (txtBirthdate != null) {
                                                            id = ViewIds.txtDescription;
                                                            // txtDescription and txtViewTermsDescription share
                                                            // SDHtmlLinkClickableTextView, so the compiler
                                                            // cannot catch the two being swapped; only their ID
                                                            // constants separate them.
                                                            SDHtmlLinkClickableTextView txtDescription = ViewBindings.findChildViewById(view, id);
                                                            if (txtDescription != null) {
                                                                id = ViewIds.txtEditGender;
                                                                FormEditText txtEditGender = ViewBindings.findChildViewById(view, id);
                                                                if (txtEditGender != null) {
                                                                    id = ViewIds.txtFirstName;
                                                                    FormEditText txtFirstName = ViewBindings.findChildViewById(view, id);
                                                                    if (txtFirstName != null) {
                                                                        id = ViewIds.txtLastName;
                                                                        FormEditText txtLastName = ViewBindings.findChildViewById(view, id);
                                                                        if (txtLastName != null) {
                                                                            id = ViewIds.txtSubHeader;
                                                                            TextView txtSubHeader = ViewBindings.findChildViewById(view, id);
                                                                            if (txtSubHeader != null) {
                                                                                id = ViewIds.txtTitleCheckTerms;
                                                                                TextView txtTitleCheckTerms = ViewBindings.findChildViewById(view, id);
                                                                                if (txtTitleCheckTerms != null) {
                                                                                    id = ViewIds.txtViewTermsDescription;
                                                                                    SDHtmlLinkClickableTextView txtViewTermsDescription = ViewBindings.findChildViewById(view, id);
                                                                                    if (txtViewTermsDescription != null) {
                                                                                        // Runs only after all 20 lookups returned non-null.
                                                                                        // The root cast comes last, so a root that is not a
                                                                                        // ConstraintLayout fails with ClassCastException
                                                                                        // after every child was found, not with the
                                                                                        // NullPointerException below.
                                                                                        return new RegistrationFormBinding((ConstraintLayout) view, btnContinue, checkEmail,
                                                                                                checkMail, checkSMS, checkTerms, containerForm, editEmail, editEmailConfirmation,
                                                                                                editPassword, editPasswordConfirm, imgHeader, progressOverlay, txtBirthdate,
                                                                                                txtDescription, txtEditGender, txtFirstName, txtLastName, txtSubHeader,
                                                                                                txtTitleCheckTerms, txtViewTermsDescription);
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
                }
            }
        }
        // Reached only when some lookup returned null. The message is the fixed prefix plus the
        // resource name of id. With two views missing, only the earlier one in lookup order is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
     * root without a cast; it is the same object passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
