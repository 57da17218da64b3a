/*
 * Binds the fragment_photo_list_viewer layout's app bar, photo list and toolbar to typed public
 * fields on a CoordinatorLayout root. inflate creates the layout and passes its root to bind. bind
 * finds the three children in order and throws, naming the resource, at the first one missing.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.screens.photo_viewer.PhotoRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoListViewerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final PhotoRecyclerView photoList;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances exist only once bind has found all three views.
     */
    private FragmentPhotoListViewerBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar, @NonNull PhotoRecyclerView photoList,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.photoList = photoList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPhotoListViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoListViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; attaching happens below only when asked for, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_photo_list_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoListViewerBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the value of the lookup in progress. For example, if appBar exists but
        // photoList does not, the message names photoList and toolbar is never looked up.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.photoList;
            // The view under photoList must be a PhotoRecyclerView or one of its subclasses; any
            // other class throws ClassCastException instead of the missing-view exception.
            PhotoRecyclerView photoList = (PhotoRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentPhotoListViewerBinding((CoordinatorLayout) rootView, appBar, photoList,
                    toolbar);
        }
        // getResourceName yields the package:id/name text used in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
