/*
 * Binds one color list item. inflate builds the layout from LayoutIds.item_color and passes its
 * root to bind. bind finds the item's five named children under that root, and throws with the
 * missing id's name if any is absent.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.augmentedfaces.LayoutIds;
import com.gartetra.augmentedfaces.ViewIds;

public final class ItemColorBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ImageView imgNoPreview;

    @NonNull
    public final FrameLayout ivColor;

    @NonNull
    public final AppCompatTextView tvColorName;

    public ItemColorBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
            @NonNull CardView cardContainer, @NonNull ImageView imgNoPreview, @NonNull FrameLayout ivColor,
            @NonNull AppCompatTextView tvColorName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cardContainer = cardContainer;
        this.imgNoPreview = imgNoPreview;
        this.ivColor = ivColor;
        this.tvColorName = tvColorName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets the inflater use parent to build the root's layout params, but
        // leaves adding the view to this method, so the result is the item root itself and not the
        // parent.
        View root = inflater.inflate(LayoutIds.item_color, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // Each lookup jumps out of the block on a missing view, leaving its id for the error message.
        int id;
        missingId: {
            // As in the screen binding, the barrier sits under ViewIds.b1.
            id = ViewIds.b1;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ViewIds.imgNoPreview;
            ImageView imgNoPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgNoPreview == null) {
                break missingId;
            }

            id = ViewIds.ivColor;
            FrameLayout ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = ViewIds.tvColorName;
            AppCompatTextView tvColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvColorName == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five lookups pass. A root of another
            // class throws a ClassCastException here instead of reporting a missing view.
            return new ItemColorBinding((FrameLayout) rootView, barrier, cardContainer, imgNoPreview, ivColor,
                    tvColorName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
