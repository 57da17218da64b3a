/*
 * Binds the fragment_news_list layout's search field, frame, image, progress bar, recycler view,
 * swipe-refresh layout and two text views to typed public fields on a ConstraintLayout root. bind
 * looks up eight children in a fixed order and builds the instance only if all are found; the
 * first miss throws with the view's resource name. Most field names do not follow their ids:
 * etSearch comes from searchInput, frameSearch from contentFrame, btnSearch from emptyImage,
 * tvNothingFound from primaryText, and tvSearchResult from secondaryText. The progress bar here is
 * a MaterialProgressBar, not the OverlapProgressBar used by the other bindings in this package.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final FrameLayout frameSearch;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final MaterialProgressBar progress;

    @NonNull
    public final RecyclerView recyclerNews;

    @NonNull
    public final SwipeRefreshLayout swipeNews;

    @NonNull
    public final TextView tvNothingFound;

    @NonNull
    public final TextView tvSearchResult;

    /**
     * Private, so the only way to get an instance is bind, after all eight views are found.
     */
    private FragmentNewsListBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatEditText etSearch, @NonNull FrameLayout frameSearch,
            @NonNull ImageView btnSearch, @NonNull MaterialProgressBar progress,
            @NonNull RecyclerView recyclerNews, @NonNull SwipeRefreshLayout swipeNews,
            @NonNull TextView tvNothingFound, @NonNull TextView tvSearchResult) {
        this.root = root;
        this.etSearch = etSearch;
        this.frameSearch = frameSearch;
        this.btnSearch = btnSearch;
        this.progress = progress;
        this.recyclerNews = recyclerNews;
        this.swipeNews = swipeNews;
        this.tvNothingFound = tvNothingFound;
        this.tvSearchResult = tvSearchResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added to parent below only when attachToParent
        // is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it pointing at the missing view.
        int id;
        // Lookups run in the order below and stop at the first null. For example, if the first
        // five views are found but swipeRefreshNewsList is not, the message names
        // swipeRefreshNewsList, and primaryText and secondaryText are never looked up.
        missingId: {
            id = R.id.searchInput;
            AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout frameSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSearch == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            // btnSearch is bound from the emptyImage id and typed only as ImageView, so any
            // ImageView subclass in the layout passes the cast.
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Other layouts use the progress id too, but here the view must be a
            // MaterialProgressBar or the cast fails.
            MaterialProgressBar progress = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerViewNewsList;
            RecyclerView recyclerNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerNews == null) {
                break missingId;
            }

            id = R.id.swipeRefreshNewsList;
            SwipeRefreshLayout swipeNews =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeNews == null) {
                break missingId;
            }

            // Both text fields are plain TextView and are passed to the constructor by position.
            // Swapping primaryText and secondaryText in the call would compile and silently
            // exchange the two fields.
            id = R.id.primaryText;
            TextView tvNothingFound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNothingFound == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView tvSearchResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child lookup has succeeded.
            return new FragmentNewsListBinding((ConstraintLayout) rootView, etSearch, frameSearch,
                    btnSearch, progress, recyclerNews, swipeNews, tvNothingFound,
                    tvSearchResult);
        }
        // Turns the leftover id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
