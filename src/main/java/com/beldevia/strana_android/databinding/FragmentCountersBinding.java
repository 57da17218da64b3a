/*
 * Binds the fragment_counters layout. Either inflate overload inflates it without attaching,
 * optionally adds the root to parent, and passes it to bind. bind resolves six child views by id
 * and hands them, with the RelativeLayout root, to the private constructor. An instance exists
 * only when all six were found, so its fields need no null checks. Casting the root requires the
 * layout's top view to be a RelativeLayout.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

/**
 * View binding for fragment_counters. Field names are generic while the ids carry a counters
 * prefix; for example, btStats is bound from R.id.countersButton.
 */
public final class FragmentCountersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GradientButton btStats;

  @NonNull
  public final OverlapProgressBar progressCounters;

  @NonNull
  public final RecyclerView rvCounters;

  @NonNull
  public final SwipeRefreshLayout srlCounters;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * This field is an androidx.appcompat Toolbar, unlike the MaterialToolbar fields of the counter
   * info and statistic bindings. Its id R.id.toolbar has no counters prefix.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views in the positional order bind passes them, with no checks of its own.
   */
  private FragmentCountersBinding(@NonNull RelativeLayout rootView,
      @NonNull GradientButton btStats, @NonNull OverlapProgressBar progressCounters,
      @NonNull RecyclerView rvCounters, @NonNull SwipeRefreshLayout srlCounters,
      @NonNull LinearLayoutCompat linearLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btStats = btStats;
    this.progressCounters = progressCounters;
    this.rvCounters = rvCounters;
    this.srlCounters = srlCounters;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next
    // step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from any check jumps past the return to the throw below, with id set to the lookup
    // that failed. For example, if R.id.countersButton and R.id.countersProgressBar resolve but
    // R.id.countersRecyclerView does not, the message names that id and the remaining three are
    // not searched.
    missingId: {
      id = R.id.countersButton;
      GradientButton btStats = ViewBindings.findChildViewById(rootView, id);
      if (btStats == null) {
        break missingId;
      }

      id = R.id.countersProgressBar;
      OverlapProgressBar progressCounters = ViewBindings.findChildViewById(rootView, id);
      if (progressCounters == null) {
        break missingId;
      }

      id = R.id.countersRecyclerView;
      RecyclerView rvCounters = ViewBindings.findChildViewById(rootView, id);
      if (rvCounters == null) {
        break missingId;
      }

      id = R.id.countersSwipeRefreshLayout;
      SwipeRefreshLayout srlCounters = ViewBindings.findChildViewById(rootView, id);
      if (srlCounters == null) {
        break missingId;
      }

      id = R.id.countersLinearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new FragmentCountersBinding((RelativeLayout) rootView, btStats, progressCounters,
          rvCounters, srlCounters, linearLayout, toolbar);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
