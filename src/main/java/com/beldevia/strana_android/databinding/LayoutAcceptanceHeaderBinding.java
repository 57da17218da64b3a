package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;

/**
 * Binding for layout_acceptance_header.
 */
public final class LayoutAcceptanceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton btAcceptanceDetailsPlay;

  private LayoutAcceptanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage, @NonNull ImageButton btAcceptanceDetailsPlay) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.btAcceptanceDetailsPlay = btAcceptanceDetailsPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_acceptance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcceptanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.btAcceptanceDetailsPlay;
      ImageButton btAcceptanceDetailsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptanceDetailsPlay == null) {
        break missingId;
      }

      return new LayoutAcceptanceHeaderBinding((LinearLayout) rootView, logoImage, btAcceptanceDetailsPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
