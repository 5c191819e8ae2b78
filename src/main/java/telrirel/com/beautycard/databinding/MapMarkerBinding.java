/*
 * Binds a marker view with a FrameLayout root holding two TextViews, markerSnippet and markerText.
 * Callers can inflate with or without a parent, and both paths end in bind, which requires both
 * ids.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView markerSnippet;

  @NonNull
  public final TextView markerText;

  public MapMarkerBinding(@NonNull FrameLayout rootView, @NonNull TextView markerSnippet,
      @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerSnippet = markerSnippet;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and its layout
    // params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it for layout params only. attachToParent true
    // combined with a null parent fails at addView, so the one-argument overload is the way to
    // inflate without a parent.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markerSnippet;
      // Checked before markerText, so if both are absent the message names markerSnippet.
      TextView markerSnippet = ViewBindings.findChildViewById(rootView, id);
      if (markerSnippet == null) {
        break missingId;
      }

      id = R.id.markerText;
      TextView markerText = ViewBindings.findChildViewById(rootView, id);
      if (markerText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type. Any other root type fails
      // here after both lookups succeed.
      return new MapMarkerBinding((FrameLayout) rootView, markerSnippet, markerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
