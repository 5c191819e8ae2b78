/*
 * Binds an already inflated tree: a ConstraintLayout root holding a container view, a ComposeView,
 * a ProgressOverlay and a TabLayout. Only bind is offered. Children are resolved in a fixed order
 * inside a labelled block, and the first missing id ends it with a NullPointerException naming
 * that id. The container is not kept as a raw view but wrapped in its own BarCodeButtonBinding, so
 * its parts are reached through that nested binding.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class TabLayoutMenuBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final BarCodeButtonBinding barCodeContainer;

    @androidx.annotation.NonNull
    public final ComposeView composeView;

    @androidx.annotation.NonNull
    public final ProgressOverlay progressOverlay;

    @androidx.annotation.NonNull
    public final TabLayout tabLayoutMenu;

    public TabLayoutMenuBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull BarCodeButtonBinding barCodeContainer,
            @androidx.annotation.NonNull ComposeView composeView,
            @androidx.annotation.NonNull ProgressOverlay progressOverlay,
            @androidx.annotation.NonNull TabLayout tabLayoutMenu) {
        this.rootView = rootView;
        this.barCodeContainer = barCodeContainer;
        this.composeView = composeView;
        this.progressOverlay = progressOverlay;
        this.tabLayoutMenu = tabLayoutMenu;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TabLayoutMenuBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.barCodeContainer;
            // Looked up as a plain View because only its presence matters here. Typed access comes
            // from the nested binding built next.
            View barCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (barCodeContainer == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so any exception it raises stops
            // the method before compose_view is searched.
            BarCodeButtonBinding binding_barCodeContainer = BarCodeButtonBinding.bind(barCodeContainer);

            // The resource id is compose_view while the field is composeView. A missing view is
            // reported as compose_view.
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = R.id.tabLayoutMenu;
            TabLayout tabLayoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMenu == null) {
                break missingId;
            }

            // The constructor receives the nested binding, not the raw container View found above.
            return new TabLayoutMenuBinding((ConstraintLayout) rootView, binding_barCodeContainer, composeView,
                    progressOverlay, tabLayoutMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
