package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_acceptance_service.
 */
public final class FragmentAcceptanceServiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final OverlapProgressBar progressAcceptanceService;

  @NonNull
  public final RecyclerView rvAcceptanceServiceTypes;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final GradientButton gradientButton;

  private FragmentAcceptanceServiceBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull OverlapProgressBar progressAcceptanceService, @NonNull RecyclerView rvAcceptanceServiceTypes, @NonNull LinearLayout bottomBar, @NonNull GradientButton gradientButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressAcceptanceService = progressAcceptanceService;
    this.rvAcceptanceServiceTypes = rvAcceptanceServiceTypes;
    this.bottomBar = bottomBar;
    this.gradientButton = gradientButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_acceptance_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptanceServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressAcceptanceService;
      OverlapProgressBar progressAcceptanceService = ViewBindings.findChildViewById(rootView, id);
      if (progressAcceptanceService == null) {
        break missingId;
      }

      id = R.id.rvAcceptanceServiceTypes;
      RecyclerView rvAcceptanceServiceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptanceServiceTypes == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.gradientButton;
      GradientButton gradientButton = ViewBindings.findChildViewById(rootView, id);
      if (gradientButton == null) {
        break missingId;
      }

      return new FragmentAcceptanceServiceBinding((CoordinatorLayout) rootView, toolbar, progressAcceptanceService, rvAcceptanceServiceTypes, bottomBar, gradientButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
