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

/**
 * Typed references to the views of fragment_news_list. Its root is a ConstraintLayout and its
 * progress bar is a MaterialProgressBar, unlike the CoordinatorLayout and OverlapProgressBar used
 * by the neighbouring screens.
 */
public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private FragmentNewsListBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatEditText searchInput, @NonNull FrameLayout contentFrame,
            @NonNull ImageView emptyImage, @NonNull MaterialProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.root = root;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView below does, while parent still provides
        // layout params. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        int id;
        // Eight views are looked up in this order. The first null ends the block, and id names
        // that view in the exception.
        missingId: {
            id = R.id.searchInput;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Other layouts use the progressBar id too, but here the view must be a
            // MaterialProgressBar or the cast fails.
            MaterialProgressBar progressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Only the list and refresh ids are screen-specific (recyclerViewNewsList,
            // swipeRefreshNewsList). Renaming them in the layout needs these lines updated.
            id = R.id.recyclerViewNewsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshNewsList;
            SwipeRefreshLayout swipeRefreshLayout =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new FragmentNewsListBinding((ConstraintLayout) rootView, searchInput, contentFrame,
                    emptyImage, progressBar, recyclerView, swipeRefreshLayout, primaryText,
                    secondaryText);
        }
        // Reached only on a break. The message carries the resource name rather than the numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
