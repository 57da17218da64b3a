/*
 * Binds the fragment_news layout's progress bar, tab layout, toolbar and ViewPager2 to typed
 * public fields on a CoordinatorLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind finds the four children in order and throws as soon as one is absent, so
 * every field of a returned instance refers to a found view.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final OverlapProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind creates instances only after all four lookups succeed.
     */
    private FragmentNewsBinding(@NonNull CoordinatorLayout root,
            @NonNull OverlapProgressBar progressBar, @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so the root is neither attached nor given parent-based
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is a
        // separate step below.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the exception below can name the missing view.
        int id;
        missingId: {
            // The progress bar is looked up under progressBarNews, not under the progressBar id
            // that several other bindings in this package use.
            id = R.id.progressBarNews;
            OverlapProgressBar progressBar = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // For example, if the first three views exist but viewPager does not, id is
            // R.id.viewPager when the break runs, and the message names viewPager.
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentNewsBinding((CoordinatorLayout) rootView, progressBar, tabLayout,
                    toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
