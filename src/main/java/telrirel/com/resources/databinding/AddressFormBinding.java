/*
 * Holds typed references to the views of an address form layout, looked up once from an already
 * inflated root so callers avoid repeated id searches. bind walks a fixed list of ids beneath the
 * root and stops at the first one with no view. It turns that id into its resource name for the
 * exception message; when all are found it builds the instance through the constructor, which
 * stores each reference. The address selector block is kept as its own AddressSelectorBinding
 * rather than a plain view, so its three inner views are reachable through one field. There is no
 * inflate method here, so the caller must inflate the layout itself and pass the root to bind.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.asw.consumer2.forms.ui.FormCheckBox;
import com.gartetra.asw.consumer2.forms.ui.FormEditText;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;
import telrirel.com.resources.ViewIds;

public final class AddressFormBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns this field, and it is
   * named root rather than rootView as in the other bindings in this package.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Wraps the view found under ViewIds.addressSelectorContainer instead of holding that view
   * directly; reach the inner views as addressSelector.addressSelector, addressSelector.container
   * and addressSelector.editAddressSelector.
   */
  @NonNull
  public final AddressSelectorBinding addressSelector;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final FormCheckBox checkEmail;

  @NonNull
  public final FormCheckBox checkMail;

  @NonNull
  public final FormCheckBox checkSMS;

  @NonNull
  public final FormCheckBox checkTerms;

  @NonNull
  public final ConstraintLayout containerForm;

  @NonNull
  public final FormEditText editAddress1;

  @NonNull
  public final FormEditText editAddress2;

  @NonNull
  public final FormEditText editCountry;

  @NonNull
  public final FormEditText editCounty;

  @NonNull
  public final FormEditText editFirstName;

  @NonNull
  public final FormEditText editHouseName;

  @NonNull
  public final FormEditText editLandLine;

  @NonNull
  public final FormEditText editLastName;

  @NonNull
  public final FormEditText editMobilePhone;

  @NonNull
  public final FormEditText editPostCode;

  @NonNull
  public final FormEditText editTitle;

  @NonNull
  public final FormEditText editTown;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final ProgressBar progressPostCode;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTitleCheckTerms;

  @NonNull
  public final SDHtmlLinkClickableTextView txtViewTermsDescription;

  /**
   * Stores each argument as given without checking it; bind is the path that tests every reference
   * for null first, so code that calls this constructor directly takes on that duty.
   */
  public AddressFormBinding(@NonNull ConstraintLayout root,
      @NonNull AddressSelectorBinding addressSelector, @NonNull Button btnContinue,
      @NonNull FormCheckBox checkEmail, @NonNull FormCheckBox checkMail,
      @NonNull FormCheckBox checkSMS, @NonNull FormCheckBox checkTerms,
      @NonNull ConstraintLayout containerForm, @NonNull FormEditText editAddress1,
      @NonNull FormEditText editAddress2, @NonNull FormEditText editCountry,
      @NonNull FormEditText editCounty, @NonNull FormEditText editFirstName,
      @NonNull FormEditText editHouseName, @NonNull FormEditText editLandLine,
      @NonNull FormEditText editLastName, @NonNull FormEditText editMobilePhone,
      @NonNull FormEditText editPostCode, @NonNull FormEditText editTitle,
      @NonNull FormEditText editTown, @NonNull ProgressOverlay progressOverlay,
      @NonNull ProgressBar progressPostCode, @NonNull TextView txtSubHeader,
      @NonNull TextView txtTitleCheckTerms, @NonNull SDHtmlLinkClickableTextView txtViewTermsDescription) {
    this.root = root;
    this.addressSelector = addressSelector;
    this.btnContinue = btnContinue;
    this.checkEmail = checkEmail;
    this.checkMail = checkMail;
    this.checkSMS = checkSMS;
    this.checkTerms = checkTerms;
    this.containerForm = containerForm;
    this.editAddress1 = editAddress1;
    this.editAddress2 = editAddress2;
    this.editCountry = editCountry;
    this.editCounty = editCounty;
    this.editFirstName = editFirstName;
    this.editHouseName = editHouseName;
    this.editLandLine = editLandLine;
    this.editLastName = editLastName;
    this.editMobilePhone = editMobilePhone;
    this.editPostCode = editPostCode;
    this.editTitle = editTitle;
    this.editTown = editTown;
    this.progressOverlay = progressOverlay;
    this.progressPostCode = progressPostCode;
    this.txtSubHeader = txtSubHeader;
    this.txtTitleCheckTerms = txtTitleCheckTerms;
    this.txtViewTermsDescription = txtViewTermsDescription;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the stored root field, so getRoot() and
   * root are interchangeable.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the root of the address form layout and a ConstraintLayout; each lookup uses
   * ViewBindings.findChildViewById, which searches the views beneath rootView. The order of the
   * checks only decides which id is reported when several views are missing.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Leaving this block any way other than the return falls through to the throw below, so every
    // lookup has to stay inside it; views already found before a break are dropped.
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still holds the value of the
      // view that was not found.
      id = ViewIds.addressSelectorContainer;
      View addressSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressSelector == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if its inner views are absent
      // the exception comes from AddressSelectorBinding.bind and names one of its ids, not
      // addressSelectorContainer.
      AddressSelectorBinding binding_addressSelector = AddressSelectorBinding.bind(addressSelector);

      id = ViewIds.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.checkEmail;
      FormCheckBox checkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkEmail == null) {
        break missingId;
      }

      // Worked case: if the layout lacks checkMail but has every view before it, the checks for
      // addressSelectorContainer, btnContinue and checkEmail pass, id is set to checkMail, the
      // lookup yields null, and the message names checkMail even if later views are missing too.
      id = ViewIds.checkMail;
      FormCheckBox checkMail = ViewBindings.findChildViewById(rootView, id);
      if (checkMail == null) {
        break missingId;
      }

      id = ViewIds.checkSMS;
      FormCheckBox checkSMS = ViewBindings.findChildViewById(rootView, id);
      if (checkSMS == null) {
        break missingId;
      }

      id = ViewIds.checkTerms;
      FormCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = ViewIds.containerForm;
      ConstraintLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = ViewIds.editAddress1;
      FormEditText editAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editAddress1 == null) {
        break missingId;
      }

      id = ViewIds.editAddress2;
      FormEditText editAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editAddress2 == null) {
        break missingId;
      }

      id = ViewIds.editCountry;
      FormEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = ViewIds.editCounty;
      FormEditText editCounty = ViewBindings.findChildViewById(rootView, id);
      if (editCounty == null) {
        break missingId;
      }

      id = ViewIds.editFirstName;
      FormEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = ViewIds.editHouseName;
      FormEditText editHouseName = ViewBindings.findChildViewById(rootView, id);
      if (editHouseName == null) {
        break missingId;
      }

      id = ViewIds.editLandLine;
      FormEditText editLandLine = ViewBindings.findChildViewById(rootView, id);
      if (editLandLine == null) {
        break missingId;
      }

      id = ViewIds.editLastName;
      FormEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = ViewIds.editMobilePhone;
      FormEditText editMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (editMobilePhone == null) {
        break missingId;
      }

      id = ViewIds.editPostCode;
      FormEditText editPostCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostCode == null) {
        break missingId;
      }

      id = ViewIds.editTitle;
      FormEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = ViewIds.editTown;
      FormEditText editTown = ViewBindings.findChildViewById(rootView, id);
      if (editTown == null) {
        break missingId;
      }

      id = ViewIds.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = ViewIds.progressPostCode;
      ProgressBar progressPostCode = ViewBindings.findChildViewById(rootView, id);
      if (progressPostCode == null) {
        break missingId;
      }

      id = ViewIds.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = ViewIds.txtTitleCheckTerms;
      TextView txtTitleCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCheckTerms == null) {
        break missingId;
      }

      id = ViewIds.txtViewTermsDescription;
      SDHtmlLinkClickableTextView txtViewTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTermsDescription == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view exception.
      return new AddressFormBinding((ConstraintLayout) rootView, binding_addressSelector, btnContinue,
          checkEmail, checkMail, checkSMS, checkTerms, containerForm, editAddress1, editAddress2,
          editCountry, editCounty, editFirstName, editHouseName, editLandLine, editLastName,
          editMobilePhone, editPostCode, editTitle, editTown, progressOverlay, progressPostCode,
          txtSubHeader, txtTitleCheckTerms, txtViewTermsDescription);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name so the message points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
