/*
 * Binds a section with a ConstraintLayout root holding a RecyclerView, a banner view and a text.
 * inflate creates the tree from its layout resource and delegates to bind. bind casts the root
 * first, reusing it as contentLayout, then resolves three child ids in order and throws, naming
 * the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MissingQuestionnairesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView questionnairesRecyclerView;

  /**
   * Typed as a plain View, so any widget carrying the banner id satisfies the lookup.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final AppCompatTextView questionnairesText;

  /**
   * The RecyclerView parameter is named after its id, missingQuestionnairesRecyclerView, but is
   * stored in questionnairesRecyclerView.
   */
  public MissingQuestionnairesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView missingQuestionnairesRecyclerView, @NonNull View banner,
      @NonNull AppCompatTextView questionnairesText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.questionnairesRecyclerView = missingQuestionnairesRecyclerView;
    this.banner = banner;
    this.questionnairesText = questionnairesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_missing_questionnaire_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingQuestionnairesBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before
    // missing ids can be reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Checked first. If it and banner are both absent, the exception names this id.
      id = R.id.missingQuestionnairesRecyclerView;
      RecyclerView missingQuestionnairesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missingQuestionnairesRecyclerView == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.questionnairesText;
      AppCompatTextView questionnairesText = ViewBindings.findChildViewById(rootView, id);
      if (questionnairesText == null) {
        break missingId;
      }

      return new MissingQuestionnairesBinding((ConstraintLayout) rootView, contentLayout,
          missingQuestionnairesRecyclerView, banner, questionnairesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
