/*
 * Binds fragment_counters_statistic, whose page controller is an included layout held as its own
 * nested binding rather than as a plain view. Inflation goes through bind. bind finds the included
 * root by id, wraps it with ViewPageControllerBinding.bind, and then resolves the other five
 * views. It passes all of them, with the CoordinatorLayout root, to the private constructor. A
 * missing id ends bind with an exception naming that id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class FragmentCountersStatisticBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the nested binding, so callers reach the controller's views through this object
   * rather than through the included root view.
   */
  @NonNull
  public final ViewPageControllerBinding pageController;

  /**
   * progress is bound from R.id.loadingProgressBar, rvStatistic from R.id.statisticRecyclerView,
   * and srlStatistic from R.id.statisticSwipeRefreshLayout.
   */
  @NonNull
  public final OverlapProgressBar progress;

  @NonNull
  public final RecyclerView rvStatistic;

  @NonNull
  public final SwipeRefreshLayout srlStatistic;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * tvPlaceholder is bound from the unprefixed R.id.textView.
   */
  @NonNull
  public final AppCompatTextView tvPlaceholder;

  private FragmentCountersStatisticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPageControllerBinding pageController,
      @NonNull OverlapProgressBar progress, @NonNull RecyclerView rvStatistic,
      @NonNull SwipeRefreshLayout srlStatistic, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvPlaceholder) {
    this.rootView = rootView;
    this.pageController = pageController;
    this.progress = progress;
    this.rvStatistic = rvStatistic;
    this.srlStatistic = srlStatistic;
    this.toolbar = toolbar;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counters_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersStatisticBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pageController;
      // Looked up as a plain View because the id belongs to the included layout's root. Its
      // children are resolved only after the null check below.
      View pageController = ViewBindings.findChildViewById(rootView, id);
      if (pageController == null) {
        break missingId;
      }
      // Runs only once the included root is known to be non-null. Anything it raises propagates
      // directly instead of through this method's throw, and id is reset only afterwards.
      ViewPageControllerBinding binding_pageController = ViewPageControllerBinding.bind(pageController);

      id = R.id.loadingProgressBar;
      OverlapProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statisticRecyclerView;
      RecyclerView rvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistic == null) {
        break missingId;
      }

      id = R.id.statisticSwipeRefreshLayout;
      SwipeRefreshLayout srlStatistic = ViewBindings.findChildViewById(rootView, id);
      if (srlStatistic == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts, but the lookup is limited to this root, so
      // only this layout's toolbar can match.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentCountersStatisticBinding((CoordinatorLayout) rootView,
          binding_pageController, progress, rvStatistic, srlStatistic, toolbar, tvPlaceholder);
    }
    // id still holds the last lookup that returned null, and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
