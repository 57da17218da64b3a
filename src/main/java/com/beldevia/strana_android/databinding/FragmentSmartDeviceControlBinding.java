package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A generated binding for the layout fragment_smart_device_control.xml.
 */
public final class FragmentSmartDeviceControlBinding implements ViewBinding {
    /**
     * All fields are non-null once bind returns. A missing view throws before the constructor
     * runs.
     */
    public final AppCompatImageView imageView;
    public final MaterialProgressBar pbProgress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipe;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView textView;
    /**
     * Typed CoordinatorLayout because bind casts the root to it. A different root class fails with
     * ClassCastException.
     */
    private final CoordinatorLayout root;

    private FragmentSmartDeviceControlBinding(CoordinatorLayout root, AppCompatImageView imageView,
            MaterialProgressBar pbProgress, RecyclerView recyclerView,
            SwipeRefreshLayout swipe, MaterialToolbar toolbar,
            AppCompatTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.pbProgress = pbProgress;
        this.recyclerView = recyclerView;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSmartDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the layout root. A true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_smart_device_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds required children in a fixed order and stops at the first missing one. A child whose
     * class differs from the field type fails its cast.
     */
    @NonNull
    public static FragmentSmartDeviceControlBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup that broke out, so the message names that view.
        missingId: {
            id = 2131362495;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362700;
            MaterialProgressBar pbProgress = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = 2131362828;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362954;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = 2131363021;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363170;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentSmartDeviceControlBinding((CoordinatorLayout) rootView, imageView,
                    pbProgress, recyclerView, swipe, toolbar, textView);
        }
        // Resources.NotFoundException from getResourceName would replace this message if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
