package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_acceptance_details.
 */
public final class FragmentAcceptanceDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarAcceptanceDetails;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView nsvAcceptanceDetails;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final OverlapProgressBar progressAcceptanceDetails;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final GradientButton button;

  private FragmentAcceptanceDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarAcceptanceDetails, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView nsvAcceptanceDetails, @NonNull TextView secondaryText, @NonNull TextView primaryText, @NonNull OverlapProgressBar progressAcceptanceDetails, @NonNull LinearLayout bottomBar, @NonNull GradientButton button) {
    this.rootView = rootView;
    this.appBarAcceptanceDetails = appBarAcceptanceDetails;
    this.toolbar = toolbar;
    this.nsvAcceptanceDetails = nsvAcceptanceDetails;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.progressAcceptanceDetails = progressAcceptanceDetails;
    this.bottomBar = bottomBar;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_acceptance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptanceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarAcceptanceDetails;
      AppBarLayout appBarAcceptanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarAcceptanceDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nsvAcceptanceDetails;
      NestedScrollView nsvAcceptanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvAcceptanceDetails == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.progressAcceptanceDetails;
      OverlapProgressBar progressAcceptanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressAcceptanceDetails == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentAcceptanceDetailsBinding((CoordinatorLayout) rootView, appBarAcceptanceDetails, toolbar, nsvAcceptanceDetails, secondaryText, primaryText, progressAcceptanceDetails, bottomBar, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
