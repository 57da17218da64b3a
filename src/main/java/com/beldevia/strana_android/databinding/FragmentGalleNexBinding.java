/*
 * Binds the views of the fragment_legal_docs layout to typed public fields, so a screen can reach
 * its progress bar, scroll view, swipe-refresh layout, toolbar and HTML text view without repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each required child in a fixed order and builds the instance only when every one is present. The
 * root view is stored twice: as the private root returned by getRoot, and as the public
 * coordinator field.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class FragmentGalleNexBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final OverlapProgressBar progress;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeDocks;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final HtmlTextView documentText;

    /**
     * Private, so instances come only from bind, after each view has been found and cast.
     */
    private FragmentGalleNexBinding(@NonNull CoordinatorLayout root, @NonNull CoordinatorLayout coordinator,
            @NonNull OverlapProgressBar progress, @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout swipeDocks, @NonNull MaterialToolbar toolbar,
            @NonNull HtmlTextView documentText) {
        this.root = root;
        this.coordinator = coordinator;
        this.progress = progress;
        this.scrollView = scrollView;
        this.swipeDocks = swipeDocks;
        this.toolbar = toolbar;
        this.documentText = documentText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGalleNexBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root. With a null parent, the root element's layout params are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself, and
        // attaching happens separately below. Passing parent still gives the root layout params
        // suited to that parent.
        View root = inflater.inflate(R.layout.fragment_legal_docs, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleNexBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so after a break the message names
        // exactly the view that was missing.
        int id;
        // A missing view breaks out of this labeled block, skipping the return and falling through
        // to the throw. For example, if progressBar and scrollView are found but
        // swipeRefreshGalleNex is not, id still equals R.id.swipeRefreshGalleNex when the block
        // exits, and toolbar and documentText are never looked up. The root cast below throws
        // ClassCastException if the layout root is not a CoordinatorLayout.
        missingId: {
            // The root view itself is also exposed as the coordinator
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.progressBar;
            OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshGalleNex;
            SwipeRefreshLayout swipeDocks =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeDocks == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.documentText;
            HtmlTextView documentText = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
            if (documentText == null) {
                break missingId;
            }

            return new FragmentGalleNexBinding(coordinator, coordinator,
                    progress, scrollView, swipeDocks, toolbar, documentText);
        }
        // getResourceName returns the full package:id/name form, so for the case above the message
        // ends in id/swipeRefreshGalleNex.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
