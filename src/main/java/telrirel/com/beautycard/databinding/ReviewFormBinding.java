/*
 * Exposes every view of the form layout as final typed fields: the rating bar, text inputs,
 * spinners, the recommendation selector, the picture list and the tcCheck checkbox. Only bind is
 * offered, so the caller must already have inflated the layout and pass its root. bind then looks
 * the ids up one after another and constructs the binding only when every one is found. The first
 * missing id stops the search and is named in a NullPointerException, so a partly filled binding
 * is never returned.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;

import telrirel.com.beautycard.R;

public final class ReviewFormBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout that bind was given. getRoot returns it with that type, so layout
   * methods need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only the generic View API is available. The other divider fields
   * below share this typing.
   */
  @NonNull
  public final View ageDivider;

  /**
   * One of two AppCompatSpinner fields, with genderSpinner. They are distinct widgets, so adapters
   * and listeners set on one do not affect the other.
   */
  @NonNull
  public final AppCompatSpinner ageSpinner;

  @NonNull
  public final AppCompatImageButton btnInfo;

  /**
   * btnNo and btnYes are plain android.widget.Button views, while recommendationSelector is a
   * separate MaterialButtonToggleGroup. Whether these buttons sit inside that group is decided by
   * the layout, not by this class.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * email, location and nickname are AppCompatEditText fields like the two message fields. Their
   * input types and any validation come from the layout or the caller, not from this binding.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final View galleryDivider;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  /**
   * Despite the img prefix, this is an AppCompatTextView, so it takes text calls, not image
   * setters.
   */
  @NonNull
  public final AppCompatTextView imgGalleryHint;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final AppCompatEditText location;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final AppCompatTextView mandatoryLabel;

  /**
   * Holds a text view rather than a number; this binding enforces no length on reviewMessageText.
   */
  @NonNull
  public final AppCompatTextView messageMinLength;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppCompatEditText nickname;

  @NonNull
  public final ProgressBar progress;

  /**
   * AppCompatRatingBar exposes its value as a float through getRating and setRating. Its star
   * count and step size are not set anywhere in this binding.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final AppCompatTextView recommendationCheck;

  @NonNull
  public final View recommendationDivider;

  /**
   * A MaterialButtonToggleGroup tracks which of its child buttons are checked. Callers read the
   * choice through its checked-button ids rather than from any value stored here.
   */
  @NonNull
  public final MaterialButtonToggleGroup recommendationSelector;

  /**
   * This binding attaches no adapter, so the RecyclerView shows nothing until the caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerPictures;

  /**
   * reviewMessageText and reviewTitleText are AppCompatEditText views. Their current text is read
   * through getText each time, because this binding keeps no copy.
   */
  @NonNull
  public final AppCompatEditText reviewMessageText;

  @NonNull
  public final AppCompatEditText reviewTitleText;

  /**
   * tcCheck is an AppCompatCheckBox whose checked state the caller reads directly. tcMandatory
   * beside it is an image view, not a second check.
   */
  @NonNull
  public final AppCompatCheckBox tcCheck;

  @NonNull
  public final View tcDivider;

  /**
   * The field is tcMandatory but its id is tc_mandatory, the only underscored id in this binding,
   * so search the layout for the underscored name.
   */
  @NonNull
  public final AppCompatImageView tcMandatory;

  @NonNull
  public final View viewMessageDivider;

  @NonNull
  public final View viewTitleDivider;

  @NonNull
  public final View viewTitleRatingDivider;

  public ReviewFormBinding(@NonNull ConstraintLayout rootView, @NonNull View ageDivider,
      @NonNull AppCompatSpinner ageSpinner, @NonNull AppCompatImageButton btnInfo,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull AppCompatEditText email,
      @NonNull View emailDivider, @NonNull View galleryDivider,
      @NonNull AppCompatSpinner genderSpinner, @NonNull AppCompatTextView imgGalleryHint,
      @NonNull View infoDivider, @NonNull AppCompatTextView infoLabel,
      @NonNull AppCompatEditText location, @NonNull View locationDivider,
      @NonNull AppCompatTextView mandatoryLabel, @NonNull AppCompatTextView messageMinLength,
      @NonNull View nameDivider, @NonNull AppCompatEditText nickname, @NonNull ProgressBar progress,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView ratingLabel,
      @NonNull AppCompatTextView recommendationCheck, @NonNull View recommendationDivider,
      @NonNull MaterialButtonToggleGroup recommendationSelector,
      @NonNull RecyclerView recyclerPictures, @NonNull AppCompatEditText reviewMessageText,
      @NonNull AppCompatEditText reviewTitleText, @NonNull AppCompatCheckBox tcCheck,
      @NonNull View tcDivider, @NonNull AppCompatImageView tcMandatory,
      @NonNull View viewMessageDivider, @NonNull View viewTitleDivider,
      @NonNull View viewTitleRatingDivider) {
    this.rootView = rootView;
    this.ageDivider = ageDivider;
    this.ageSpinner = ageSpinner;
    this.btnInfo = btnInfo;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.email = email;
    this.emailDivider = emailDivider;
    this.galleryDivider = galleryDivider;
    this.genderSpinner = genderSpinner;
    this.imgGalleryHint = imgGalleryHint;
    this.infoDivider = infoDivider;
    this.infoLabel = infoLabel;
    this.location = location;
    this.locationDivider = locationDivider;
    this.mandatoryLabel = mandatoryLabel;
    this.messageMinLength = messageMinLength;
    this.nameDivider = nameDivider;
    this.nickname = nickname;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.recommendationCheck = recommendationCheck;
    this.recommendationDivider = recommendationDivider;
    this.recommendationSelector = recommendationSelector;
    this.recyclerPictures = recyclerPictures;
    this.reviewMessageText = reviewMessageText;
    this.reviewTitleText = reviewTitleText;
    this.tcCheck = tcCheck;
    this.tcDivider = tcDivider;
    this.tcMandatory = tcMandatory;
    this.viewMessageDivider = viewMessageDivider;
    this.viewTitleDivider = viewTitleDivider;
    this.viewTitleRatingDivider = viewTitleRatingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate in this class, so the layout must be inflated elsewhere, for example with
   * a LayoutInflater, and its root passed in here.
   */
  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      // Lookups run in this fixed order. Reordering them changes which id is reported when several
      // are absent, but bind still throws.
      id = R.id.ageDivider;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id never
      // satisfies a lookup.
      View ageDivider = ViewBindings.findChildViewById(rootView, id);
      if (ageDivider == null) {
        break missingId;
      }

      id = R.id.ageSpinner;
      AppCompatSpinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailDivider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.galleryDivider;
      View galleryDivider = ViewBindings.findChildViewById(rootView, id);
      if (galleryDivider == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.imgGalleryHint;
      AppCompatTextView imgGalleryHint = ViewBindings.findChildViewById(rootView, id);
      if (imgGalleryHint == null) {
        break missingId;
      }

      id = R.id.infoDivider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      AppCompatTextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationDivider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.mandatoryLabel;
      AppCompatTextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLabel == null) {
        break missingId;
      }

      id = R.id.messageMinLength;
      AppCompatTextView messageMinLength = ViewBindings.findChildViewById(rootView, id);
      if (messageMinLength == null) {
        break missingId;
      }

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatEditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      AppCompatTextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.recommendationCheck;
      AppCompatTextView recommendationCheck = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCheck == null) {
        break missingId;
      }

      id = R.id.recommendationDivider;
      View recommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendationDivider == null) {
        break missingId;
      }

      id = R.id.recommendationSelector;
      MaterialButtonToggleGroup recommendationSelector = ViewBindings.findChildViewById(rootView, id);
      if (recommendationSelector == null) {
        break missingId;
      }

      id = R.id.recyclerPictures;
      RecyclerView recyclerPictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPictures == null) {
        break missingId;
      }

      id = R.id.reviewMessageText;
      AppCompatEditText reviewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (reviewMessageText == null) {
        break missingId;
      }

      id = R.id.reviewTitleText;
      AppCompatEditText reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.tcCheck;
      AppCompatCheckBox tcCheck = ViewBindings.findChildViewById(rootView, id);
      if (tcCheck == null) {
        break missingId;
      }

      id = R.id.tcDivider;
      View tcDivider = ViewBindings.findChildViewById(rootView, id);
      if (tcDivider == null) {
        break missingId;
      }

      id = R.id.tc_mandatory;
      AppCompatImageView tcMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tcMandatory == null) {
        break missingId;
      }

      id = R.id.viewMessageDivider;
      View viewMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageDivider == null) {
        break missingId;
      }

      id = R.id.viewTitleDivider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      id = R.id.viewTitleRatingDivider;
      View viewTitleRatingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleRatingDivider == null) {
        break missingId;
      }

      // Every local is non-null here, since each null broke out of the block earlier. The cast
      // still requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ReviewFormBinding((ConstraintLayout) rootView, ageDivider, ageSpinner, btnInfo,
          btnNo, btnYes, email, emailDivider, galleryDivider, genderSpinner, imgGalleryHint,
          infoDivider, infoLabel, location, locationDivider, mandatoryLabel, messageMinLength,
          nameDivider, nickname, progress, ratingBar, ratingLabel, recommendationCheck,
          recommendationDivider, recommendationSelector, recyclerPictures, reviewMessageText,
          reviewTitleText, tcCheck, tcDivider, tcMandatory, viewMessageDivider, viewTitleDivider,
          viewTitleRatingDivider);
    }
    // For example, a layout without the rating bar gives "Missing required view with ID:
    // telrirel.com.beautycard:id/ratingBar", unless an id earlier in the list is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the passed view tree lacks a required id, for instance a root inflated
    // from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
