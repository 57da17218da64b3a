/*
 * Binds the fragment_tips layout, which needs only a toolbar under a CoordinatorLayout root. The
 * inflate overloads inflate the layout unattached, attach it if asked, and delegate to bind. bind
 * fails with NullPointerException when the toolbar is absent.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A generated binding for the layout fragment_tips.xml.
 */
public final class FragmentTipsBinding implements ViewBinding {
    public final MaterialToolbar toolbar;
    private final CoordinatorLayout root;

    /**
     * Private; bind is the only caller and has already ensured toolbar is non-null.
     */
    private FragmentTipsBinding(CoordinatorLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTipsBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; a missing toolbar throws
        // immediately, with its resource name in the message.
        int id = 2131363021;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a CoordinatorLayout, or ClassCastException is
        // thrown.
        return new FragmentTipsBinding((CoordinatorLayout) rootView, toolbar);
    }
}
