package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_user_requests.
 */
public final class FragmentUserRequestsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabRequests;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final OverlapProgressBar progress;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout btWriteContainer;

  @NonNull
  public final GradientButton button;

  private FragmentUserRequestsBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabRequests, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvRequests, @NonNull TextView tvEmptyList, @NonNull OverlapProgressBar progress, @NonNull ComposeView composeView, @NonNull FrameLayout btWriteContainer, @NonNull GradientButton button) {
    this.rootView = rootView;
    this.tabRequests = tabRequests;
    this.swipeRefresh = swipeRefresh;
    this.rvRequests = rvRequests;
    this.tvEmptyList = tvEmptyList;
    this.progress = progress;
    this.composeView = composeView;
    this.btWriteContainer = btWriteContainer;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabRequests;
      TabLayout tabRequests = ViewBindings.findChildViewById(rootView, id);
      if (tabRequests == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rvRequests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.progress;
      OverlapProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.btWriteContainer;
      FrameLayout btWriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (btWriteContainer == null) {
        break missingId;
      }

      id = R.id.button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentUserRequestsBinding((CoordinatorLayout) rootView, tabRequests, swipeRefresh, rvRequests, tvEmptyList, progress, composeView, btWriteContainer, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
