/*
 * Wraps the views of the fragment_smart_apartment layout in one object, so a fragment reaches them
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up six required child
 * views in a fixed order. It then either builds the instance through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A generated binding for the layout fragment_smart_apartment.xml.
 */
public final class FragmentElvaLinBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final MaterialProgressBar progress;
    public final SwipeRefreshLayout swipe;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;
    /**
     * Reached only through getRoot; bind casts the root it receives to CoordinatorLayout, so a
     * layout with another root class fails there with ClassCastException.
     */
    private final CoordinatorLayout root;

    private FragmentElvaLinBinding(CoordinatorLayout root, LinearLayout linearLayout,
            MaterialProgressBar progress, SwipeRefreshLayout swipe,
            TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.progress = progress;
        this.swipe = swipe;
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
    public static FragmentElvaLinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentElvaLinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so bind
        // always gets the layout's own root rather than the parent. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_smart_apartment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentElvaLinBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id at the first absent
        // view. For example, if progress is missing, id still holds 2131362717 and the message
        // below names that resource.
        missingId: {
            id = 2131362542;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362717;
            MaterialProgressBar progress = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362954;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = 2131362986;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363021;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363229;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentElvaLinBinding((CoordinatorLayout) rootView, linearLayout,
                    progress, swipe, tabLayout, toolbar, viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
