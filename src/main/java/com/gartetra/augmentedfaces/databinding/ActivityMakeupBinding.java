/*
 * Gathers the views of one screen layout into a single object of typed final fields, so callers
 * reach each child without doing their own id lookups. The static bind method looks up each
 * required child under a given root in a fixed order. It wraps three included sub-layouts in their
 * own binding types and hands everything to the constructor. If any lookup comes back null, bind
 * stops, turns that id into its resource name and throws, so it returns no half-filled binding.
 * The fields are set once, so the object mirrors only the tree it was built from.
 */
package com.gartetra.augmentedfaces.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gartetra.augmentedfaces.ViewIds;
import com.gartetra.makeup.ui.views.CountDownView;
import com.gartetra.makeup.ui.views.VerticalSplitterView;
import com.gartetra.makeup.ui.widget.VerticalSeekBar;

/**
 * Holds references to views owned by an already inflated tree and keeps no other state. Holding on
 * to a binding therefore keeps that whole view tree reachable.
 */
public final class ActivityMakeupBinding implements ViewBinding {

    /**
     * When the binding is built through bind, this is the same object as mainLayout, because bind
     * passes the root view to both parameters. getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageButton btnFlipCamera;

    @NonNull
    public final AppCompatImageButton btnSelfie;

    @NonNull
    public final AppCompatImageButton btnSplit;

    /**
     * Not looked up by id. bind obtains it by casting the root itself, so it is the root view
     * rather than one of its children.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final Group groupCameraPreview;

    @NonNull
    public final Group groupMakeupControls;

    /**
     * A nested binding, not a view. bind builds it from the included child found under
     * ViewIds.iClLookInfo, so its own fields point into that sub-tree.
     */
    @NonNull
    public final LookInfoBinding lookInfo;

    /**
     * A nested binding built from the child found under ViewIds.iClProductInfo.
     */
    @NonNull
    public final ProductInfoBinding productInfo;

    @NonNull
    public final ImageView imgAlphaBottom;

    @NonNull
    public final ImageView imgAlphaTop;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final VerticalSeekBar intensitySlider;

    @NonNull
    public final ConstraintLayout intensitySliderContainer;

    /**
     * A nested binding whose type differs from the plain View that bind looked up under
     * ViewIds.makeupViews. It wraps that child rather than being it.
     */
    @NonNull
    public final FaceMakeupBinding makeupViews;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final RecyclerView rvRelatedColors;

    @NonNull
    public final RecyclerView rvShapes;

    @NonNull
    public final LinearLayout selfieFooter;

    @NonNull
    public final VerticalSplitterView splitView;

    @NonNull
    public final TabLayout tbPrimaryCategory;

    @NonNull
    public final TabLayout tbSecondaryCategory;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores each argument as given and checks none of them. The NonNull marks are annotations for
     * tools and do not stop a null here, so only bind's null checks guarantee filled fields. The
     * parameter order must match bind's argument list exactly: several neighbours share a type
     * (three image buttons, three image views, three recycler views, two tab layouts), so a swap
     * would still compile and silently wire the wrong view.
     */
    public ActivityMakeupBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull Barrier barrier, @NonNull AppCompatImageButton btnFlipCamera,
            @NonNull AppCompatImageButton btnSelfie, @NonNull AppCompatImageButton btnSplit,
            @NonNull ConstraintLayout mainLayout, @NonNull CountDownView countDownView,
            @NonNull Group groupCameraPreview, @NonNull Group groupMakeupControls, @NonNull LookInfoBinding lookInfo,
            @NonNull ProductInfoBinding productInfo, @NonNull ImageView imgAlphaBottom,
            @NonNull ImageView imgAlphaTop, @NonNull ImageView imgPreview, @NonNull VerticalSeekBar intensitySlider,
            @NonNull ConstraintLayout intensitySliderContainer, @NonNull FaceMakeupBinding makeupViews,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProducts,
            @NonNull RecyclerView rvRelatedColors, @NonNull RecyclerView rvShapes,
            @NonNull LinearLayout selfieFooter,
            @NonNull VerticalSplitterView splitView, @NonNull TabLayout tbPrimaryCategory,
            @NonNull TabLayout tbSecondaryCategory, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.btnFlipCamera = btnFlipCamera;
        this.btnSelfie = btnSelfie;
        this.btnSplit = btnSplit;
        this.mainLayout = mainLayout;
        this.countDownView = countDownView;
        this.groupCameraPreview = groupCameraPreview;
        this.groupMakeupControls = groupMakeupControls;
        this.lookInfo = lookInfo;
        this.productInfo = productInfo;
        this.imgAlphaBottom = imgAlphaBottom;
        this.imgAlphaTop = imgAlphaTop;
        this.imgPreview = imgPreview;
        this.intensitySlider = intensitySlider;
        this.intensitySliderContainer = intensitySliderContainer;
        this.makeupViews = makeupViews;
        this.progressBar = progressBar;
        this.rvProducts = rvProducts;
        this.rvRelatedColors = rvRelatedColors;
        this.rvShapes = rvShapes;
        this.selfieFooter = selfieFooter;
        this.splitView = splitView;
        this.tbPrimaryCategory = tbPrimaryCategory;
        this.tbSecondaryCategory = tbSecondaryCategory;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
        // the root's layout methods without a cast.
        return rootView;
    }

    /**
     * Expects an already inflated tree whose root is a ConstraintLayout. Lookups run in field
     * order, and the first missing one decides the error, so when two views are absent only the
     * earlier id is reported. A view found under the right id but of another class fails at its
     * assignment with a ClassCastException, because the generic lookup casts to the variable's
     * type.
     */
    @NonNull
    public static ActivityMakeupBinding bind(@NonNull View rootView) {
        // Each lookup jumps out of the block on a missing view, leaving its id for the error message.
        int id;
        // The labeled block gives every check one shared exit. The block can only end by returning
        // a binding, so reaching the code after it means id holds the id of the view that was not
        // found.
        missingId: {
            id = ViewIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The barrier is looked up under ViewIds.b1, a name that does not match the field.
            id = ViewIds.b1;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.btnFlipCamera;
            AppCompatImageButton btnFlipCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipCamera == null) {
                break missingId;
            }

            id = ViewIds.btnSelfie;
            AppCompatImageButton btnSelfie = ViewBindings.findChildViewById(rootView, id);
            if (btnSelfie == null) {
                break missingId;
            }

            id = ViewIds.btnSplit;
            AppCompatImageButton btnSplit = ViewBindings.findChildViewById(rootView, id);
            if (btnSplit == null) {
                break missingId;
            }

            // This cast comes after the first five lookups. A root of the wrong type therefore
            // surfaces here as a ClassCastException rather than a missing-view error, and only
            // once those five views were found.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = ViewIds.countDownView;
            CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = ViewIds.groupCameraPreview;
            Group groupCameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (groupCameraPreview == null) {
                break missingId;
            }

            id = ViewIds.groupMakeupControls;
            Group groupMakeupControls = ViewBindings.findChildViewById(rootView, id);
            if (groupMakeupControls == null) {
                break missingId;
            }

            id = ViewIds.iClLookInfo;
            View iClLookInfo = ViewBindings.findChildViewById(rootView, id);
            if (iClLookInfo == null) {
                break missingId;
            }
            // LookInfoBinding.bind runs on the included child straight away. Anything it throws
            // escapes this method unchanged, before the later lookups run.
            LookInfoBinding lookInfo = LookInfoBinding.bind(iClLookInfo);

            id = ViewIds.iClProductInfo;
            View iClProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (iClProductInfo == null) {
                break missingId;
            }
            // As with lookInfo, a failure inside ProductInfoBinding.bind propagates out before the
            // lookups below.
            ProductInfoBinding productInfo = ProductInfoBinding.bind(iClProductInfo);

            id = ViewIds.imgAlphaBottom;
            ImageView imgAlphaBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgAlphaBottom == null) {
                break missingId;
            }

            id = ViewIds.imgAlphaTop;
            ImageView imgAlphaTop = ViewBindings.findChildViewById(rootView, id);
            if (imgAlphaTop == null) {
                break missingId;
            }

            id = ViewIds.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = ViewIds.intensitySlider;
            VerticalSeekBar intensitySlider = ViewBindings.findChildViewById(rootView, id);
            if (intensitySlider == null) {
                break missingId;
            }

            id = ViewIds.intensitySliderContainer;
            ConstraintLayout intensitySliderContainer = ViewBindings.findChildViewById(rootView, id);
            if (intensitySliderContainer == null) {
                break missingId;
            }

            id = ViewIds.makeupViews;
            View makeupViews = ViewBindings.findChildViewById(rootView, id);
            if (makeupViews == null) {
                break missingId;
            }
            // The wrapped child is passed into the constructor's makeupViews parameter, so the
            // field holds this binding, not the raw view.
            FaceMakeupBinding faceMakeupBinding = FaceMakeupBinding.bind(makeupViews);

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = ViewIds.rvRelatedColors;
            RecyclerView rvRelatedColors = ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedColors == null) {
                break missingId;
            }

            id = ViewIds.rvShapes;
            RecyclerView rvShapes = ViewBindings.findChildViewById(rootView, id);
            if (rvShapes == null) {
                break missingId;
            }

            id = ViewIds.selfieFooter;
            LinearLayout selfieFooter = ViewBindings.findChildViewById(rootView, id);
            if (selfieFooter == null) {
                break missingId;
            }

            id = ViewIds.splitView;
            VerticalSplitterView splitView = ViewBindings.findChildViewById(rootView, id);
            if (splitView == null) {
                break missingId;
            }

            id = ViewIds.tbPrimaryCategory;
            TabLayout tbPrimaryCategory = ViewBindings.findChildViewById(rootView, id);
            if (tbPrimaryCategory == null) {
                break missingId;
            }

            id = ViewIds.tbSecondaryCategory;
            TabLayout tbSecondaryCategory = ViewBindings.findChildViewById(rootView, id);
            if (tbSecondaryCategory == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root, cast once into mainLayout, is passed twice, so rootView and mainLayout end
            // up as the same object.
            return new ActivityMakeupBinding(mainLayout, appBarLayout, barrier, btnFlipCamera,
                    btnSelfie, btnSplit, mainLayout, countDownView, groupCameraPreview, groupMakeupControls, lookInfo,
                    productInfo, imgAlphaBottom, imgAlphaTop, imgPreview, intensitySlider, intensitySliderContainer,
                    faceMakeupBinding, progressBar, rvProducts, rvRelatedColors, rvShapes,
                    selfieFooter, splitView, tbPrimaryCategory, tbSecondaryCategory, toolbar);
        }
        // getResourceName turns the numeric id back into its package-qualified name for the
        // message. For an id the resources do not know, it throws Resources.NotFoundException in
        // place of the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with a
        // required view absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
