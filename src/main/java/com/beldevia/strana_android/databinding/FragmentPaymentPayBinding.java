/*
 * Binds the fragment_payment_pay layout's progress bar and toolbar to typed public fields on a
 * CoordinatorLayout root. Only these two child views are exposed. bind looks them up in order and
 * throws if either is missing.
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
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentPayBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final OverlapProgressBar progress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind constructs instances only after both views are found.
     */
    private FragmentPaymentPayBinding(@NonNull CoordinatorLayout root,
            @NonNull OverlapProgressBar progress, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPaymentPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater; the addView below attaches it only on request,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentPayBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. For example, when progressBar is found but toolbar
        // is not, it equals R.id.toolbar at the break, and the message names toolbar.
        int id;
        missingId: {
            id = R.id.progressBar;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here.
            return new FragmentPaymentPayBinding((CoordinatorLayout) rootView, progress, toolbar);
        }
        // Converts the missing id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
