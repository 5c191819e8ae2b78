/*
 * Binds a card layout holding a QRCodeCardView, a ConstraintLayout Group and an SDHtmlTextView for
 * loading points. There is no inflate here; a caller passes an existing root to bind. bind checks
 * the three children in order and throws naming the first missing id, or builds the instance.
 */
package telrirel.com.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.widget.QRCodeCardView;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;
import telrirel.com.resources.ViewIds;

public final class QrCodeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under ViewIds.imgBarCodeSmall, not an id named after the field, so a rename on
   * either side needs the other checked.
   */
  @NonNull
  public final QRCodeCardView barCodeImage;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides that set together.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final SDHtmlTextView txtLoadingPoints;

  public QrCodeCardBinding(@NonNull ConstraintLayout rootView, @NonNull QRCodeCardView barCodeImage,
      @NonNull Group loadingGroup, @NonNull SDHtmlTextView txtLoadingPoints) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.loadingGroup = loadingGroup;
    this.txtLoadingPoints = txtLoadingPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = ViewIds.imgBarCodeSmall;
      QRCodeCardView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = ViewIds.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = ViewIds.txtLoadingPoints;
      SDHtmlTextView txtLoadingPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingPoints == null) {
        break missingId;
      }

      return new QrCodeCardBinding((ConstraintLayout) rootView, barCodeImage, loadingGroup,
          txtLoadingPoints);
    }
    // The id left in place by the failed step is turned into its resource name here, so the
    // message names imgBarCodeSmall, loadingGroup or txtLoadingPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
