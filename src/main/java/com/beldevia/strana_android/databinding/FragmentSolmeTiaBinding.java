/*
 * Inflates the fragment_keyless_access layout and binds its progress bar, recycler view,
 * swipe-refresh layout, toolbar and message text view to typed public fields on a
 * CoordinatorLayout root. Either inflate overload passes the root to bind. bind looks up the five
 * children in a fixed order and builds the instance only when all are present; the first one
 * missing ends with an exception naming its resource.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSolmeTiaBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final OverlapProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvBannerTitle;

    /**
     * Private; bind is the only caller, after every lookup has succeeded.
     */
    private FragmentSolmeTiaBinding(@NonNull CoordinatorLayout root,
            @NonNull OverlapProgressBar progress, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipe, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView tvBannerTitle) {
        this.root = root;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSolmeTiaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSolmeTiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back directly; it is added to parent
        // below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_keyless_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSolmeTiaBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the message after a break names the missing view.
        int id;
        // A null result breaks out to the throw. For example, if progressBar and
        // recyclerViewSolmeTia are found but swipeRefreshSolmeTia is not, id is
        // R.id.swipeRefreshSolmeTia at the break, and toolbar and messageText are never looked up.
        missingId: {
            id = R.id.progressBar;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // These layout ids are screen-specific (recyclerViewSolmeTia,
            // swipeRefreshSolmeTia), while the fields keep generic names. Renaming an id in
            // the layout means changing it here.
            id = R.id.recyclerViewSolmeTia;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshSolmeTia;
            SwipeRefreshLayout swipe =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tvBannerTitle is bound from the messageText id and must be an AppCompatTextView or
            // subclass; a plain TextView under this id throws ClassCastException.
            id = R.id.messageText;
            AppCompatTextView tvBannerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // rootView's type is checked only here. A root that is not a CoordinatorLayout throws
            // ClassCastException after all five children were found.
            return new FragmentSolmeTiaBinding((CoordinatorLayout) rootView, progress,
                    recyclerView, swipe, toolbar, tvBannerTitle);
        }
        // Turns the leftover id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
