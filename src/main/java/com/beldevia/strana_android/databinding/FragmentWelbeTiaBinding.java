package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/**
 * Binding for fragment_welbe_tia.
 */
public final class FragmentWelbeTiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final ConstraintLayout clWelbeTiaButtonsContainer;

  @NonNull
  public final OverlapProgressBar progressWelbeTia;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final MaterialButton roundRect;

  @NonNull
  public final GradientButton gradientButton;

  private FragmentWelbeTiaBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvScroll, @NonNull ConstraintLayout clWelbeTiaButtonsContainer, @NonNull OverlapProgressBar progressWelbeTia,
      @NonNull MaterialToolbar toolbar, @NonNull TextView secondaryText, @NonNull TextView primaryText,
      @NonNull MaterialButton roundRect, @NonNull GradientButton gradientButton) {
    this.rootView = rootView;
    this.nsvScroll = nsvScroll;
    this.clWelbeTiaButtonsContainer = clWelbeTiaButtonsContainer;
    this.progressWelbeTia = progressWelbeTia;
    this.toolbar = toolbar;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.roundRect = roundRect;
    this.gradientButton = gradientButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelbeTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelbeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welbe_tia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelbeTiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nsvScroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.clWelbeTiaButtonsContainer;
      ConstraintLayout clWelbeTiaButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWelbeTiaButtonsContainer == null) {
        break missingId;
      }

      id = R.id.progressWelbeTia;
      OverlapProgressBar progressWelbeTia = ViewBindings.findChildViewById(rootView, id);
      if (progressWelbeTia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.roundRect;
      MaterialButton roundRect = ViewBindings.findChildViewById(rootView, id);
      if (roundRect == null) {
        break missingId;
      }

      id = R.id.gradientButton;
      GradientButton gradientButton = ViewBindings.findChildViewById(rootView, id);
      if (gradientButton == null) {
        break missingId;
      }

      return new FragmentWelbeTiaBinding((FrameLayout) rootView, nsvScroll, clWelbeTiaButtonsContainer, progressWelbeTia,
          toolbar, secondaryText, primaryText, roundRect, gradientButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
