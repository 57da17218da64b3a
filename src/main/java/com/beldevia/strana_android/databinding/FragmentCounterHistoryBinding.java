package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

/**
 * Binding for fragment_counter_history.
 */
public final class FragmentCounterHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final OverlapProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPageControllerBinding pager;

  private FragmentCounterHistoryBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout srlHistory, @NonNull RecyclerView rvHistory, @NonNull TextView tvPlaceholder, @NonNull OverlapProgressBar progress, @NonNull MaterialToolbar toolbar, @NonNull ViewPageControllerBinding pager) {
    this.rootView = rootView;
    this.srlHistory = srlHistory;
    this.rvHistory = rvHistory;
    this.tvPlaceholder = tvPlaceholder;
    this.progress = progress;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srlHistory;
      SwipeRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress;
      OverlapProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      ViewPageControllerBinding binding_pager = ViewPageControllerBinding.bind(pager);

      return new FragmentCounterHistoryBinding((FrameLayout) rootView, srlHistory, rvHistory, tvPlaceholder, progress, toolbar, binding_pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
