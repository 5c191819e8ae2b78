/*
 * Binds view_privacy_preferences_item, one privacy setting row made of a label, an opt-in label,
 * an opt-in switch and a read-more text view. inflate builds the row, and bind looks up the four
 * views by ID in that order. bind throws at the first absent one with its resource name. The
 * three-argument inflate suits list containers, where the row needs the parent's layout params but
 * must stay detached.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_privacy_preferences_item.
 */
public final class PrivacyPreferencesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView optInLabel;

  /**
   * A SwitchCompat from AppCompat, so the layout must declare this view as that type or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat optInSwitch;

  @NonNull
  public final AppCompatTextView readMoreButton;

  public PrivacyPreferencesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label, @NonNull TextView optInLabel, @NonNull SwitchCompat optInSwitch, @NonNull AppCompatTextView readMoreButton) {
    this.rootView = rootView;
    this.label = label;
    this.optInLabel = optInLabel;
    this.optInSwitch = optInSwitch;
    this.readMoreButton = readMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_privacy_preferences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPreferencesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If optInSwitch is absent, id equals R.id.optInSwitch at
    // the break, and readMoreButton is never searched.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.optInLabel;
      TextView optInLabel = ViewBindings.findChildViewById(rootView, id);
      if (optInLabel == null) {
        break missingId;
      }

      id = R.id.optInSwitch;
      SwitchCompat optInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optInSwitch == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      AppCompatTextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      // All four views are non-null; the row's top element must be a ConstraintLayout for this
      // cast.
      return new PrivacyPreferencesItemBinding((ConstraintLayout) rootView, label, optInLabel, optInSwitch, readMoreButton);
    }
    // Reports the failed view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
