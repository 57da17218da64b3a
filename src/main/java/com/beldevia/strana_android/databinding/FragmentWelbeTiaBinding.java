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
import com.beldevia.uicore.views.OverlapProgressBar;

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

  private FragmentWelbeTiaBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvScroll, @NonNull ConstraintLayout clWelbeTiaButtonsContainer, @NonNull OverlapProgressBar progressWelbeTia) {
    this.rootView = rootView;
    this.nsvScroll = nsvScroll;
    this.clWelbeTiaButtonsContainer = clWelbeTiaButtonsContainer;
    this.progressWelbeTia = progressWelbeTia;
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

      return new FragmentWelbeTiaBinding((FrameLayout) rootView, nsvScroll, clWelbeTiaButtonsContainer, progressWelbeTia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
