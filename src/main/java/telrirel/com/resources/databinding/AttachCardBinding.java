/*
 * Gathers 21 descendants of an already inflated view tree, plus its root, into one object with
 * typed final fields, so callers read fields instead of repeating ID lookups. bind is the only
 * path here that checks the tree. It resolves each child by a ViewIds constant in a fixed order
 * that is alphabetical by field name. It throws at the first child it cannot find; otherwise it
 * casts the root and passes everything to the constructor. Nothing here inflates a layout or
 * changes a view, so the tree must exist before bind, and getRoot afterwards returns the same
 * root.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.widget.link.SDHtmlRadioView;
import telrirel.com.resources.ViewIds;

public final class AttachCardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. Every other field is a view found below
     * it, so all fields describe one tree; the class keeps no other state and never refreshes
     * these references after construction.
     */
    public final ConstraintLayout root;
    public final FormEditText attachBirthdate;
    public final FormEditText attachEditCardNumber;
    public final FormEditText attachEditGender;
    public final TextView attachLabelLoyalty;
    public final Button btnContinue;
    public final ConstraintLayout containerAlreadyHaveCard;
    public final ConstraintLayout containerCreateCard;
    public final ConstraintLayout containerForm;
    public final FormEditText createCardEditBirthDate;
    public final FormEditText createCardEditGender;
    public final TextView createLabelLoyalty;
    public final FormEditText editEmail;
    public final FormEditText editEmailConfirmation;
    public final FormEditText editPassword;
    public final FormEditText editPasswordConfirm;
    public final RadioGroup groupCard;
    public final AppCompatImageView imgHeader;
    public final ProgressOverlay progressOverlay;
    public final SDHtmlRadioView radioAlreadyHaveCard;
    public final SDHtmlRadioView radioCreateCard;
    public final TextView txtSubHeader;

    /**
     * Stores each argument as given, with no null or type checks; only bind guarantees that every
     * reference is present. Many parameters share FormEditText or TextView, so swapping two of
     * them in the call still compiles but puts a view in the wrong field. Keep the argument order
     * in bind matching the field each one is meant for.
     */
    public AttachCardBinding(ConstraintLayout root, FormEditText attachBirthdate, FormEditText attachEditCardNumber,
            FormEditText attachEditGender, TextView attachLabelLoyalty, Button btnContinue, ConstraintLayout containerAlreadyHaveCard,
            ConstraintLayout containerCreateCard, ConstraintLayout containerForm, FormEditText createCardEditBirthDate,
            FormEditText createCardEditGender, TextView createLabelLoyalty, FormEditText editEmail, FormEditText editEmailConfirmation,
            FormEditText editPassword, FormEditText editPasswordConfirm, RadioGroup groupCard, AppCompatImageView imgHeader,
            ProgressOverlay progressOverlay, SDHtmlRadioView radioAlreadyHaveCard, SDHtmlRadioView radioCreateCard,
            TextView txtSubHeader) {
        this.root = root;
        this.attachBirthdate = attachBirthdate;
        this.attachEditCardNumber = attachEditCardNumber;
        this.attachEditGender = attachEditGender;
        this.attachLabelLoyalty = attachLabelLoyalty;
        this.btnContinue = btnContinue;
        this.containerAlreadyHaveCard = containerAlreadyHaveCard;
        this.containerCreateCard = containerCreateCard;
        this.containerForm = containerForm;
        this.createCardEditBirthDate = createCardEditBirthDate;
        this.createCardEditGender = createCardEditGender;
        this.createLabelLoyalty = createLabelLoyalty;
        this.editEmail = editEmail;
        this.editEmailConfirmation = editEmailConfirmation;
        this.editPassword = editPassword;
        this.editPasswordConfirm = editPasswordConfirm;
        this.groupCard = groupCard;
        this.imgHeader = imgHeader;
        this.progressOverlay = progressOverlay;
        this.radioAlreadyHaveCard = radioAlreadyHaveCard;
        this.radioCreateCard = radioCreateCard;
        this.txtSubHeader = txtSubHeader;
    }

    /**
     * Example: the first four views exist and btnContinue does not. Lookups one to four succeed,
     * id becomes ViewIds.btnContinue, and the fifth check fails. Control drops through every
     * closing brace to the throw, and the message ends with btnContinue's resource name in the
     * package:type/entry form. A partly filled binding is never returned.
     */
    public static AttachCardBinding bind(View view) {
        // id tracks the ID of the latest lookup so the exception below can name the first view that
        // was not found. Any reordering of the lookups must keep assigning id before each lookup,
        // or the reported name will be wrong.
        int id = ViewIds.attachBirthdate;
        // findChildViewById is generic, so its result is cast to the declared type by this
        // assignment. A view with this ID but of another class therefore throws ClassCastException
        // here rather than yielding null. The search covers the views below view, not view itself.
        FormEditText attachBirthdate = ViewBindings.findChildViewById(view, id);
        if (attachBirthdate != null) {
            id = ViewIds.attachEditCardNumber;
            FormEditText attachEditCardNumber = ViewBindings.findChildViewById(view, id);
            if (attachEditCardNumber != null) {
                id = ViewIds.attachEditGender;
                FormEditText attachEditGender = ViewBindings.findChildViewById(view, id);
                if (attachEditGender != null) {
                    id = ViewIds.attachLabelLoyalty;
                    TextView attachLabelLoyalty = ViewBindings.findChildViewById(view, id);
                    if (attachLabelLoyalty != null) {
                        id = ViewIds.btnContinue;
                        Button btnContinue = ViewBindings.findChildViewById(view, id);
                        if (btnContinue != null) {
                            id = ViewIds.containerAlreadyHaveCard;
                            // Both containers must be present in the tree at once. findViewById
                            // matches views whatever their visibility, so a hidden container still
                            // passes this check, but a layout without one of them fails the whole
                            // bind.
                            ConstraintLayout containerAlreadyHaveCard = ViewBindings.findChildViewById(view, id);
                            if (containerAlreadyHaveCard != null) {
                                id = ViewIds.containerCreateCard;
                                ConstraintLayout containerCreateCard = ViewBindings.findChildViewById(view, id);
                                if (containerCreateCard != null) {
                                    id = ViewIds.containerForm;
                                    ConstraintLayout containerForm = ViewBindings.findChildViewById(view, id);
                                    if (containerForm != null) {
                                        id = ViewIds.createCardEditBirthDate;
                                        FormEditText createCardEditBirthDate = ViewBindings.findChildViewById(view, id);
                                        if (createCardEditBirthDate != null) {
                                            id = ViewIds.createCardEditGender;
                                            FormEditText createCardEditGender = ViewBindings.findChildViewById(view, id);
                                            if (createCardEditGender != null) {
                                                id = ViewIds.createLabelLoyalty;
                                                TextView createLabelLoyalty = ViewBindings.findChildViewById(view, id);
                                                if (createLabelLoyalty != null) {
                                                    // editEmail, editEmailConfirmation, editPassword,
                                                    // editPasswordConfirm, containerForm, btnContinue,
                                                    // imgHeader, progressOverlay and txtSubHeader use
                                                    // the same ViewIds constants as
                                                    // RegistrationFormBinding. Each bind searches only
                                                    // under its own root, so one constant can serve both
                                                    // trees without clashing.
                                                    id = ViewIds.editEmail;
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
                                                                    id = ViewIds.groupCard;
                                                                    RadioGroup groupCard = ViewBindings.findChildViewById(view, id);
                                                                    if (groupCard != null) {
                                                                        id = ViewIds.imgHeader;
                                                                        AppCompatImageView imgHeader = ViewBindings.findChildViewById(view, id);
                                                                        if (imgHeader != null) {
                                                                            id = ViewIds.progressOverlay;
                                                                            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, id);
                                                                            if (progressOverlay != null) {
                                                                                id = ViewIds.radioAlreadyHaveCard;
                                                                                // radioAlreadyHaveCard and radioCreateCard share a
                                                                                // type, as do the two card containers, so the
                                                                                // compiler cannot tell either pair apart. Only the
                                                                                // ID constant decides which view lands in which
                                                                                // field.
                                                                                SDHtmlRadioView radioAlreadyHaveCard = ViewBindings.findChildViewById(view, id);
                                                                                if (radioAlreadyHaveCard != null) {
                                                                                    id = ViewIds.radioCreateCard;
                                                                                    SDHtmlRadioView radioCreateCard = ViewBindings.findChildViewById(view, id);
                                                                                    if (radioCreateCard != null) {
                                                                                        id = ViewIds.txtSubHeader;
                                                                                        TextView txtSubHeader = ViewBindings.findChildViewById(view, id);
                                                                                        if (txtSubHeader != null) {
                                                                                            // Runs only after all 21 lookups returned non-null.
                                                                                            // The root cast comes last, so if view is not a
                                                                                            // ConstraintLayout, every child lookup has already
                                                                                            // succeeded and the failure is a ClassCastException
                                                                                            // rather than the NullPointerException below.
                                                                                            return new AttachCardBinding((ConstraintLayout) view, attachBirthdate, attachEditCardNumber,
                                                                                                    attachEditGender, attachLabelLoyalty, btnContinue, containerAlreadyHaveCard, containerCreateCard, containerForm,
                                                                                                    createCardEditBirthDate, createCardEditGender, createLabelLoyalty, editEmail, editEmailConfirmation, editPassword,
                                                                                                    editPasswordConfirm, groupCard, imgHeader, progressOverlay, radioAlreadyHaveCard,
                                                                                                    radioCreateCard, txtSubHeader);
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
        }
        // Reached only when a lookup returned null. The message names the resource of id, which
        // is the first missing view in lookup order. Later missing views go unreported until that
        // one exists.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
     * root without a cast. It is the same object that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
