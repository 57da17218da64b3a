/*
 * Binds the fragment_notifications_settings layout's progress bar, recycler view and toolbar to
 * typed public fields on a CoordinatorLayout root. inflate creates the layout and hands its root
 * to bind. bind finds the three children in order and builds the instance only when all exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final OverlapProgressBar progressNotificationsSettings;

    @NonNull
    public final RecyclerView rvNotificationsSettings;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind after all three lookups succeed.
     */
    private FragmentNotificationsSettingsBinding(@NonNull CoordinatorLayout root,
            @NonNull OverlapProgressBar progressNotificationsSettings, @NonNull RecyclerView rvNotificationsSettings,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.progressNotificationsSettings = progressNotificationsSettings;
        this.rvNotificationsSettings = rvNotificationsSettings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the root is added to parent below only if
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
        // Keeps the id being searched so the exception can name the view that was absent.
        int id;
        // A null lookup breaks out of this block and skips the return. For example, if
        // progressBarNotificationsSettings is found but recyclerViewNotificationsSettings is not,
        // the message names the recycler id, and toolbar is not checked.
        missingId: {
            // The progress bar has its own progressBarNotificationsSettings id rather than the
            // shared progressBar id.
            id = R.id.progressBarNotificationsSettings;
            OverlapProgressBar progressNotificationsSettings = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressNotificationsSettings == null) {
                break missingId;
            }

            id = R.id.recyclerViewNotificationsSettings;
            RecyclerView rvNotificationsSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotificationsSettings == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout here; any other root type throws
            // ClassCastException.
            return new FragmentNotificationsSettingsBinding((CoordinatorLayout) rootView, progressNotificationsSettings,
                    rvNotificationsSettings, toolbar);
        }
        // getResourceName gives the package:id/name form of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
