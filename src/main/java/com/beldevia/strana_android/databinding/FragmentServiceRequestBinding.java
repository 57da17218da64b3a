/*
 * Binds the fragment_service_request layout, whose root is a ConstraintLayout, to an object
 * exposing its 15 required child views as final public fields. inflate inflates the layout without
 * attaching it, attaches it by hand if asked, and passes the root to bind. bind resolves each id
 * in a fixed order, casting each result to its widget class. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it did not find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextView;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * A generated binding for the layout fragment_service_request.xml.
 */
public final class FragmentServiceRequestBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final GradientButton btRequestAction;
    public final ConstraintLayout constraintLayout;
    public final RoundRectView btBill;
    public final ConstraintLayout clChat;
    public final ImageView imageView;
    /**
     * Typed as OverlapProgressBar here, although another binding in this package casts a view
     * under the same id value to MaterialProgressBar. Each cast applies only to the view found
     * inside this layout.
     */
    public final OverlapProgressBar progress;
    public final RoundRectView rectChat;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeServiceRequest;
    public final MaterialToolbar toolbar;
    public final TextView firstTextView;
    public final GradientTextView gradientTextView;
    public final TextView tvUnreadCount;
    public final View view;
    /**
     * Unlike most bindings here, the root is a ConstraintLayout, so bind casts rootView to that
     * class.
     */
    private final ConstraintLayout root;

    /**
     * Private; bind is the only caller, and it passes arguments already checked against null.
     */
    private FragmentServiceRequestBinding(ConstraintLayout root, AppBarLayout appBarLayout,
            GradientButton btRequestAction, ConstraintLayout constraintLayout,
            RoundRectView btBill, ConstraintLayout clChat,
            ImageView imageView, OverlapProgressBar progress,
            RoundRectView rectChat, RecyclerView recyclerView,
            SwipeRefreshLayout swipeServiceRequest, MaterialToolbar toolbar, TextView firstTextView,
            GradientTextView gradientTextView, TextView tvUnreadCount, View view) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btRequestAction = btRequestAction;
        this.constraintLayout = constraintLayout;
        this.btBill = btBill;
        this.clChat = clChat;
        this.imageView = imageView;
        this.progress = progress;
        this.rectChat = rectChat;
        this.recyclerView = recyclerView;
        this.swipeServiceRequest = swipeServiceRequest;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.gradientTextView = gradientTextView;
        this.tvUnreadCount = tvUnreadCount;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root exactly as bind received it.
        return root;
    }

    @NonNull
    public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false at the inflater so that bind sees the layout root. The
        // manual addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_service_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceRequestBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so on a break it still holds the id that produced
        // null, and no later lookup runs.
        missingId: {
            id = 2131361880;
            // A view found under an id but of another class makes its cast throw
            // ClassCastException before any null check.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131361931;
            GradientButton btRequestAction = (GradientButton) ViewBindings.findChildViewById(rootView, id);
            if (btRequestAction == null) {
                break missingId;
            }

            id = 2131361946;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131361967;
            RoundRectView btBill = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
            if (btBill == null) {
                break missingId;
            }

            id = 2131362019;
            ConstraintLayout clChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clChat == null) {
                break missingId;
            }

            id = 2131362493;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362717;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362756;
            RoundRectView rectChat = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
            if (rectChat == null) {
                break missingId;
            }

            id = 2131362827;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362960;
            SwipeRefreshLayout swipeServiceRequest = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeServiceRequest == null) {
                break missingId;
            }

            id = 2131363021;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363097;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131363137;
            GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (gradientTextView == null) {
                break missingId;
            }

            id = 2131363175;
            TextView tvUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = 2131363212;
            // The last lookup is kept as a plain View with no cast, so any widget class under this
            // id satisfies it.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all 15 lookups succeeded; a root that is not a ConstraintLayout
            // fails the cast here.
            return new FragmentServiceRequestBinding((ConstraintLayout) rootView, appBarLayout,
                    btRequestAction, constraintLayout, btBill, clChat,
                    imageView, progress, rectChat, recyclerView,
                    swipeServiceRequest, toolbar, firstTextView, gradientTextView, tvUnreadCount,
                    view);
        }
        // Reached only by a break. If, for instance, tvUnreadCount was absent, id remains
        // 2131363175, and the exception message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
