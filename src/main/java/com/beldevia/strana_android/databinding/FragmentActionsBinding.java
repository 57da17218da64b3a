package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

/**
 * Binding for fragment_actions.
 */
public final class FragmentActionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OverlapProgressBar progressActions;

  @NonNull
  public final SwipeRefreshLayout swipeActions;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActionsBinding(@NonNull CoordinatorLayout rootView, @NonNull OverlapProgressBar progressActions, @NonNull SwipeRefreshLayout swipeActions, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressActions = progressActions;
    this.swipeActions = swipeActions;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressActions;
      OverlapProgressBar progressActions = ViewBindings.findChildViewById(rootView, id);
      if (progressActions == null) {
        break missingId;
      }

      id = R.id.swipeActions;
      SwipeRefreshLayout swipeActions = ViewBindings.findChildViewById(rootView, id);
      if (swipeActions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentActionsBinding((CoordinatorLayout) rootView, progressActions, swipeActions, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
