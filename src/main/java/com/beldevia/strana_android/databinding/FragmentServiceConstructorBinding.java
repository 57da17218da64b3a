/*
 * Holds typed references to the 22 required child views of the fragment_service_constructor
 * layout, plus its CoordinatorLayout root. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then hand the root to bind. bind resolves every
 * id in a fixed order and constructs the object only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so a binding object never holds a
 * null field.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A generated binding for the layout fragment_service_constructor.xml.
 */
public final class FragmentServiceConstructorBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialButton materialButton;
    public final GradientButton gradientButton;
    public final GradientButton secondaryGradientButton;
    public final Group primaryGroup;
    public final Group secondaryGroup;
    public final Group tertiaryGroup;
    public final ImageView imageView;
    /**
     * firstView, secondView, thirdView and fourthView are typed as plain View, so bind accepts
     * whatever widget class carries those ids without casting.
     */
    public final View firstView;
    public final View secondView;
    public final OverlapProgressBar overlapProgressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout constraintLayout;
    public final MaterialToolbar toolbar;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final View thirdView;
    public final LinearLayout linearLayout;
    public final View fourthView;
    /**
     * Kept private and exposed through getRoot; it is the same view bind received, cast to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    /**
     * Private so that instances only come from bind, which has already null-checked every
     * argument; the public fields are final, so callers read the views directly but cannot replace
     * them.
     */
    private FragmentServiceConstructorBinding(CoordinatorLayout root, AppBarLayout appBarLayout,
            MaterialButton materialButton, GradientButton gradientButton,
            GradientButton secondaryGradientButton, Group primaryGroup,
            Group secondaryGroup, Group tertiaryGroup, ImageView imageView, View firstView,
            View secondView, OverlapProgressBar overlapProgressBar, RecyclerView recyclerView,
            ConstraintLayout constraintLayout, MaterialToolbar toolbar, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
            TextView fifthTextView, View thirdView, LinearLayout linearLayout, View fourthView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.materialButton = materialButton;
        this.gradientButton = gradientButton;
        this.secondaryGradientButton = secondaryGradientButton;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.tertiaryGroup = tertiaryGroup;
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.overlapProgressBar = overlapProgressBar;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.thirdView = thirdView;
        this.linearLayout = linearLayout;
        this.fourthView = fourthView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Typed as CoordinatorLayout rather than View, so callers using it as a coordinator need
        // no cast.
        return root;
    }

    @NonNull
    public static FragmentServiceConstructorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceConstructorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. Attaching is done
        // separately so that bind always receives the layout root and not the parent. With
        // attachToParent true and parent null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_service_constructor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceConstructorBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so breaking out of this labeled block leaves
        // id holding the first view that was not found. Lookups after that one are never
        // attempted.
        missingId: {
            id = 2131361883;
            // The cast runs on each result, so a view that exists under the id but has a different
            // class throws ClassCastException here rather than reaching the null check.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131361943;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131361965;
            GradientButton gradientButton = (GradientButton) ViewBindings.findChildViewById(rootView, id);
            if (gradientButton == null) {
                break missingId;
            }

            id = 2131361970;
            GradientButton secondaryGradientButton = (GradientButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryGradientButton == null) {
                break missingId;
            }

            id = 2131362275;
            // The three Group lookups use distinct ids and are checked separately; one missing
            // group stops binding even if the others exist.
            Group primaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (primaryGroup == null) {
                break missingId;
            }

            id = 2131362283;
            Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = 2131362284;
            Group tertiaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryGroup == null) {
                break missingId;
            }

            id = 2131362492;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362527;
            // No cast here, so any View subclass with this id is accepted.
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = 2131362530;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = 2131362736;
            OverlapProgressBar overlapProgressBar = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (overlapProgressBar == null) {
                break missingId;
            }

            id = 2131362826;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362885;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The toolbar is looked up by the same id value in every binding in this package, but
            // each search covers only the views under this rootView.
            id = 2131363021;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363150;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131363151;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = 2131363152;
            TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = 2131363153;
            TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = 2131363154;
            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = 2131363208;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = 2131363215;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131363216;
            View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned a view; the cast on rootView assumes the
            // layout root is a CoordinatorLayout.
            return new FragmentServiceConstructorBinding((CoordinatorLayout) rootView, appBarLayout,
                    materialButton, gradientButton, secondaryGradientButton, primaryGroup,
                    secondaryGroup, tertiaryGroup, imageView, firstView, secondView,
                    overlapProgressBar, recyclerView, constraintLayout, toolbar, firstTextView,
                    secondTextView, thirdTextView, fourthTextView, fifthTextView, thirdView,
                    linearLayout, fourthView);
        }
        // Reached only by a break. If, say, recyclerView was absent, id is still 2131362826, and
        // getResourceName turns it into the resource name shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
