/*
 * Binds view_privacy_preferences_video, a FrameLayout holding one ExoPlayer StyledPlayerView.
 * inflate creates the tree, and bind finds the player view by ID. bind throws NullPointerException
 * naming the ID if the view is absent. The binding only references the player view and does not
 * create or attach a player.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import telrirel.com.beautycard.R;

/**
 * Binds view_privacy_preferences_video.
 */
public final class PrivacyPreferencesVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView videoView;

  public PrivacyPreferencesVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPreferencesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation; whoever adds the root later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPreferencesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_privacy_preferences_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPreferencesVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a missing videoView to the shared error code while id still holds
    // R.id.videoView.
    missingId: {
      id = R.id.videoView;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
      return new PrivacyPreferencesVideoBinding((FrameLayout) rootView, videoView);
    }
    // Converts the failed ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
