/*
 * Binds the views of the fragment_info_service layout to typed public fields: an app bar, two
 * linear layouts, a gradient action button, an overlap progress bar, a recycler view and a
 * toolbar. inflate creates the layout and hands its root to bind. bind looks up the seven children
 * in a fixed order, and the first one missing ends the lookup with an exception. Several field
 * names differ from their layout ids: infoContent comes from firstLayout, parentServiceButtonArea
 * from secondLayout, actionButton from action_button, and rvServiceContent from
 * recyclerViewInfoService.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.OrientationAwareRecyclerView;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInfoServiceBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout infoContent;

    @NonNull
    public final GradientButton actionButton;

    @NonNull
    public final LinearLayout parentServiceButtonArea;

    @NonNull
    public final OverlapProgressBar progress;

    @NonNull
    public final OrientationAwareRecyclerView rvServiceContent;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is its only caller and passes the root already cast to CoordinatorLayout.
     */
    private FragmentInfoServiceBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout infoContent, @NonNull GradientButton actionButton,
            @NonNull LinearLayout parentServiceButtonArea, @NonNull OverlapProgressBar progress,
            @NonNull OrientationAwareRecyclerView rvServiceContent, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.infoContent = infoContent;
        this.actionButton = actionButton;
        this.parentServiceButtonArea = parentServiceButtonArea;
        this.progress = progress;
        this.rvServiceContent = rvServiceContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInfoServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching happens below, only when the
        // caller asks for it. parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_info_service, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoServiceBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the message after a break names the view that
        // was not found.
        int id;
        // Each null result leaves the labeled block and reaches the throw; only a full set of
        // views reaches the return. For example, if appBar is found but firstLayout is absent, the
        // message names firstLayout, and views later in the order, such as action_button and
        // toolbar, are not checked at all.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout infoContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContent == null) {
                break missingId;
            }

            id = R.id.action_button;
            // A view found under this id but of another class throws ClassCastException here
            // rather than the missing-view exception; only null results take the break.
            GradientButton actionButton = (GradientButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout parentServiceButtonArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentServiceButtonArea == null) {
                break missingId;
            }

            id = R.id.progressBar;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerViewInfoService;
            OrientationAwareRecyclerView rvServiceContent =
                    (OrientationAwareRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvServiceContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView's type is checked only at this cast. A root that is not a CoordinatorLayout
            // throws ClassCastException after every child has already been found.
            return new FragmentInfoServiceBinding((CoordinatorLayout) rootView, appBar, infoContent,
                    actionButton, parentServiceButtonArea, progress, rvServiceContent, toolbar);
        }
        // Builds a package:id/name string from the id left over by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
