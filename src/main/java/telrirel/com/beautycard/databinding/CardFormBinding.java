/*
 * Holds typed references to twenty-three named children of a form layout whose root is a
 * ConstraintLayout, so calling code can reach each text input, checkbox, container, radio view,
 * overlay and button without its own view lookups. The static bind method takes a view tree that
 * was already inflated, finds each child by resource id in a fixed order, and either passes all of
 * them to the constructor or throws at the first one that is absent. The object keeps no state
 * beyond these final references and runs no logic of its own.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormCheckBox;
import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;
import telrirel.com.beautycard.widget.link.SDHtmlRadioView;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot. No inflate method is declared, so the caller must inflate the layout before calling
 * bind.
 */
public final class CardFormBinding implements ViewBinding {
   /**
    * The root of the bound tree. bind stores the very view it was given, cast to ConstraintLayout,
    * rather than a copy or a child.
    */
   public final ConstraintLayout rootView;
   /**
    * The attach-prefixed inputs here and the check-prefixed checkboxes below form one set that
    * sits beside the create-prefixed inputs and checkboxes further down. The binding holds both
    * sets at once and leaves any choice between them to its callers.
    */
   public final FormEditText attachBirthdate;
   public final FormEditText attachEditCardNumber;
   public final FormEditText attachEditGender;
   public final Button btnContinue;
   public final FormCheckBox checkEmail;
   public final FormCheckBox checkMail;
   public final FormCheckBox checkSMS;
   public final FormCheckBox checkTerms;
   /**
    * The three containers are found by id like every other child. Each lookup searches the whole
    * tree under the root, so the inputs above may be nested inside these containers without any
    * change to bind.
    */
   public final ConstraintLayout containerAlreadyHaveCard;
   public final ConstraintLayout containerCreateCard;
   public final ConstraintLayout containerForm;
   public final FormEditText createCardEditBirthDate;
   public final FormEditText createCardEditGender;
   public final FormCheckBox createCheckEmail;
   public final FormCheckBox createCheckMail;
   public final FormCheckBox createCheckSMS;
   public final FormCheckBox createCheckTerms;
   /**
    * groupCard and the two SDHtmlRadioView fields are looked up independently, so the binding does
    * not check that the radio views sit inside the RadioGroup.
    */
   public final RadioGroup groupCard;
   public final ProgressOverlay progressOverlay;
   public final SDHtmlRadioView radioAlreadyHaveCard;
   public final SDHtmlRadioView radioCreateCard;
   public final SDHtmlLinkClickableTextView txtCreateViewTermsDescription;
   public final SDHtmlLinkClickableTextView txtViewTermsDescription;

   /**
    * Stores each argument as given, with no null check, so the non-null guarantee on the fields
    * comes only from bind. Code that calls this constructor directly must itself pass views that
    * belong to the same tree as rootView.
    */
   public CardFormBinding(ConstraintLayout rootView, FormEditText attachBirthdate, FormEditText attachEditCardNumber, FormEditText attachEditGender, Button btnContinue, FormCheckBox checkEmail, FormCheckBox checkMail, FormCheckBox checkSMS, FormCheckBox checkTerms, ConstraintLayout containerAlreadyHaveCard, ConstraintLayout containerCreateCard, ConstraintLayout containerForm, FormEditText createCardEditBirthDate, FormEditText createCardEditGender, FormCheckBox createCheckEmail, FormCheckBox createCheckMail, FormCheckBox createCheckSMS, FormCheckBox createCheckTerms, RadioGroup groupCard, ProgressOverlay progressOverlay, SDHtmlRadioView radioAlreadyHaveCard, SDHtmlRadioView radioCreateCard, SDHtmlLinkClickableTextView txtCreateViewTermsDescription, SDHtmlLinkClickableTextView txtViewTermsDescription) {
      this.rootView = rootView;
      this.attachBirthdate = attachBirthdate;
      this.attachEditCardNumber = attachEditCardNumber;
      this.attachEditGender = attachEditGender;
      this.btnContinue = btnContinue;
      this.checkEmail = checkEmail;
      this.checkMail = checkMail;
      this.checkSMS = checkSMS;
      this.checkTerms = checkTerms;
      this.containerAlreadyHaveCard = containerAlreadyHaveCard;
      this.containerCreateCard = containerCreateCard;
      this.containerForm = containerForm;
      this.createCardEditBirthDate = createCardEditBirthDate;
      this.createCardEditGender = createCardEditGender;
      this.createCheckEmail = createCheckEmail;
      this.createCheckMail = createCheckMail;
      this.createCheckSMS = createCheckSMS;
      this.createCheckTerms = createCheckTerms;
      this.groupCard = groupCard;
      this.progressOverlay = progressOverlay;
      this.radioAlreadyHaveCard = radioAlreadyHaveCard;
      this.radioCreateCard = radioCreateCard;
      this.txtCreateViewTermsDescription = txtCreateViewTermsDescription;
      this.txtViewTermsDescription = txtViewTermsDescription;
   }

   /**
    * Runs twenty-three lookups as a chain of nested null checks, in the order the fields are
    * declared. The first lookup that returns null skips every later one and falls through to the
    * throw at the end. Because id is set just before each lookup, it still holds the failing id
    * when the throw is reached. The method either returns a fully populated binding or throws; it
    * never returns null.
    */
   public static CardFormBinding bind(View rootView) {
      // Seeding id with the first lookup's id keeps the message right even when that very first
      // lookup fails.
      int id = R.id.attachBirthdate;
      // findChildViewById searches the views below rootView rather than rootView itself. Its
      // return type is taken from the declared local, so a view with this id but of another class
      // fails here with ClassCastException instead of yielding null.
      FormEditText attachBirthdate = ViewBindings.findChildViewById(rootView, R.id.attachBirthdate);
      if (attachBirthdate != null) {
         id = R.id.attachEditCardNumber;
         FormEditText attachEditCardNumber = ViewBindings.findChildViewById(rootView, R.id.attachEditCardNumber);
         if (attachEditCardNumber != null) {
            id = R.id.attachEditGender;
            FormEditText attachEditGender = ViewBindings.findChildViewById(rootView, R.id.attachEditGender);
            if (attachEditGender != null) {
               id = R.id.btnContinue;
               Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
               if (btnContinue != null) {
                  id = R.id.checkEmail;
                  FormCheckBox checkEmail = ViewBindings.findChildViewById(rootView, R.id.checkEmail);
                  if (checkEmail != null) {
                     id = R.id.checkMail;
                     FormCheckBox checkMail = ViewBindings.findChildViewById(rootView, R.id.checkMail);
                     if (checkMail != null) {
                        id = R.id.checkSMS;
                        FormCheckBox checkSMS = ViewBindings.findChildViewById(rootView, R.id.checkSMS);
                        if (checkSMS != null) {
                           id = R.id.checkTerms;
                           FormCheckBox checkTerms = ViewBindings.findChildViewById(rootView, R.id.checkTerms);
                           if (checkTerms != null) {
                              // Worked case: if the eight lookups above all succeed but
                              // containerAlreadyHaveCard is absent, id has just been set to
                              // R.id.containerAlreadyHaveCard. The check below then fails, and the
                              // exception message names that container.
                              id = R.id.containerAlreadyHaveCard;
                              ConstraintLayout containerAlreadyHaveCard = ViewBindings.findChildViewById(rootView, R.id.containerAlreadyHaveCard);
                              if (containerAlreadyHaveCard != null) {
                                 id = R.id.containerCreateCard;
                                 ConstraintLayout containerCreateCard = ViewBindings.findChildViewById(rootView, R.id.containerCreateCard);
                                 if (containerCreateCard != null) {
                                    id = R.id.containerForm;
                                    ConstraintLayout containerForm = ViewBindings.findChildViewById(rootView, R.id.containerForm);
                                    if (containerForm != null) {
                                       // Each create-prefixed lookup runs only after every earlier
                                       // one has succeeded. A layout missing several views
                                       // therefore reports only the first of them in this order,
                                       // and adding that one may reveal the next.
                                       id = R.id.createCardEditBirthDate;
                                       FormEditText createCardEditBirthDate = ViewBindings.findChildViewById(rootView, R.id.createCardEditBirthDate);
                                       if (createCardEditBirthDate != null) {
                                          id = R.id.createCardEditGender;
                                          FormEditText createCardEditGender = ViewBindings.findChildViewById(rootView, R.id.createCardEditGender);
                                          if (createCardEditGender != null) {
                                             id = R.id.createCheckEmail;
                                             FormCheckBox createCheckEmail = ViewBindings.findChildViewById(rootView, R.id.createCheckEmail);
                                             if (createCheckEmail != null) {
                                                id = R.id.createCheckMail;
                                                FormCheckBox createCheckMail = ViewBindings.findChildViewById(rootView, R.id.createCheckMail);
                                                if (createCheckMail != null) {
                                                   id = R.id.createCheckSMS;
                                                   FormCheckBox createCheckSMS = ViewBindings.findChildViewById(rootView, R.id.createCheckSMS);
                                                   if (createCheckSMS != null) {
                                                      id = R.id.createCheckTerms;
                                                      FormCheckBox createCheckTerms = ViewBindings.findChildViewById(rootView, R.id.createCheckTerms);
                                                      if (createCheckTerms != null) {
                                                         id = R.id.groupCard;
                                                         RadioGroup groupCard = ViewBindings.findChildViewById(rootView, R.id.groupCard);
                                                         if (groupCard != null) {
                                                            id = R.id.progressOverlay;
                                                            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
                                                            if (progressOverlay != null) {
                                                               id = R.id.radioAlreadyHaveCard;
                                                               SDHtmlRadioView radioAlreadyHaveCard = ViewBindings.findChildViewById(rootView, R.id.radioAlreadyHaveCard);
                                                               if (radioAlreadyHaveCard != null) {
                                                                  id = R.id.radioCreateCard;
                                                                  SDHtmlRadioView radioCreateCard = ViewBindings.findChildViewById(rootView, R.id.radioCreateCard);
                                                                  if (radioCreateCard != null) {
                                                                     id = R.id.txtCreateViewTermsDescription;
                                                                     SDHtmlLinkClickableTextView txtCreateViewTermsDescription = ViewBindings.findChildViewById(rootView, R.id.txtCreateViewTermsDescription);
                                                                     if (txtCreateViewTermsDescription != null) {
                                                                        id = R.id.txtViewTermsDescription;
                                                                        SDHtmlLinkClickableTextView txtViewTermsDescription = ViewBindings.findChildViewById(rootView, R.id.txtViewTermsDescription);
                                                                        if (txtViewTermsDescription != null) {
                                                                           // Reached only when all twenty-three lookups
                                                                           // returned non-null. The root is cast only at this
                                                                           // point, after every child was found, so a root that
                                                                           // is not a ConstraintLayout fails with
                                                                           // ClassCastException rather than with the
                                                                           // missing-view error.
                                                                           return new CardFormBinding((ConstraintLayout)rootView, attachBirthdate, attachEditCardNumber, attachEditGender, btnContinue, checkEmail, checkMail, checkSMS, checkTerms, containerAlreadyHaveCard, containerCreateCard, containerForm, createCardEditBirthDate, createCardEditGender, createCheckEmail, createCheckMail, createCheckSMS, createCheckTerms, groupCard, progressOverlay, radioAlreadyHaveCard, radioCreateCard, txtCreateViewTermsDescription, txtViewTermsDescription);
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
         }
      }

      // Reached only by falling out of the nested checks. getResourceName turns the int in id into
      // its full package:type/entry resource name for the message. The exception is a
      // NullPointerException even though nothing null was dereferenced, so that is what callers
      // must catch to handle a missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * Returns the stored root typed as ConstraintLayout, which is narrower than the View declared
    * by ViewBinding, so callers need no cast to use layout-specific methods.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
