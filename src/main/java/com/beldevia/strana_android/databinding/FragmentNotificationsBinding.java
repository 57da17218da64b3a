/*
 * Binds the fragment_notifications layout's progress bar, recycler view, swipe-refresh layout and
 * empty-state text view to typed public fields on a FrameLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind looks up the four children in a fixed order and
 * throws on the first one absent, so a returned instance never holds a missing view.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final OverlapProgressBar progress;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout srlNotification;

    @NonNull
    public final TextView tvNoNotifications;

    /**
     * Private; only bind constructs instances, once every view is found.
     */
    private FragmentNotificationsBinding(@NonNull FrameLayout root,
            @NonNull OverlapProgressBar progress, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout srlNotification, @NonNull TextView tvNoNotifications) {
        this.root = root;
        this.progress = progress;
        this.recycler = recycler;
        this.srlNotification = srlNotification;
        this.tvNoNotifications = tvNoNotifications;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what gets returned; the separate addView
        // below attaches it only on request.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Records the id under lookup, so the message after a break names the missing view.
        int id;
        // For example, if progressBar and recyclerViewNotifications are found but
        // swipeRefreshNotifications is not, id equals R.id.swipeRefreshNotifications at the break,
        // and emptyText is never looked up.
        missingId: {
            id = R.id.progressBar;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerViewNotifications;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.swipeRefreshNotifications;
            SwipeRefreshLayout srlNotification =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlNotification == null) {
                break missingId;
            }

            // tvNoNotifications is bound from the emptyText id.
            id = R.id.emptyText;
            TextView tvNoNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoNotifications == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentNotificationsBinding((FrameLayout) rootView, progress, recycler,
                    srlNotification, tvNoNotifications);
        }
        // Builds the package:id/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
